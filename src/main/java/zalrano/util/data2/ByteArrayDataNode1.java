/*
 * Holds a byte array under one name. Its length is fixed at construction and must match any array
 * loaded later. Save writes it only while changed is set.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

import scala.actors.threadpool.Arrays;

public class ByteArrayDataNode1<ME extends ByteArrayDataNode1<ME>> extends AbstractDataNode<ME>
{
	private byte[] value;
	public ByteArrayDataNode1(String name, int size, byte defaultValue)
	{
		super(name);
		value = new byte[size];
		// Every slot starts at defaultValue; a negative size throws NegativeArraySizeException.
		Arrays.fill(value, defaultValue);
		changed = true;
	}
	
	public ByteArrayDataNode1(String name, byte[] defaultValue)
	{
		super(name);
		// The argument is cloned, so later edits to the caller's array do not reach this node.
		value = defaultValue.clone();
		changed = true;
	}
	
	public byte getValue(int spot)
	{
		return value[spot];
	}
	public void setValue(int spot, byte value)
	{
		// changed is set before the write, so it stays set even when spot is out of range and the
		// write throws.
		changed = true;
		this.value[spot] = value;
	}

	@Override
	public void save(NBTTagCompound to)
	{
		if(changed)
			to.func_74773_a(name, value);
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		if(from.func_74764_b(name))
		{
			changed = true;
			byte[] loaded = from.func_74770_j(name);
			// A stored array of another length, e.g. 8 bytes against a node of size 16, goes to
			// onStateError, which throws IllegalStateException unless overridden.
			if(value.length == loaded.length)
				value = loaded;
			else
				onStateError();
		}else
		{
			changed = false;
		}
		return this;
	}
}
