/*
 * Nests named child nodes in one inner compound stored under this node's name. Children keep
 * insertion order for both save and load, and each one reads from or writes to that inner tag.
 */
package zalrano.util.data2;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;

public class CompoundDataNode<ME extends CompoundDataNode<ME>> extends AbstractContainerDataNode<ME>
{
	public CompoundDataNode(String name, boolean saveRegardless)
	{
		super(name);
		// saveRegardless forces the inner tag to be written even when no child writes anything.
		changed = saveRegardless;
	}
	
	private HashMap<String,AbstractDataNode> map = new HashMap<>();
	private ArrayList<AbstractDataNode> list = new ArrayList<>();
	
	public AbstractDataNode getNode(String name)
	{
		return map.get(name);
	}
	
	public void addNode(AbstractDataNode node)
	{
		// Names must be unique. A duplicate goes to onStateError and is not added, so the map and
		// the list stay in step.
		if(!map.containsKey(node.name))
		{
			map.put(node.name, node);
			list.add(node);
		}else
			onStateError();
	}
	
	@Override
	public void save(NBTTagCompound to)
	{
		NBTTagCompound tag = new NBTTagCompound();
		for(AbstractDataNode each : list)
		{
			each.save(tag);
		}
		// Besides the test on the inner tag, changed (from saveRegardless) or firstLevel, which
		// holds until the first load, each forces the write.
		if(!tag.func_82582_d()||changed||firstLevel)
			to.func_74782_a(name, tag);
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		NBTTagCompound tag;
		if(from.func_74764_b(name))
		{
			tag = from.func_74775_l(name);
		}else
		{
			// A missing entry still loads each child, from the shared empty compound, so primitive
			// children clear their changed flag.
			tag = emptyNBT;
		}
		for(AbstractDataNode each : list)
		{
			each.load(tag);
		}
		// Sets firstLevel false only after all children have loaded.
		return super.load(from);
	}
}
