// Stand-in for Minecraft 1.8.9's net.minecraft.world.gen.layer.GenLayerBiome: picks a biome for each region of the world
package net.minecraft.world.gen.layer;

import net.minecraft.world.WorldType;
import net.minecraft.world.biome.BiomeGenBase;

import zalrano.partial.hook.Hooks;

public class GenLayerBiome extends GenLayer {
	private static final int REGION = 96;
	private final BiomeGenBase[] warm = {BiomeGenBase.field_76769_d, BiomeGenBase.field_76769_d, BiomeGenBase.field_150588_X, BiomeGenBase.field_76772_c, BiomeGenBase.field_76782_w, BiomeGenBase.field_150589_Z};
	private final BiomeGenBase[] medium = {BiomeGenBase.field_76767_f, BiomeGenBase.field_76772_c, BiomeGenBase.field_76780_h, BiomeGenBase.field_150583_P, BiomeGenBase.field_150585_R, BiomeGenBase.field_76770_e};
	private final BiomeGenBase[] cool = {BiomeGenBase.field_76768_g, BiomeGenBase.field_76770_e, BiomeGenBase.field_150578_U, BiomeGenBase.field_76767_f};
	private final BiomeGenBase[] icy = {BiomeGenBase.field_76774_n, BiomeGenBase.field_76774_n, BiomeGenBase.field_150584_S, BiomeGenBase.field_76775_o};

	public GenLayerBiome(long baseSeed, WorldType type) {
		super(baseSeed);
	}

	@Override
	public int[] getInts(final int x, final int z, final int width, final int depth) {
		return Hooks.run(this, "net.minecraft.world.gen.layer.GenLayerBiome", "getInts", "(IIII)[I", () -> {
			int[] out = new int[width * depth];
			for (int dz = 0; dz < depth; ++dz) {
				for (int dx = 0; dx < width; ++dx) {
					out[dx + dz * width] = this.biomeAt(x + dx, z + dz);
				}
			}
			return out;
		}, x, z, width, depth);
	}

	/**
	 * The game's layer turns the climate values of a parent layer into biomes. Here there is no
	 * parent: every block takes the biome drawn from the seed of its 96-block square region, so
	 * biome borders run straight along multiples of 96.
	 */
	private int biomeAt(int x, int z) {
		int rx = Math.floorDiv(x, REGION);
		int rz = Math.floorDiv(z, REGION);
		this.func_75903_a(rx, rz);
		int kind = this.func_75902_a(20);
		if (kind == 0) return BiomeGenBase.field_76771_b.field_76756_M;
		if (kind == 1) return BiomeGenBase.field_76781_i.field_76756_M;
		if (kind == 2) return BiomeGenBase.field_76789_p.field_76756_M;
		int climate = this.func_75902_a(6);
		BiomeGenBase[] set = climate < 1 ? this.warm : (climate < 4 ? this.medium : (climate < 5 ? this.cool : this.icy));
		return set[this.func_75902_a(set.length)].field_76756_M;
	}
}
