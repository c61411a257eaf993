// Stand-in for Minecraft 1.8.9's net.minecraft.world.biome.BiomeGenBase: a biome and the list of vanilla biomes
package net.minecraft.world.biome;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.NoiseGeneratorPerlin;

import zalrano.partial.hook.Hooks;

/**
 * Every biome here is a plain BiomeGenBase, without the subclasses, decorators and spawn lists
 * Minecraft gives them, and no mutated biomes are registered.
 */
public class BiomeGenBase {
	/** biomeList */
	private static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];

	/** Noise that cools high ground (see getFloatTemperature). */
	protected static final NoiseGeneratorPerlin temperatureNoise = new NoiseGeneratorPerlin(new Random(1234L), 1);

	public static final Height height_Default = new Height(0.1F, 0.2F);
	public static final Height height_ShallowWaters = new Height(-0.5F, 0.0F);
	public static final Height height_Oceans = new Height(-1.0F, 0.1F);
	public static final Height height_DeepOceans = new Height(-1.8F, 0.1F);
	public static final Height height_LowPlains = new Height(0.125F, 0.05F);
	public static final Height height_MidPlains = new Height(0.2F, 0.2F);
	public static final Height height_LowHills = new Height(0.45F, 0.3F);
	public static final Height height_HighPlateaus = new Height(1.5F, 0.025F);
	public static final Height height_MidHills = new Height(1.0F, 0.5F);
	public static final Height height_Shores = new Height(0.0F, 0.025F);
	public static final Height height_RockyWaters = new Height(0.1F, 0.8F);
	public static final Height height_LowIslands = new Height(0.2F, 0.3F);
	public static final Height height_PartiallySubmerged = new Height(-0.2F, 0.1F);

	public static final BiomeGenBase field_76771_b = new BiomeGenBase(0).func_76739_b(112).func_76735_a("Ocean").func_150570_a(height_Oceans);
	public static final BiomeGenBase field_76772_c = new BiomeGenBase(1).func_76739_b(9286496).func_76735_a("Plains").func_76732_a(0.8F, 0.4F).func_150570_a(height_LowPlains);
	public static final BiomeGenBase field_76769_d = new BiomeGenBase(2).func_76739_b(16421912).func_76735_a("Desert").func_76742_b().func_76732_a(2.0F, 0.0F).func_150570_a(height_LowPlains).surface(Blocks.field_150354_m);
	public static final BiomeGenBase field_76770_e = new BiomeGenBase(3).func_76739_b(6316128).func_76735_a("Extreme Hills").func_150570_a(height_MidHills).func_76732_a(0.2F, 0.3F);
	public static final BiomeGenBase field_76767_f = new BiomeGenBase(4).func_76739_b(353825).func_76735_a("Forest").func_76732_a(0.7F, 0.8F);
	public static final BiomeGenBase field_76768_g = new BiomeGenBase(5).func_76739_b(747097).func_76735_a("Taiga").func_76732_a(0.25F, 0.8F).func_150570_a(height_MidPlains);
	public static final BiomeGenBase field_76780_h = new BiomeGenBase(6).func_76739_b(522674).func_76735_a("Swampland").func_150570_a(height_PartiallySubmerged).func_76732_a(0.8F, 0.9F);
	public static final BiomeGenBase field_76781_i = new BiomeGenBase(7).func_76739_b(255).func_76735_a("River").func_150570_a(height_ShallowWaters);
	public static final BiomeGenBase field_76778_j = new BiomeGenBase(8).func_76739_b(16711680).func_76735_a("Hell").func_76742_b().func_76732_a(2.0F, 0.0F).surface(Blocks.field_150424_aL);
	public static final BiomeGenBase field_76779_k = new BiomeGenBase(9).func_76739_b(8421631).func_76735_a("The End").func_76742_b().surface(Blocks.field_150377_bs);
	public static final BiomeGenBase field_76776_l = new BiomeGenBase(10).func_76739_b(9474208).func_76735_a("FrozenOcean").func_150563_c().func_150570_a(height_Oceans).func_76732_a(0.0F, 0.5F);
	public static final BiomeGenBase field_76777_m = new BiomeGenBase(11).func_76739_b(10526975).func_76735_a("FrozenRiver").func_150563_c().func_150570_a(height_ShallowWaters).func_76732_a(0.0F, 0.5F);
	public static final BiomeGenBase field_76774_n = new BiomeGenBase(12).func_76739_b(16777215).func_76735_a("Ice Plains").func_150563_c().func_76732_a(0.0F, 0.5F).func_150570_a(height_LowPlains);
	public static final BiomeGenBase field_76775_o = new BiomeGenBase(13).func_76739_b(10526880).func_76735_a("Ice Mountains").func_150563_c().func_150570_a(height_LowHills).func_76732_a(0.0F, 0.5F);
	/**
	 * Mycelium fills the filler layer too here; Minecraft's mushroom islands keep dirt under it.
	 */
	public static final BiomeGenBase field_76789_p = new BiomeGenBase(14).func_76739_b(16711935).func_76735_a("MushroomIsland").func_76732_a(0.9F, 1.0F).func_150570_a(height_LowIslands).surface(Blocks.field_150391_bh);
	public static final BiomeGenBase field_76788_q = new BiomeGenBase(15).func_76739_b(10486015).func_76735_a("MushroomIslandShore").func_76732_a(0.9F, 1.0F).func_150570_a(height_Shores).surface(Blocks.field_150391_bh);
	public static final BiomeGenBase field_76787_r = new BiomeGenBase(16).func_76739_b(16440917).func_76735_a("Beach").func_76732_a(0.8F, 0.4F).func_150570_a(height_Shores).surface(Blocks.field_150354_m);
	public static final BiomeGenBase field_76786_s = new BiomeGenBase(17).func_76739_b(13786898).func_76735_a("DesertHills").func_76742_b().func_76732_a(2.0F, 0.0F).func_150570_a(height_LowHills).surface(Blocks.field_150354_m);
	public static final BiomeGenBase field_76785_t = new BiomeGenBase(18).func_76739_b(2250012).func_76735_a("ForestHills").func_76732_a(0.7F, 0.8F).func_150570_a(height_LowHills);
	public static final BiomeGenBase field_76784_u = new BiomeGenBase(19).func_76739_b(1456435).func_76735_a("TaigaHills").func_76732_a(0.25F, 0.8F).func_150570_a(height_LowHills);
	public static final BiomeGenBase field_76783_v = new BiomeGenBase(20).func_76739_b(7501978).func_76735_a("Extreme Hills Edge").func_150570_a(height_MidHills.attenuate()).func_76732_a(0.2F, 0.3F);
	public static final BiomeGenBase field_76782_w = new BiomeGenBase(21).func_76739_b(5470985).func_76735_a("Jungle").func_76732_a(0.95F, 0.9F);
	public static final BiomeGenBase field_76792_x = new BiomeGenBase(22).func_76739_b(2900485).func_76735_a("JungleHills").func_76732_a(0.95F, 0.9F).func_150570_a(height_LowHills);
	public static final BiomeGenBase field_150574_L = new BiomeGenBase(23).func_76739_b(6458135).func_76735_a("JungleEdge").func_76732_a(0.95F, 0.8F);
	public static final BiomeGenBase field_150575_M = new BiomeGenBase(24).func_76739_b(48).func_76735_a("Deep Ocean").func_150570_a(height_DeepOceans);
	public static final BiomeGenBase field_150576_N = new BiomeGenBase(25).func_76739_b(10658436).func_76735_a("Stone Beach").func_76732_a(0.2F, 0.3F).func_150570_a(height_RockyWaters).surface(Blocks.field_150348_b);
	public static final BiomeGenBase field_150577_O = new BiomeGenBase(26).func_76739_b(16445632).func_76735_a("Cold Beach").func_76732_a(0.05F, 0.3F).func_150570_a(height_Shores).func_150563_c().surface(Blocks.field_150354_m);
	public static final BiomeGenBase field_150583_P = new BiomeGenBase(27).func_76739_b(3175492).func_76735_a("Birch Forest").func_76732_a(0.6F, 0.6F);
	public static final BiomeGenBase field_150582_Q = new BiomeGenBase(28).func_76739_b(2055986).func_76735_a("Birch Forest Hills").func_76732_a(0.6F, 0.6F).func_150570_a(height_LowHills);
	public static final BiomeGenBase field_150585_R = new BiomeGenBase(29).func_76739_b(4215066).func_76735_a("Roofed Forest").func_76732_a(0.7F, 0.8F);
	public static final BiomeGenBase field_150584_S = new BiomeGenBase(30).func_76739_b(3233098).func_76735_a("Cold Taiga").func_150563_c().func_76732_a(-0.5F, 0.4F).func_150570_a(height_MidPlains);
	public static final BiomeGenBase field_150579_T = new BiomeGenBase(31).func_76739_b(2375478).func_76735_a("Cold Taiga Hills").func_150563_c().func_76732_a(-0.5F, 0.4F).func_150570_a(height_LowHills);
	public static final BiomeGenBase field_150578_U = new BiomeGenBase(32).func_76739_b(5858897).func_76735_a("Mega Taiga").func_76732_a(0.3F, 0.8F).func_150570_a(height_MidPlains);
	public static final BiomeGenBase field_150581_V = new BiomeGenBase(33).func_76739_b(4542270).func_76735_a("Mega Taiga Hills").func_76732_a(0.3F, 0.8F).func_150570_a(height_LowHills);
	public static final BiomeGenBase field_150580_W = new BiomeGenBase(34).func_76739_b(5271632).func_76735_a("Extreme Hills+").func_150570_a(height_MidHills).func_76732_a(0.2F, 0.3F);
	public static final BiomeGenBase field_150588_X = new BiomeGenBase(35).func_76739_b(12431967).func_76735_a("Savanna").func_76732_a(1.2F, 0.0F).func_76742_b().func_150570_a(height_LowPlains);
	public static final BiomeGenBase field_150587_Y = new BiomeGenBase(36).func_76739_b(10984804).func_76735_a("Savanna Plateau").func_76732_a(1.0F, 0.0F).func_76742_b().func_150570_a(height_HighPlateaus);
	/**
	 * Plain sand for the three Mesa biomes below; Minecraft's use red sand over stained clay and
	 * their own banded terrain pass.
	 */
	public static final BiomeGenBase field_150589_Z = new BiomeGenBase(37).func_76739_b(14238997).func_76735_a("Mesa").func_76742_b().func_76732_a(2.0F, 0.0F).surface(Blocks.field_150354_m);
	public static final BiomeGenBase field_150607_aa = new BiomeGenBase(38).func_76739_b(11573093).func_76735_a("Mesa Plateau F").func_76742_b().func_76732_a(2.0F, 0.0F).func_150570_a(height_HighPlateaus).surface(Blocks.field_150354_m);
	public static final BiomeGenBase field_150608_ab = new BiomeGenBase(39).func_76739_b(13274213).func_76735_a("Mesa Plateau").func_76742_b().func_76732_a(2.0F, 0.0F).func_150570_a(height_HighPlateaus).surface(Blocks.field_150354_m);

	/** biomeName */
	public String field_76791_y;
	/** color */
	public int field_76790_z;
	/** topBlock */
	public IBlockState field_76752_A = Blocks.field_150349_c.func_176223_P();
	/** fillerBlock */
	public IBlockState field_76753_B = Blocks.field_150346_d.func_176223_P();
	/** minHeight (root height) */
	public float field_76748_D = height_Default.field_150777_a;
	/** maxHeight (height variation) */
	public float field_76749_E = height_Default.field_150776_b;
	/** temperature */
	public float field_76750_F = 0.5F;
	/** rainfall */
	public float field_76751_G = 0.5F;
	/** biomeID */
	public final int field_76756_M;
	/** Whether it snows here rather than rains. */
	protected boolean enableSnow;
	/** Whether it rains (or snows) here at all. */
	protected boolean enableRain = true;

	protected BiomeGenBase(int id) {
		this.field_76756_M = id;
		field_76773_a[id] = this;
	}

	/** setTemperatureRainfall */
	protected BiomeGenBase func_76732_a(float temperature, float rainfall) {
		if (temperature > 0.1F && temperature < 0.2F) throw new IllegalArgumentException("Please avoid temperatures in the range 0.1 - 0.2 because of snow");
		this.field_76750_F = temperature;
		this.field_76751_G = rainfall;
		return this;
	}

	/** setHeight */
	protected final BiomeGenBase func_150570_a(Height height) {
		this.field_76748_D = height.field_150777_a;
		this.field_76749_E = height.field_150776_b;
		return this;
	}

	/** setDisableRain */
	protected BiomeGenBase func_76742_b() {
		this.enableRain = false;
		return this;
	}

	/** setEnableSnow */
	protected BiomeGenBase func_150563_c() {
		this.enableSnow = true;
		return this;
	}

	/** setBiomeName */
	protected BiomeGenBase func_76735_a(String name) {
		this.field_76791_y = name;
		return this;
	}

	/** setColor */
	protected BiomeGenBase func_76739_b(int color) {
		this.field_76790_z = color;
		return this;
	}

	private BiomeGenBase surface(net.minecraft.block.Block block) {
		this.field_76752_A = block.func_176223_P();
		this.field_76753_B = block.func_176223_P();
		return this;
	}

	/** getBiomeGenArray */
	public static BiomeGenBase[] func_150565_n() {
		return field_76773_a;
	}

	/** getBiome: null for an unused id */
	public static BiomeGenBase func_150568_d(int id) {
		// An id outside 0..255 gives null here; Minecraft logs a warning and returns the ocean
		// biome.
		return id >= 0 && id < field_76773_a.length ? field_76773_a[id] : null;
	}

	/** getBiomeFromBiomeList */
	public static BiomeGenBase func_180276_a(int id, BiomeGenBase fallback) {
		BiomeGenBase b = func_150568_d(id);
		return b == null ? fallback : b;
	}

	/** Whether it snows here instead of raining. */
	public boolean getEnableSnow() {
		return Hooks.run(this, "net.minecraft.world.biome.BiomeGenBase", "getEnableSnow", "()Z", () -> this.func_150559_j(), new Object[0]);
	}

	/** isSnowyBiome */
	public boolean func_150559_j() {
		return this.enableSnow;
	}

	/** canRain */
	public boolean func_76738_d() {
		return this.enableSnow ? false : this.enableRain;
	}

	/** getFloatRainfall */
	public float func_76727_i() {
		return this.field_76751_G;
	}

	/** getFloatTemperature: the biome's temperature, cooler above y 64 */
	public final float func_180626_a(final BlockPos pos) {
		return Hooks.run(this, "net.minecraft.world.biome.BiomeGenBase", "getFloatTemperature", "(Lnet/minecraft/util/BlockPos;)F", () -> {
			if (pos.func_177956_o() > 64) {
				float noise = (float) (temperatureNoise.func_151601_a((double) pos.func_177958_n() * 1.0D / 8.0D, (double) pos.func_177952_p() * 1.0D / 8.0D) * 4.0D);
				return this.field_76750_F - (noise + (float) pos.func_177956_o() - 64.0F) * 0.05F / 30.0F;
			}
			return this.field_76750_F;
		}, pos);
	}

	/** decorate: a little tall grass and a few flowers on the surface */
	public void func_180624_a(World world, Random rand, BlockPos chunkCorner) {
		// Minecraft runs the full biome decorator (ores, trees, lakes, plants) here; this only
		// gives grass-topped biomes 2 or 6 tall-grass tries, 6 when rainfall is over 0.6, and a
		// flower half the time.
		if (this.field_76752_A.func_177230_c() != Blocks.field_150349_c) return;
		int grass = this.field_76751_G > 0.6F ? 6 : 2;
		for (int i = 0; i < grass; ++i) {
			BlockPos p = world.func_175645_m(chunkCorner.func_177982_a(rand.nextInt(16) + 8, 0, rand.nextInt(16) + 8));
			if (world.func_175623_d(p) && Blocks.field_150329_H.func_176196_c(world, p)) world.func_180501_a(p, Blocks.field_150329_H.func_176223_P(), 2);
		}
		if (rand.nextInt(2) == 0) {
			BlockPos p = world.func_175645_m(chunkCorner.func_177982_a(rand.nextInt(16) + 8, 0, rand.nextInt(16) + 8));
			this.plantFlower(world, rand, p);
		}
	}

	/** Forge: places this biome's flower at pos, when it can stand there. */
	public void plantFlower(World world, Random rand, BlockPos pos) {
		net.minecraft.block.Block flower = rand.nextInt(3) > 0 ? Blocks.field_150327_N : Blocks.field_150328_O;
		if (world.func_175623_d(pos) && flower.func_176196_c(world, pos)) world.func_180501_a(pos, flower.func_176223_P(), 3);
	}

	/** Replaces the top of a generated column with this biome's surface, and freezes cold water at sea level. */
	public void genTerrainBlocks(final World world, final Random rand, final ChunkPrimer primer, final int x, final int z, final double noise) {
		Hooks.run(this, "net.minecraft.world.biome.BiomeGenBase", "genTerrainBlocks", "(Lnet/minecraft/world/World;Ljava/util/Random;Lnet/minecraft/world/chunk/ChunkPrimer;IID)V", () -> {
			this.func_180628_b(world, rand, primer, x, z, noise);
			return null;
		}, world, rand, primer, x, z, noise);
	}

	/** generateBiomeTerrain */
	public final void func_180628_b(World world, Random rand, ChunkPrimer primer, int x, int z, double noise) {
		// Fixed at 63; Minecraft reads the world's sea level, which customised worlds can change.
		int seaLevel = 63;
		IBlockState top = this.field_76752_A;
		IBlockState filler = this.field_76753_B;
		int depthLeft = -1;
		int depth = (int) (noise / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
		int cx = x & 15, cz = z & 15;
		for (int y = 255; y >= 0; --y) {
			if (y <= rand.nextInt(5)) {
				primer.func_177855_a(cx, y, cz, Blocks.field_150357_h.func_176223_P());
				continue;
			}
			IBlockState here = primer.func_177856_a(cx, y, cz);
			if (here.func_177230_c().func_149688_o() == Material.field_151579_a) {
				depthLeft = -1;
			} else if (here.func_177230_c() == Blocks.field_150348_b) {
				if (depthLeft == -1) {
					if (depth <= 0) {
						top = Blocks.field_150350_a.func_176223_P();
						filler = Blocks.field_150348_b.func_176223_P();
					} else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
						top = this.field_76752_A;
						filler = this.field_76753_B;
					}
					if (y < seaLevel && top.func_177230_c().func_149688_o() == Material.field_151579_a) {
						top = this.func_180626_a(new BlockPos(x, y, z)) < 0.15F ? Blocks.field_150432_aD.func_176223_P() : Blocks.field_150355_j.func_176223_P();
					}
					depthLeft = depth;
					if (y >= seaLevel - 1) primer.func_177855_a(cx, y, cz, top);
					else if (y < seaLevel - 7 - depth) {
						top = Blocks.field_150350_a.func_176223_P();
						filler = Blocks.field_150348_b.func_176223_P();
						primer.func_177855_a(cx, y, cz, Blocks.field_150351_n.func_176223_P());
					} else primer.func_177855_a(cx, y, cz, filler);
				} else if (depthLeft > 0) {
					// Minecraft turns the filler below a finished sand layer into sandstone; this
					// stub never does.
					--depthLeft;
					primer.func_177855_a(cx, y, cz, filler);
				}
			} else if (here.func_177230_c() == Blocks.field_150355_j && y == seaLevel - 1 && this.func_180626_a(new BlockPos(x, y, z)) < 0.15F) {
				// Minecraft's column pass leaves sea-level water as it is; this stub freezes it
				// where the temperature is under 0.15.
				primer.func_177855_a(cx, y, cz, Blocks.field_150432_aD.func_176223_P());
			}
		}
	}

	@Override
	public String toString() {
		return this.field_76791_y;
	}

	/** How high and how hilly a biome's ground is. */
	public static class Height {
		/** rootHeight */
		public float field_150777_a;
		/** variation */
		public float field_150776_b;

		public Height(float root, float variation) {
			this.field_150777_a = root;
			this.field_150776_b = variation;
		}

		/** attenuate */
		public Height attenuate() {
			return new Height(this.field_150777_a * 0.8F, this.field_150776_b * 0.6F);
		}
	}
}
