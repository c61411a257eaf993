// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.IChunkProvider: where a world's chunks come from
package net.minecraft.world.chunk;

import net.minecraft.util.BlockPos;
import net.minecraft.util.IProgressUpdate;

public interface IChunkProvider {
	boolean chunkExists(int x, int z);

	Chunk provideChunk(int x, int z);

	Chunk provideChunk(BlockPos pos);

	/** Decorates a chunk once it and its neighbours exist. */
	void populate(IChunkProvider provider, int x, int z);

	boolean saveChunks(boolean saveAll, IProgressUpdate progress);

	boolean unloadQueuedChunks();

	boolean canSave();

}
