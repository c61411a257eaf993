/*
 * Keeps one short under the node's name and moves it between memory and an NBT compound; the
 * changed flag decides whether save writes it.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

public class ShortDataNode<ME extends ShortDataNode<ME>> extends AbstractDataNode<ME>
{
	private short value;
	
	public ShortDataNode(String name, short defaultValue)
	{
		super(name);
		this.value = defaultValue;
		this.changed=true;
	}
	
	public short getValue() {
		return this.value;
	}
	
	public void setValue(short value)
	{
		this.changed = true;
		this.value = value;
	}
	
	@Override
	public void save(NBTTagCompound to) {
		if(this.changed)
		{
			to.func_74777_a(this.name, this.value);
		}
	}
	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from) {
		if(from.func_74764_b(this.name))
		{
			this.changed=true;
			this.value = from.func_74765_d(this.name);
		} else
			this.changed=false;
		return this;
	}
	
}
