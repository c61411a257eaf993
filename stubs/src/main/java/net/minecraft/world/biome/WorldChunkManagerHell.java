// Stand-in for Minecraft 1.8.9's net.minecraft.world.biome.WorldChunkManagerHell: a biome source with one biome everywhere
package net.minecraft.world.biome;

import java.util.Arrays;

import net.minecraft.util.BlockPos;

public class WorldChunkManagerHell extends WorldChunkManager {
	private final BiomeGenBase biomeGenerator;
	/**
	 * Stored but read by nothing here; the game's class returns it as the rainfall.
	 */
	private final float rainfall;

	public WorldChunkManagerHell(BiomeGenBase biome, float rainfall) {
		this.biomeGenerator = biome;
		this.rainfall = rainfall;
	}

	@Override
	public BiomeGenBase func_180300_a(BlockPos pos, BiomeGenBase fallback) {
		return this.biomeGenerator;
	}

	@Override
	public BiomeGenBase[] func_76933_b(BiomeGenBase[] out, int x, int z, int width, int depth) {
		if (out == null || out.length < width * depth) out = new BiomeGenBase[width * depth];
		Arrays.fill(out, 0, width * depth, this.biomeGenerator);
		return out;
	}
}
