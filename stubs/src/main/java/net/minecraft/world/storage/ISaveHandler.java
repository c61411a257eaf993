// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.ISaveHandler: one world's save folder.
package net.minecraft.world.storage;

import java.io.File;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.storage.IChunkLoader;

public interface ISaveHandler {
	/** loadWorldInfo: null when there is no level.dat */
	WorldInfo func_75757_d();

	/** checkSessionLock */
	void func_75762_c() throws MinecraftException;

	/** getChunkLoader */
	IChunkLoader func_75763_a(WorldProvider provider);

	/** saveWorldInfoWithPlayer */
	void func_75755_a(WorldInfo info, NBTTagCompound player);

	/** getPlayerNBTManager */
	IPlayerFileData func_75756_e();

	/** flush */
	void func_75759_a();

	/** getWorldDirectory */
	File func_75765_b();

	/** getWorldDirectoryName */
	String func_75760_g();
}
