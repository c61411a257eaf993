// Stand-in for Minecraft 1.8.9's net.minecraft.client.multiplayer.ChunkProviderClient: the client
// world's chunks, as the server sent them; an unknown chunk reads as an empty one.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.BlockPos;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

import zalrano.partial.hook.Hooks;

public class ChunkProviderClient implements IChunkProvider {
	private final Chunk blankChunk;
	private final Map<Long, Chunk> chunkMapping = new HashMap<Long, Chunk>();
	private final World worldObj;

	public ChunkProviderClient(World worldIn) {
		this.blankChunk = new EmptyChunk(worldIn, 0, 0);
		this.worldObj = worldIn;
	}

	public synchronized boolean chunkExists(int x, int z) {
		return this.chunkMapping.containsKey(ChunkCoordIntPair.func_77272_a(x, z));
	}

	/** Puts a chunk the server sent in place of the one at its position. */
	public synchronized void addChunk(Chunk chunk) {
		Chunk old = this.chunkMapping.put(ChunkCoordIntPair.func_77272_a(chunk.field_76635_g, chunk.field_76647_h), chunk);
		if (old != null) {
			old.func_76623_d();
		}
		chunk.func_76631_c();
	}

	public Chunk provideChunk(final int x, final int z) {
		return Hooks.run(this, "net.minecraft.client.multiplayer.ChunkProviderClient", "provideChunk", "(II)Lnet/minecraft/world/chunk/Chunk;", () -> {
			synchronized (this) {
				Chunk chunk = this.chunkMapping.get(ChunkCoordIntPair.func_77272_a(x, z));
				return chunk == null ? this.blankChunk : chunk;
			}
		}, x, z);
	}

	public Chunk provideChunk(BlockPos pos) {
		return this.provideChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	public void populate(IChunkProvider provider, int x, int z) {
	}

	public boolean saveChunks(boolean saveAll, IProgressUpdate progress) {
		return true;
	}

	public boolean unloadQueuedChunks() {
		return false;
	}

	public boolean canSave() {
		return false;
	}

	public synchronized String makeString() {
		return "MultiplayerChunkCache: " + this.chunkMapping.size();
	}

	public synchronized int getLoadedChunkCount() {
		return this.chunkMapping.size();
	}

	public void saveExtraData() {
	}
}
