/*
 * Holds an int array under one name. Its length is fixed at construction and must match any loaded
 * array. Save writes it only while changed is set.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

import scala.actors.threadpool.Arrays;

public class IntArrayDataNode1<ME extends IntArrayDataNode1<ME>> extends AbstractDataNode<ME>
{
	private int[] value;
	public IntArrayDataNode1(String name, int size, int defaultValue)
	{
		super(name);
		value = new int[size];
		// Every slot starts at defaultValue; a negative size throws NegativeArraySizeException.
		Arrays.fill(value, defaultValue);
		changed = true;
	}
	
	public IntArrayDataNode1(String name, int[] defaultValue)
	{
		super(name);
		// The argument is cloned, so the caller's later edits do not reach this node.
		value = defaultValue.clone();
		changed = true;
	}
	
	public int getValue(int spot)
	{
		return value[spot];
	}
	public void setValue(int spot, int value)
	{
		// changed is set first, so it stays set even when an out-of-range spot makes the write
		// throw.
		changed = true;
		this.value[spot] = value;
	}

	@Override
	public void save(NBTTagCompound to)
	{
		if(changed)
			to.func_74783_a(name, value);
	}

	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		if(from.func_74764_b(name))
		{
			changed = true;
			int[] loaded = from.func_74759_k(name);
			if(value.length == loaded.length)
				value = loaded;
			else
				throw new IllegalArgumentException();
		}else
		{
			changed = false;
		}
		return this;
	}
}
