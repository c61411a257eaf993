/*
 * Holds one long under a fixed name. It is written only while changed is set, and read back when
 * the key is present.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

public class LongDataNode<ME extends LongDataNode<ME>> extends AbstractDataNode<ME>
{
	private long value;
	public LongDataNode(String name, long defaultValue)
	{
		super(name);
		value = defaultValue;
		// Starts as changed, so the default is saved on the first save call.
		changed = true;
	}
	
	public long getValue()
	{
		return value;
	}
	public void setValue(long value)
	{
		changed = true;
		this.value = value;
	}

	@Override
	public void save(NBTTagCompound to)
	{
		if(changed)
			to.func_74772_a(name, value);
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		if(from.func_74764_b(name))
		{
			changed = true;
			value = from.func_74763_f(name);
		}else
		{
			// With the key absent the value stays and changed is cleared, so the next save skips
			// this node.
			changed = false;
		}
		return this;
	}
}
