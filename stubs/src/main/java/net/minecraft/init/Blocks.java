// Stand-in for Minecraft 1.8.9's net.minecraft.init.Blocks: the registered vanilla blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockIce;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockStaticLiquid;
import net.minecraft.block.BlockSnow;

public class Blocks {
	static {
		// Touching this class runs the registration here; the real class throws if Bootstrap has
		// not run yet.
		Bootstrap.func_151354_b();
	}

	/**
	 * Only these blocks exist here; the real class has a field for every vanilla block.
	 */
	public static final Block field_150350_a = get("air");
	public static final Block field_150348_b = get("stone");
	public static final BlockGrass field_150349_c = (BlockGrass) get("grass");
	public static final Block field_150346_d = get("dirt");
	public static final Block field_150345_g = get("sapling");
	public static final Block field_150357_h = get("bedrock");
	public static final BlockDynamicLiquid field_150358_i = (BlockDynamicLiquid) get("flowing_water");
	public static final BlockStaticLiquid field_150355_j = (BlockStaticLiquid) get("water");
	public static final BlockStaticLiquid field_150353_l = (BlockStaticLiquid) get("lava");
	public static final Block field_150354_m = get("sand");
	public static final Block field_150351_n = get("gravel");
	public static final Block field_150364_r = get("log");
	public static final Block field_150362_t = get("leaves");
	public static final Block field_150359_w = get("glass");
	public static final Block field_150329_H = get("tallgrass");
	public static final Block field_150327_N = get("yellow_flower");
	public static final Block field_150328_O = get("red_flower");
	public static final Block field_150338_P = get("brown_mushroom");
	public static final Block field_150333_U = get("stone_slab");
	public static final BlockFire field_150480_ab = (BlockFire) get("fire");
	public static final Block field_150476_ad = get("oak_stairs");
	public static final Block field_150464_aj = get("wheat");
	public static final Block field_150458_ak = get("farmland");
	public static final Block field_150448_aq = get("rail");
	public static final BlockSnow field_150431_aC = (BlockSnow) get("snow_layer");
	public static final BlockIce field_150432_aD = (BlockIce) get("ice");
	public static final Block field_150434_aF = get("cactus");
	public static final Block field_150436_aH = get("reeds");
	public static final Block field_150424_aL = get("netherrack");
	public static final Block field_150426_aN = get("glowstone");
	public static final Block field_150393_bb = get("pumpkin_stem");
	public static final Block field_150377_bs = get("end_stone");
	public static final Block field_150391_bh = get("mycelium");
	public static final Block field_150375_by = get("cocoa");
	public static final Block field_150403_cj = get("packed_ice");

	private static Block get(String name) {
		Block block = Block.func_149684_b(name);
		if (block == null) throw new IllegalStateException("Invalid Block requested: " + name);
		return block;
	}
}
