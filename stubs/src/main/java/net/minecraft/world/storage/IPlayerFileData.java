// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.IPlayerFileData: per-player save data.
package net.minecraft.world.storage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public interface IPlayerFileData {
	/** writePlayerData */
	void func_75753_a(EntityPlayer player);

	/** readPlayerData */
	NBTTagCompound func_75752_b(EntityPlayer player);

}
