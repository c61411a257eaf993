// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.SaveHandlerMP: the save handler of a client world, which saves nothing
package net.minecraft.world.storage;

import java.io.File;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.storage.IChunkLoader;

public class SaveHandlerMP implements ISaveHandler {
	@Override public WorldInfo func_75757_d() { return null; }
	@Override public void func_75762_c() throws MinecraftException { }
	@Override public IChunkLoader func_75763_a(WorldProvider provider) { return null; }
	@Override public void func_75755_a(WorldInfo info, NBTTagCompound player) { }
	@Override public IPlayerFileData func_75756_e() { return null; }
	@Override public void func_75759_a() { }
	@Override public File func_75765_b() { return null; }
	@Override public String func_75760_g() { return "none"; }
}
