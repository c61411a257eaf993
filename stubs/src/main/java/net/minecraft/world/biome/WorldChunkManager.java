// Stand-in for Minecraft 1.8.9's net.minecraft.world.biome.WorldChunkManager: which biome is where, from the world seed through a GenLayer
package net.minecraft.world.biome;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.gen.layer.GenLayer;

public class WorldChunkManager {
	private GenLayer genBiomes;
	private GenLayer biomeIndexLayer;

	protected WorldChunkManager() {
	}

	public WorldChunkManager(long seed, WorldType type, String options) {
		GenLayer[] layers = GenLayer.func_180781_a(seed, type, options);
		this.genBiomes = layers[0];
		this.biomeIndexLayer = layers[1];
	}

	public WorldChunkManager(World world) {
		this(world.func_72905_C(), world.func_72912_H().func_76067_t(), world.func_72912_H().func_82571_y());
	}

	/** getBiomeGenerator */
	public BiomeGenBase func_180631_a(BlockPos pos) {
		return this.func_180300_a(pos, null);
	}

	/** getBiomeGenerator(pos, fallback) */
	public BiomeGenBase func_180300_a(BlockPos pos, BiomeGenBase fallback) {
		// Asks the layer on every call; the game's class answers this from its biome cache, and
		// uses that cache for aligned 16 by 16 areas too.
		int[] ids = this.biomeIndexLayer.getInts(pos.func_177958_n(), pos.func_177952_p(), 1, 1);
		return BiomeGenBase.func_180276_a(ids[0], fallback);
	}

	/** loadBlockGeneratorData: the biome of each block of an area */
	public BiomeGenBase[] func_76933_b(BiomeGenBase[] out, int x, int z, int width, int depth) {
		if (out == null || out.length < width * depth) out = new BiomeGenBase[width * depth];
		int[] ids = this.biomeIndexLayer.getInts(x, z, width, depth);
		for (int i = 0; i < width * depth; ++i) out[i] = BiomeGenBase.func_180276_a(ids[i], BiomeGenBase.field_76772_c);
		return out;
	}
}
