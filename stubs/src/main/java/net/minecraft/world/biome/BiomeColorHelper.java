// Stand-in for Minecraft 1.8.9's net.minecraft.world.biome.BiomeColorHelper: grass and foliage colour averaged over the 3x3 columns around a position
package net.minecraft.world.biome;

import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;

import zalrano.partial.hook.Hooks;

public class BiomeColorHelper {
	private static final String DESC = "(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/BlockPos;)I";

	/** Corner colours of the plain gradient: hot and dry, hot and wet, cold. */
	private static final int[] GRASS = {0xBFB755, 0x47CD33, 0x80B497};
	private static final int[] FOLIAGE = {0xAEA42A, 0x1ABF00, 0x60A17B};

	/** getGrassColorAtPos */
	public static int func_180286_a(final IBlockAccess world, final BlockPos pos) {
		return Hooks.run(null, "net.minecraft.world.biome.BiomeColorHelper", "getGrassColorAtPos", DESC, new Hooks.Body<Integer>() {
			public Integer call() {
				return average(world, pos, GRASS);
			}
		}, world, pos);
	}

	/** getFoliageColorAtPos */
	public static int func_180287_b(final IBlockAccess world, final BlockPos pos) {
		return Hooks.run(null, "net.minecraft.world.biome.BiomeColorHelper", "getFoliageColorAtPos", DESC, new Hooks.Body<Integer>() {
			public Integer call() {
				return average(world, pos, FOLIAGE);
			}
		}, world, pos);
	}

	private static int average(IBlockAccess world, BlockPos pos, int[] corners) {
		int r = 0, g = 0, b = 0;
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				BlockPos at = pos.func_177982_a(dx, 0, dz);
				BiomeGenBase biome = world.func_180494_b(at);
				int c = colour(corners, biome.func_180626_a(at), biome.field_76751_G);
				r += c >> 16 & 255;
				g += c >> 8 & 255;
				b += c & 255;
			}
		}
		return (r / 9 & 255) << 16 | (g / 9 & 255) << 8 | b / 9 & 255;
	}

	/** The colour for a temperature and rainfall, each clamped to 0..1, on a plain gradient. */
	static int colour(int[] corners, float temperature, float rainfall) {
		double t = MathHelper.func_151237_a(temperature, 0.0D, 1.0D);
		double w = MathHelper.func_151237_a(rainfall, 0.0D, 1.0D) * t;
		int hot = mix(corners[0], corners[1], w);
		return mix(corners[2], hot, t);
	}

	private static int mix(int from, int to, double f) {
		int r = (int) ((from >> 16 & 255) + ((to >> 16 & 255) - (from >> 16 & 255)) * f);
		int g = (int) ((from >> 8 & 255) + ((to >> 8 & 255) - (from >> 8 & 255)) * f);
		int b = (int) ((from & 255) + ((to & 255) - (from & 255)) * f);
		return r << 16 | g << 8 | b;
	}
}
