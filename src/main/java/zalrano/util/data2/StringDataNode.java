/*
 * Keeps one String under the node's name and moves it between memory and an NBT compound; the
 * changed flag decides whether save writes it.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

public class StringDataNode<ME extends StringDataNode<ME>> extends AbstractDataNode<ME>
{
	private String value;
	
	public StringDataNode(String name, String defaultValue)
	{
		super(name);
		this.value=defaultValue;
		this.changed=true;
	}
	
	public String getValue() {
		return this.value;
	}
	
	public void setValue(String value)
	{
		this.changed = true;
		this.value = value;
	}
	
	@Override
	public void save(NBTTagCompound to) {
		if(this.changed)
		{
			to.func_74778_a(this.name, this.value);
		}
	}
	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from) {
		// When the key is absent, changed is cleared and the old value stays, so save writes
		// nothing until setValue.
		if(from.func_74764_b(this.name))
		{
			this.changed=true;
			this.value = from.func_74779_i(this.name);
		} else
			this.changed=false;
		return this;
	}
	
}
