// Stand-in for Minecraft 1.8.9's net.minecraft.world.gen.layer.GenLayer: a seeded layer that answers an int for each block of an area
package net.minecraft.world.gen.layer;

import net.minecraft.world.WorldType;

public abstract class GenLayer {
	private long worldGenSeed;
	/** parent */
	protected GenLayer field_75909_a;
	private long chunkSeed;
	/** baseSeed */
	protected long field_75907_b;

	public GenLayer(long baseSeed) {
		this.field_75907_b = baseSeed;
		this.field_75907_b *= this.field_75907_b * 6364136223846793005L + 1442695040888963407L;
		this.field_75907_b += baseSeed;
		this.field_75907_b *= this.field_75907_b * 6364136223846793005L + 1442695040888963407L;
		this.field_75907_b += baseSeed;
		this.field_75907_b *= this.field_75907_b * 6364136223846793005L + 1442695040888963407L;
		this.field_75907_b += baseSeed;
	}

	/** initializeAllBiomeGenerators: {the biome layer, the per-block biome index layer} */
	public static GenLayer[] func_180781_a(long seed, WorldType type, String options) {
		// The game builds a chain of island, zoom, river and other layers from the seed, world
		// type and options, and its second result is a Voronoi zoom of the first. Here the options
		// are unused, the type is ignored by GenLayerBiome, and both entries are the same single
		// layer with no zoom.
		GenLayer biomes = new GenLayerBiome(200L, type);
		biomes.func_75905_a(seed);
		return new GenLayer[] {biomes, biomes};
	}

	/** initWorldGenSeed */
	public void func_75905_a(long seed) {
		this.worldGenSeed = seed;
		if (this.field_75909_a != null) this.field_75909_a.func_75905_a(seed);
		this.worldGenSeed *= this.worldGenSeed * 6364136223846793005L + 1442695040888963407L;
		this.worldGenSeed += this.field_75907_b;
		this.worldGenSeed *= this.worldGenSeed * 6364136223846793005L + 1442695040888963407L;
		this.worldGenSeed += this.field_75907_b;
		this.worldGenSeed *= this.worldGenSeed * 6364136223846793005L + 1442695040888963407L;
		this.worldGenSeed += this.field_75907_b;
	}

	/** initChunkSeed */
	public void func_75903_a(long x, long z) {
		this.chunkSeed = this.worldGenSeed;
		this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
		this.chunkSeed += x;
		this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
		this.chunkSeed += z;
		this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
		this.chunkSeed += x;
		this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
		this.chunkSeed += z;
	}

	/** nextInt */
	protected int func_75902_a(int bound) {
		int i = (int) ((this.chunkSeed >> 24) % (long) bound);
		if (i < 0) i += bound;
		this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
		this.chunkSeed += this.worldGenSeed;
		return i;
	}

	/** The values of the area [x, x + width) x [z, z + depth), row by row. */
	public abstract int[] getInts(int x, int z, int width, int depth);
}
