package zalrano.util.data2;

import com.google.common.base.Throwables;

import net.minecraft.nbt.NBTTagCompound;

/**
 * ME is the concrete subtype, which returnThis casts to. Each node writes under its own name
 * inside the compound passed to save.
 */
public abstract class AbstractDataNode<ME extends AbstractDataNode<ME>> implements Cloneable
{
	/**
	 * One empty compound shared by every node. Loading from it reads no keys, so it must never be
	 * written to.
	 */
	protected static final NBTTagCompound emptyNBT = new NBTTagCompound();
	protected final String name;
	/**
	 * Gates save: primitive nodes write their key only while this is true. Load sets it to whether
	 * the key was present.
	 */
	protected boolean changed;
	
	protected AbstractDataNode(String name)
	{
		this.name = name;
	}
	
	/**
	 * Makes a copy of the data to the NBTTagCompound.
	 * Impossible to save values if {@link #changed} != true
	 * @param to The NBTTagCompound to save to
	 */
	public abstract void save(NBTTagCompound to);
	
	public abstract AbstractDataNode<ME> load(NBTTagCompound from);
	
	/**
	 * Don't bother trying to override this method unless your class is the last parameter to some class X that extends AbstractDataNode, and the class's name is the parameter to the extended class.
	 * (AbstractDataNode implements Cloneable, so the clone will be good - only the clone-return needs to be adjusted when more classes show up)
	 */
	@SuppressWarnings("unchecked")
	protected ME returnThis()
	{
		return (ME)this;
	}
	
	/**
	 * produces a clone of this primary object. It is presumed that the class fully implements the Cloneable interface. If it doesn't, WELP.
	 * Also: when overriding, be sure to use whatever Type the final class is, and to make it coVariant to AbstractDataNode<ME> (done be using <CORRECT_TYPE> in the class definition (the symbol ME))
	 * <br/><br/>
	 * Example:
	 * AbstardDataNode<ME> -> {@literal AbstractDataNode<NewDataNode>[newDataNode member is of type 'NewDataNode']} -> return type of subclass<br/>
	 * AbstardDataNode<ME> -> {@literal AbstractContainerDataNode<HoldingClassType>[has a member of type 'HoldingClassType']} -> return type of subclass<br/>
	 * (and clearly 'NewDataNode'/'HoldingClassType' extends AbstractDataNode&lt;ME&gt;)<br/>
	 * All done with subclasses of the class AbstractDataNode<?>. 
	 * @return a clone
	 */
	@Override
	public AbstractDataNode<ME> clone()
	{
		try
		{
			// Object.clone copies fields shallowly, so array and collection fields stay shared
			// with the original.
			return (AbstractDataNode<ME>) super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			// The checked CloneNotSupportedException is rethrown unchecked.
			throw Throwables.propagate(e);
		}
	}
	
	/**
	 * Always throws; subclasses call it on a duplicate child name or a stored array of the wrong
	 * length.
	 */
	protected void onStateError()
	{
		throw new IllegalStateException();
	}
}
