// Stand-in for Minecraft 1.8.9's net.minecraft.world.gen.ChunkProviderGenerate: the overworld generator, and its population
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

public class ChunkProviderGenerate implements IChunkProvider {
	private final Random rand;
	private final World worldObj;
	private final NoiseGeneratorPerlin heightNoise;
	private final NoiseGeneratorPerlin surfaceNoise;
	private BiomeGenBase[] biomesForGeneration;

	public ChunkProviderGenerate(World world, long seed, boolean mapFeatures, String options) {
		// The mapFeatures and options arguments are ignored, so no structures or custom generator
		// settings apply.
		this.worldObj = world;
		this.rand = new Random(seed);
		this.heightNoise = new NoiseGeneratorPerlin(this.rand, 4);
		this.surfaceNoise = new NoiseGeneratorPerlin(this.rand, 4);
	}

	/** setBlocksInChunk: stone up to the ground height, water up to the sea */
	public void func_180518_a(int cx, int cz, ChunkPrimer primer) {
		BiomeGenBase[] area = this.worldObj.func_72959_q().func_76933_b(null, cx * 16 - 8, cz * 16 - 8, 32, 32);
		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				float root = 0.0F, variation = 0.0F;
				int n = 0;
				for (int dx = -8; dx <= 8; dx += 4)
					for (int dz = -8; dz <= 8; dz += 4) {
						BiomeGenBase b = area[(x + 8 + dx) + (z + 8 + dz) * 32];
						root += b.field_76748_D;
						variation += b.field_76749_E;
						++n;
					}
				root /= n;
				variation /= n;
				int wx = cx * 16 + x, wz = cz * 16 + z;
				double noise = this.heightNoise.func_151601_a(wx / 64.0D, wz / 64.0D);
				// Each column is stone up to one height from 2D noise and averaged biome values,
				// clamped to 8..250, then water below y 63; the game shapes terrain with 3D noise.
				// Example: root 0.5, variation 0.2, noise 0 gives height 72.
				int height = (int) (64.0D + root * 16.0D + noise * (3.0D + variation * 24.0D));
				height = Math.max(8, Math.min(250, height));
				for (int y = 0; y < 256; ++y) {
					if (y < height) primer.func_177855_a(x, y, z, Blocks.field_150348_b.func_176223_P());
					else if (y < 63) primer.func_177855_a(x, y, z, Blocks.field_150355_j.func_176223_P());
				}
			}
		}
	}

	/** replaceBlocksForBiome */
	public void func_180517_a(int cx, int cz, ChunkPrimer primer, BiomeGenBase[] biomes) {
		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				BiomeGenBase biome = biomes[z + x * 16];
				double noise = this.surfaceNoise.func_151601_a((cx * 16 + x) / 16.0D, (cz * 16 + z) / 16.0D) * 2.0D;
				biome.genTerrainBlocks(this.worldObj, this.rand, primer, cx * 16 + x, cz * 16 + z, noise);
			}
		}
	}

	@Override
	public Chunk provideChunk(final int x, final int z) {
		return Hooks.run(this, "net.minecraft.world.gen.ChunkProviderGenerate", "provideChunk", "(II)Lnet/minecraft/world/chunk/Chunk;", () -> {
			this.rand.setSeed((long) x * 341873128712L + (long) z * 132897987541L);
			ChunkPrimer primer = new ChunkPrimer();
			this.func_180518_a(x, z, primer);
			this.biomesForGeneration = this.worldObj.func_72959_q().func_76933_b(this.biomesForGeneration, x * 16, z * 16, 16, 16);
			BiomeGenBase[] byColumn = new BiomeGenBase[256];
			for (int bx = 0; bx < 16; ++bx)
				for (int bz = 0; bz < 16; ++bz)
					byColumn[bz + bx * 16] = this.biomesForGeneration[bx + bz * 16];
			this.func_180517_a(x, z, primer, byColumn);
			Chunk chunk = new Chunk(this.worldObj, primer, x, z);
			byte[] ids = chunk.func_76605_m();
			for (int i = 0; i < ids.length; ++i) ids[i] = (byte) this.biomesForGeneration[i].field_76756_M;
			chunk.func_76603_b();
			return chunk;
		}, x, z);
	}

	@Override
	public Chunk provideChunk(final BlockPos pos) {
		return Hooks.run(this, "net.minecraft.world.gen.ChunkProviderGenerate", "provideChunk", "(Lnet/minecraft/util/BlockPos;)Lnet/minecraft/world/chunk/Chunk;",
				() -> this.provideChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4), pos);
	}

	@Override
	public boolean chunkExists(int x, int z) {
		return true;
	}

	@Override
	public void populate(IChunkProvider provider, int x, int z) {
		int bx = x * 16, bz = z * 16;
		BlockPos corner = new BlockPos(bx, 0, bz);
		BiomeGenBase biome = this.worldObj.func_180494_b(corner.func_177982_a(16, 0, 16));
		this.rand.setSeed(this.worldObj.func_72905_C());
		long a = this.rand.nextLong() / 2L * 2L + 1L;
		long b = this.rand.nextLong() / 2L * 2L + 1L;
		this.rand.setSeed((long) x * a + (long) z * b ^ this.worldObj.func_72905_C());
		// Only biome decoration and the ice and snow pass run; the game's populate also adds
		// structures, lakes, dungeons and animals.
		biome.func_180624_a(this.worldObj, this.rand, corner);
		BlockPos centre = corner.func_177982_a(8, 0, 8);
		for (int i = 0; i < 16; ++i) {
			for (int j = 0; j < 16; ++j) {
				BlockPos top = this.worldObj.func_175725_q(centre.func_177982_a(i, 0, j));
				BlockPos below = top.func_177977_b();
				if (this.worldObj.func_175662_w(below)) this.worldObj.func_180501_a(below, Blocks.field_150432_aD.func_176223_P(), 2);
				if (this.worldObj.func_175708_f(top, true)) this.worldObj.func_180501_a(top, Blocks.field_150431_aC.func_176223_P(), 2);
			}
		}
	}

	@Override
	public boolean saveChunks(boolean saveAll, IProgressUpdate progress) {
		return true;
	}

	@Override
	public boolean unloadQueuedChunks() {
		return false;
	}

	@Override
	public boolean canSave() {
		return true;
	}

}
