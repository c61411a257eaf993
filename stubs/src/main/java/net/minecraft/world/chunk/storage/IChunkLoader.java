// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.storage.IChunkLoader: reads and writes a dimension's chunks
package net.minecraft.world.chunk.storage;

import java.io.IOException;

import net.minecraft.world.MinecraftException;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public interface IChunkLoader {
	/** Null when the chunk was never saved. */
	Chunk loadChunk(World world, int x, int z) throws IOException;

	void saveChunk(World world, Chunk chunk) throws MinecraftException, IOException;

	void saveExtraChunkData(World world, Chunk chunk) throws IOException;

	void chunkTick();

	void saveExtraData();
}
