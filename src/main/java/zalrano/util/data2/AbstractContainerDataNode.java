/*
 * Base for nodes that hold other nodes. It records through firstLevel whether load has run yet.
 */
package zalrano.util.data2;

import net.minecraft.nbt.NBTTagCompound;

public abstract class AbstractContainerDataNode<ME extends AbstractContainerDataNode<ME>> extends AbstractDataNode<ME>
{
	protected AbstractContainerDataNode(String name)
	{
		super(name);
	}
	/**
	 * True until the first load; CompoundDataNode writes its inner tag while this holds.
	 */
	protected boolean firstLevel = true;
	@Override
	public AbstractDataNode<ME> load(NBTTagCompound from)
	{
		// Subclasses load their children first, then call this.
		firstLevel = false;
		return this;
	}
}
