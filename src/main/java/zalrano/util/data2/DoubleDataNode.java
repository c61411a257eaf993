/*
 * Holds one double under a fixed name. Save writes it only while changed is set, and load reads it
 * back when the key is present.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

public class DoubleDataNode<ME extends DoubleDataNode<ME>> extends AbstractDataNode<ME>
{
	private double value;
	public DoubleDataNode(String name, double defaultValue)
	{
		super(name);
		value = defaultValue;
		// Marked changed from the start, so the default is written on the first save.
		changed = true;
	}
	
	public double getValue()
	{
		return value;
	}
	public void setValue(double value)
	{
		changed = true;
		this.value = value;
	}

	@Override
	public void save(NBTTagCompound to)
	{
		if(changed)
			to.func_74780_a(name, value);
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		if(from.func_74764_b(name))
		{
			changed = true;
			value = from.func_74769_h(name);
		}else
		{
			// With no stored key the current value stays and changed is cleared, so save writes
			// nothing until setValue.
			changed = false;
		}
		return this;
	}
}
