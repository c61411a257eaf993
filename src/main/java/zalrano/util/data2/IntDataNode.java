/*
 * Holds one int under a fixed name. Save writes it only while changed is set, and load reads it
 * back when the key is present.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

public class IntDataNode<ME extends IntDataNode<ME>> extends AbstractDataNode<ME>
{
	private int value;
	public IntDataNode(String name, int defaultValue)
	{
		super(name);
		value = defaultValue;
		// New nodes count as changed, so their default reaches the first save.
		changed = true;
	}
	
	public int getValue()
	{
		return value;
	}
	public void setValue(int value)
	{
		changed = true;
		this.value = value;
	}

	@Override
	public void save(NBTTagCompound to)
	{
		if(changed)
			to.func_74768_a(name, value);
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		if(from.func_74764_b(name))
		{
			changed = true;
			value = from.func_74762_e(name);
		}else
		{
			// A missing key keeps the value and clears changed; nothing is saved until setValue.
			changed = false;
		}
		return this;
	}
}
