/*
 * Holds one boolean under a fixed name. Save writes it only while changed is set, and load reads
 * it back when the key is present.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

public class BooleanDataNode<ME extends BooleanDataNode<ME>> extends AbstractDataNode<ME>
{
	private boolean value;
	public BooleanDataNode(String name, boolean defaultValue)
	{
		super(name);
		value = defaultValue;
		// A new node counts as changed, so the first save writes its default.
		changed = true;
	}
	
	public boolean getValue()
	{
		return value;
	}
	public void setValue(boolean value)
	{
		changed = true;
		this.value = value;
	}

	@Override
	public void save(NBTTagCompound to)
	{
		if(changed)
			to.func_74757_a(name, value);
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		if(from.func_74764_b(name))
		{
			changed = true;
			value = from.func_74767_n(name);
		}else
		{
			// A missing key keeps the current value but clears changed, so save writes nothing
			// until setValue runs.
			changed = false;
		}
		return this;
	}
}
