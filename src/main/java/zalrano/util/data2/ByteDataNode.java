/*
 * Holds one byte under a fixed name. It is written only while changed is set, and read back when
 * the key is present.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

public class ByteDataNode<ME extends ByteDataNode<ME>> extends AbstractDataNode<ME>
{
	private byte value;
	public ByteDataNode(String name, byte defaultValue)
	{
		super(name);
		value = defaultValue;
		// New nodes start as changed so their default reaches the first save.
		changed = true;
	}
	
	public byte getValue()
	{
		return value;
	}
	public void setValue(byte value)
	{
		changed = true;
		this.value = value;
	}

	@Override
	public void save(NBTTagCompound to)
	{
		if(changed)
			to.func_74774_a(name, value);
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		if(from.func_74764_b(name))
		{
			changed = true;
			value = from.func_74771_c(name);
		}else
		{
			// With no stored key the value is kept and changed is cleared, so the next save skips
			// it.
			changed = false;
		}
		return this;
	}
}
