package zalrano.util.data2;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ListDataNode<T extends AbstractDataNode<T>, ME extends ListDataNode<T,ME>> extends AbstractContainerDataNode<ME>
{
	/**
	 * NBT type id of compound tags; at load the list is requested with this element type.
	 */
	public static final int NBTTagCompoundIDIndex = 10;
	private final static String innerName = "taglist";
	private final static String fusionPatternName = "replaceprevious";
	private final T base;
	/**
	 * already holds items from earlier layers. added holds this layer's items, and only added is
	 * saved.
	 */
	private final List<T> already, added;
	private boolean flushable, replacesLast;
	public ListDataNode(String name, boolean saveRegardless, T defaultNode, boolean add)
	{
		super(name);
		this.base = defaultNode;
		already = new ArrayList<>();
		added = new ArrayList<>();
		flushable = true;
		changed = saveRegardless;
		if(add)
		{
			changed = true;
			// With add set, one clone of the template starts the list and the node is marked
			// changed.
			added.add(defaultNode.clone().returnThis());
		}
	}
	
	/**
	 * Clears all held items and marks this list as replacing the previous layer's items when saved.
	 */
	public void dropAll()
	{
		added.clear();
		already.clear();
		flushable = true;
		replacesLast = true;
	}
	
	/**
	 * Makes a new item as a clone of the template, without adding it to the list.
	 * @return a clone of the template
	 */
	public T makeANew_junk()
	{
		return base.clone().returnThis();
	}
	
	/**
	 * Makes a new item as a clone of the template and adds it to the list.
	 * @return the new item
	 */
	public T makeANew_add()
	{
		return add(makeANew_junk());
	}
	
	/**
	 * While flushable, earlier pending items move into already first, once; later adds in the same
	 * layer keep the items added before them.
	 */
	private T add(T add)
	{
		if(flushable)
		{
			already.addAll(added);
			added.clear();
			flushable = false;
		}
		added.add(add);
		return add;
	}
	
	@Override
	public void save(NBTTagCompound to)
	{
		// Writes only if this layer added items or the node is marked changed.
		if(!added.isEmpty() || changed)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			to.func_74782_a(name, nbt);
			// Saved so a later load knows whether to discard the items of earlier layers.
			nbt.func_74757_a(fusionPatternName, replacesLast);
			NBTTagList list = new NBTTagList();
			nbt.func_74782_a(innerName, list);
			for(T each : added)
			{
				NBTTagCompound tag = new NBTTagCompound();
				list.func_74742_a(tag);
				each.save(tag);
			}
		}
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		// A missing key leaves the held items untouched.
		if(from.func_74764_b(name))
		{
			NBTTagCompound nbt = from.func_74775_l(name);
			boolean replace = false;
			if(nbt.func_74764_b(fusionPatternName))
				replace = nbt.func_74767_n(fusionPatternName);
			
			if(nbt.func_74764_b(innerName))
			{
				NBTTagList list = nbt.func_150295_c(innerName, NBTTagCompoundIDIndex);
				int tagCount = list.func_74745_c();
				
				// With replace, earlier layers' items are dropped; otherwise the current added
				// items move to already before the new ones load.
				if(replace)
					already.clear();
				else
					already.addAll(added);
				added.clear();
				
				for(int cur = 0; cur < tagCount; cur++)
				{
					NBTTagCompound tag = list.func_150305_b(cur);
					// Each element loads into a fresh clone of the template, so loaded items never
					// share the template itself.
					added.add(base.clone().load(tag).returnThis());
				}
				
				flushable = true;
			}else
				throw new IllegalArgumentException();
		}
		return super.load(from);
	}
}
