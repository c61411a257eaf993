/*
 * Holds one float under a fixed name. It is saved only while changed is set, and loaded back when
 * the key is present.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

public class FloatDataNode<ME extends FloatDataNode<ME>> extends AbstractDataNode<ME>
{
	private float value;
	public FloatDataNode(String name, float defaultValue)
	{
		super(name);
		value = defaultValue;
		// Marked changed from the start, so the first save writes the default.
		changed = true;
	}
	
	public float getValue()
	{
		return value;
	}
	public void setValue(float value)
	{
		changed = true;
		this.value = value;
	}

	@Override
	public void save(NBTTagCompound to)
	{
		if(changed)
			to.func_74776_a(name, value);
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		if(from.func_74764_b(name))
		{
			changed = true;
			value = from.func_74760_g(name);
		}else
		{
			// A missing key leaves the value as it is and clears changed, so nothing is written
			// until setValue.
			changed = false;
		}
		return this;
	}
}
