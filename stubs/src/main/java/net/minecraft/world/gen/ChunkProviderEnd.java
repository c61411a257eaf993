// Stand-in for Minecraft 1.8.9's net.minecraft.world.gen.ChunkProviderEnd: the End generator
package net.minecraft.world.gen;

import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.IChunkProvider;

import zalrano.partial.hook.Hooks;

public class ChunkProviderEnd implements IChunkProvider {
	/** The world this generator makes chunks for. */
	private final World endWorld;

	public ChunkProviderEnd(World world, long seed) {
		this.endWorld = world;
	}

	@Override
	public Chunk provideChunk(final int x, final int z) {
		return Hooks.run(this, "net.minecraft.world.gen.ChunkProviderEnd", "provideChunk", "(II)Lnet/minecraft/world/chunk/Chunk;", () -> {
			ChunkPrimer primer = new ChunkPrimer();
			for (int bx = 0; bx < 16; ++bx)
				for (int bz = 0; bz < 16; ++bz) {
					double wx = x * 16 + bx, wz = z * 16 + bz;
					double d = Math.sqrt(wx * wx + wz * wz);
					// End stone forms one disc within 80 blocks of the origin, topped at y 60,
					// instead of the game's noise-shaped island; at distance 40 a column spans y
					// 50 to 60.
					if (d > 80.0D) continue;
					int thickness = (int) ((80.0D - d) / 4.0D);
					for (int y = 60 - thickness; y <= 60; ++y) primer.func_177855_a(bx, y, bz, Blocks.field_150377_bs.func_176223_P());
				}
			Chunk chunk = new Chunk(this.endWorld, primer, x, z);
			byte[] ids = chunk.func_76605_m();
			for (int i = 0; i < ids.length; ++i) ids[i] = (byte) BiomeGenBase.field_76779_k.field_76756_M;
			chunk.func_76603_b();
			return chunk;
		}, x, z);
	}

	@Override
	public Chunk provideChunk(final BlockPos pos) {
		return Hooks.run(this, "net.minecraft.world.gen.ChunkProviderEnd", "provideChunk", "(Lnet/minecraft/util/BlockPos;)Lnet/minecraft/world/chunk/Chunk;",
				() -> this.provideChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4), pos);
	}

	@Override public boolean chunkExists(int x, int z) { return true; }
	/**
	 * Adds nothing, unlike the game, which decorates the End here.
	 */
	@Override public void populate(IChunkProvider provider, int x, int z) { }
	@Override public boolean saveChunks(boolean saveAll, IProgressUpdate progress) { return true; }
	@Override public boolean unloadQueuedChunks() { return false; }
	@Override public boolean canSave() { return true; }
}
