/*
 * Declares the two calls an object needs in order to load and save its own NBT data.
 */
package zalrano.seasons.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract interface SeasonsModNBT{
	public void readModFromNBT(NBTTagCompound saved);
	public void saveModToNBT(NBTTagCompound saveTo);
}
