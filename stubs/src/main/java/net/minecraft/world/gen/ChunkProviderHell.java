// Stand-in for Minecraft 1.8.9's net.minecraft.world.gen.ChunkProviderHell: the Nether generator
package net.minecraft.world.gen;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.IChunkProvider;

import zalrano.partial.hook.Hooks;

public class ChunkProviderHell implements IChunkProvider {
	private final World worldObj;
	private final NoiseGeneratorPerlin noise;

	public ChunkProviderHell(World world, long seed) {
		this.worldObj = world;
		this.noise = new NoiseGeneratorPerlin(new Random(seed), 3);
	}

	@Override
	public Chunk provideChunk(final int x, final int z) {
		return Hooks.run(this, "net.minecraft.world.gen.ChunkProviderHell", "provideChunk", "(II)Lnet/minecraft/world/chunk/Chunk;", () -> {
			ChunkPrimer primer = new ChunkPrimer();
			for (int bx = 0; bx < 16; ++bx)
				for (int bz = 0; bz < 16; ++bz) {
					double n = this.noise.func_151601_a((x * 16 + bx) / 32.0D, (z * 16 + bz) / 32.0D);
					int floor = 30 + (int) (n * 8.0D);
					int roof = 100 + (int) (n * 6.0D);
					for (int y = 0; y < 128; ++y) {
						// Bedrock lies only at y 0 and 127, netherrack outside about 30+8n to
						// 100+6n, lava in the gap below 32; the game uses 3D noise and ragged
						// bedrock.
						if (y == 0 || y == 127) primer.func_177855_a(bx, y, bz, Blocks.field_150357_h.func_176223_P());
						else if (y < floor || y > roof) primer.func_177855_a(bx, y, bz, Blocks.field_150424_aL.func_176223_P());
						else if (y < 32) primer.func_177855_a(bx, y, bz, Blocks.field_150353_l.func_176223_P());
					}
				}
			Chunk chunk = new Chunk(this.worldObj, primer, x, z);
			byte[] ids = chunk.func_76605_m();
			for (int i = 0; i < ids.length; ++i) ids[i] = (byte) BiomeGenBase.field_76778_j.field_76756_M;
			chunk.func_76603_b();
			chunk.generateBlockLight();
			return chunk;
		}, x, z);
	}

	@Override
	public Chunk provideChunk(final BlockPos pos) {
		return Hooks.run(this, "net.minecraft.world.gen.ChunkProviderHell", "provideChunk", "(Lnet/minecraft/util/BlockPos;)Lnet/minecraft/world/chunk/Chunk;",
				() -> this.provideChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4), pos);
	}

	@Override public boolean chunkExists(int x, int z) { return true; }
	/**
	 * Adds nothing; the game places fortresses, fire, glowstone and ores here.
	 */
	@Override public void populate(IChunkProvider provider, int x, int z) { }
	@Override public boolean saveChunks(boolean saveAll, IProgressUpdate progress) { return true; }
	@Override public boolean unloadQueuedChunks() { return false; }
	@Override public boolean canSave() { return true; }
}
