/*
 * Tests seasonal temperature, snow and ice, flowers and crops on one dedicated server, with the
 * player Bob in Plains, started once for the class. The tests run in method-name order, so the job
 * tests run first (snow before flowers) and the rule tests after them, all on the same world,
 * whose blocks and settings carry over. edit rewrites the world's season settings through their
 * NBT form, crops writes a crop JSON file and reloads it, and tick calls a block's random tick
 * directly with a seeded Random, so the hand-built setups near the spawn do not depend on the
 * server's own random ticks. Rule tests put back most of the settings they change before they
 * return.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.DimensionManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import zalrano.partial.hook.Hooks;
import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.world.Seasons_WorldData;

/** Jobs 8 to 11 (temperature, snow and ice, flowers, crops) on one dedicated server with a player; the snow job runs before flowers cover the ground. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class WorldJobsTest {
	/**
	 * The plains biome; its temperature is what the temperature tests read.
	 */
	static final BiomeGenBase PLAINS = BiomeGenBase.field_76772_c;
	static Game game;
	static WorldServer world;
	static BlockPos spawn;
	/**
	 * A fixed seed makes the direct random ticks given through tick repeat from one run to the
	 * next; the server's own ticks do not use it.
	 */
	static Random rand = new Random(7);

	@BeforeAll
	static void start() throws Exception {
		Game.clean();
		// Bob joins so that there is a player in the world; "biome Plains" is the biome the tests
		// expect.
		game = new Game(false).send("join Bob", "biome Plains", "tick 1");
		world = DimensionManager.getWorld(0);
		// The point that at, count and the checkerboard all measure from.
		spawn = world.func_175694_M();
		// what the game does around a world's work (world tick, thermometer): this world is in control
		SeasonsMod.proxy.setCurrentWorld(world);
	}

	@AfterAll
	static void stop() throws Exception {
		game.send("stop");
	}

	static Seasons_WorldData.WorldSettings settings() {
		return CommonProxy.getWorldData().getSettings(world);
	}

	/** Edits the world's settings as its SeasonsData.dat would be edited: key, value pairs. */
	static void edit(Object... pairs) {
		// Starts from the current settings, so every key that is not named keeps its value.
		NBTTagCompound nbt = settings().toNBT();
		for (int i = 0; i < pairs.length; i += 2) {
			String key = (String) pairs[i];
			// A key with the "snow." prefix goes into the nested snowLogic compound without the
			// prefix, so "snow.logic" writes the byte "logic" there.
			NBTTagCompound into = key.startsWith("snow.") ? nbt.func_74775_l("snowLogic") : nbt;
			key = key.replace("snow.", "");
			Object v = pairs[i + 1];
			// The Java type of the value picks the tag type, so 1 (Integer), 1.0D (Double) and
			// (byte) 1 are written as different tags; callers choose the type each key needs.
			if (v instanceof Boolean) into.func_74757_a(key, (Boolean) v);
			else if (v instanceof Double) into.func_74780_a(key, (Double) v);
			else if (v instanceof Byte) into.func_74774_a(key, (Byte) v);
			else if (v instanceof Integer) into.func_74768_a(key, (Integer) v);
			else if (v instanceof String) into.func_74778_a(key, (String) v);
			else {
				NBTTagCompound list = new NBTTagCompound();
				NBTTagList entries = new NBTTagList();
				NBTTagCompound entry = new NBTTagCompound();
				entry.func_74778_a("block", Block.field_149771_c.func_177774_c((Block) v).toString());
				entries.func_74742_a(entry);
				list.func_74782_a("const", entries);
				into.func_74782_a(key, list);
			}
		}
		// Loading the edited NBT back applies the change the same way reading an edited
		// SeasonsData.dat would.
		settings().getfromNBT(nbt);
	}

	/** Writes a general crop settings file with tags for one season and biome and reloads the crop settings. */
	static void crops(String file, String season, String biome, String tags) throws Exception {
		// The name may include a subfolder: "WheatCrops/wheat" becomes config/Seasons/Json
		// Settings/Crops/WheatCrops/wheat.json.
		Path path = Paths.get("config/Seasons/Json Settings/Crops", file + ".json");
		// Replaces the whole file with one season and one biome section, such as
		// {"Spring":{"Plains":{"CropGrowthBuff":[0,...]}}}.
		Files.write(path, ("{\"" + season + "\":{\"" + biome + "\":{" + tags + "}}}").getBytes(StandardCharsets.UTF_8));
		// The new file has no effect until the crop settings are reloaded.
		game.send("/seasons refreshcrops");
	}

	static BlockPos at(int dx, int dy, int dz) {
		// Every hand-built setup sits 40 blocks above the spawn point, moved by dx, dy and dz.
		return spawn.func_177982_a(dx, 40 + dy, dz);
	}

	static void set(BlockPos pos, Block block, int meta) {
		world.func_180501_a(pos, block.func_176203_a(meta), 2);
	}

	static IBlockState get(BlockPos pos) {
		return world.func_180495_p(pos);
	}

	static int meta(BlockPos pos) {
		// The asserts add one to this value to count snow layers, so meta 2 means three layers.
		return get(pos).func_177230_c().func_176201_c(get(pos));
	}

	/** Random ticks given to the block at pos (while it stays the same block). */
	static void tick(BlockPos pos, int times) {
		Block block = get(pos).func_177230_c();
		// Stops early once the block changes (for example a layer that melts to air), so no
		// further ticks go to what replaced it.
		for (int i = 0; i < times && get(pos).func_177230_c() == block; i++)
			block.func_180645_a(world, pos, get(pos), rand);
	}

	/** Blocks of this kind at or just under the precipitation height around the spawn. */
	static int count(Block block) {
		int n = 0;
		// Scans a 97 by 97 area of columns around the spawn, and in each column the five blocks
		// from two below to two above func_175725_q.
		for (int x = -48; x <= 48; x++)
			for (int z = -48; z <= 48; z++) {
				BlockPos top = world.func_175725_q(spawn.func_177982_a(x, 0, z));
				for (int y = -2; y <= 2; y++)
					if (get(top.func_177981_b(y)).func_177230_c() == block) n++;
			}
		return n;
	}

	static float temperature(BiomeGenBase biome) {
		// A fixed position keeps the reading the same no matter where the test blocks are.
		return biome.func_180626_a(new BlockPos(0, 64, 0));
	}

	@Test
	void job08SeasonalTemperature() throws Exception {
		game.send("/seasons set season winter");
		// Winter scales the plains base of 0.8 by 0.187, which is cold enough to enable snow;
		// summer scales it by 1.101, which is not.
		assertEquals(0.8F * .187F, temperature(PLAINS), 1e-6F);
		assertTrue(PLAINS.getEnableSnow());
		game.send("/seasons set season summer");
		assertEquals(0.8F * 1.101F, temperature(PLAINS), 1e-6F);
		assertFalse(PLAINS.getEnableSnow());
	}

	@Test
	void ruleVanillaTemperatureDuringGeneration() throws Exception {
		game.send("/seasons set season winter");
		// an ocean's sea level freezes only where it is vanilla cold
		ChunkPrimer primer = new ChunkPrimer();
		for (int y = 50; y < 63; y++)
			primer.func_177855_a(0, y, 0, Blocks.field_150355_j.func_176223_P());
		BiomeGenBase.field_76771_b.genTerrainBlocks(world, rand, primer, 0, 0, 0.0D);
		// Even in winter the top water stays water, because generation uses the game's own
		// temperature, and that is not freezing for this biome.
		assertEquals(Blocks.field_150355_j, primer.func_177856_a(0, 62, 0).func_177230_c());
		BiomeDictionary.makeBestGuess(PLAINS);
		// The best guess at the biome's tags also uses the game's own temperature, so Plains is
		// not tagged FROZEN.
		assertFalse(BiomeDictionary.isBiomeOfType(PLAINS, BiomeDictionary.Type.FROZEN));
		GenLayer layer = new GenLayer(1L) {
			public int[] getInts(int x, int z, int width, int depth) {
				// Hooks.run runs this layer's hooked getInts with the lambda as the plain body;
				// the lambda turns the plains temperature into a whole number such as round(0.8 ×
				// 100) = 80.
				return Hooks.run(this, getClass().getName(), "getInts", "(IIII)[I", () -> new int[]{Math.round(temperature(PLAINS) * 100)}, x, z, width, depth);
			}
		};
		// Inside generation the hook gives the game's own 0.8, which is 80; outside generation the
		// reading is the seasonal one, so it differs from 0.8.
		assertEquals(80, layer.getInts(0, 0, 1, 1)[0]);
		assertNotEquals(0.8F, temperature(PLAINS));
	}

	@Test
	void job09SnowAndIce() throws Exception {
		// water in a checkerboard by the spawn, each block beside the shore
		for (int x = -16; x < 16; x++)
			for (int z = -16; z < 16; z++)
				if (((x + z) & 1) == 0)
					set(world.func_175725_q(spawn.func_177982_a(x, 0, z)).func_177977_b(), Blocks.field_150355_j, 0);
		// A hundred ticks of winter rain should leave more than 20 snow blocks and at least some
		// ice near the spawn.
		game.send("/seasons set season winter", "biome Plains", "/weather rain", "tick 100");
		int snow = count(Blocks.field_150431_aC);
		assertTrue(snow > 20 && count(Blocks.field_150432_aD) > 0, "snow " + snow + ", ice " + count(Blocks.field_150432_aD));
		// A random tick speed of 1000 for 60 ticks speeds up the summer melt; setting it back to 3
		// afterwards keeps later tests at a normal pace.
		game.send("/seasons set season summer", "/weather clear", "/gamerule randomTickSpeed 1000", "tick 60", "/gamerule randomTickSpeed 3");
		assertTrue(count(Blocks.field_150431_aC) < snow / 10, count(Blocks.field_150431_aC) + " of " + snow);
	}

	@Test
	void ruleSnowPlacement() throws Exception {
		game.send("/seasons set season winter");
		// The first entry is never placed: the loop starts at 1, and each expected line has a '.'
		// in that place.
		Object[] grounds = {Blocks.field_150350_a, Blocks.field_150348_b, Blocks.field_150432_aD, Blocks.field_150359_w, Blocks.field_150362_t, Blocks.field_150458_ak,
				Blocks.field_150333_U, Blocks.field_150476_ad, Blocks.field_150329_H, Blocks.field_150448_aq};
		// per logic value: where a layer may go, ground by ground; -1 and unknown values are the game's own
		String[] expected = {"-1 .X..X.....", "0 .XXXXX....", "1 .X..X.....", "2 .XXXXX....", "3 .XXXXXXXX.", "4 .XXXXXXXXX", "9 .X..X....."};
		BlockPos ground = at(0, 0, 0), above = ground.func_177984_a();
		for (String line : expected) {
			String[] w = line.split(" ");
			edit("snow.logic", Byte.parseByte(w[0]));
			StringBuilder got = new StringBuilder(w[0] + " .");
			for (int i = 1; i < grounds.length; i++) {
				set(ground, (Block) grounds[i], 0);
				set(above, Blocks.field_150350_a, 0);
				// Each ground is set again, with air above it, right before the check, so earlier
				// placements do not affect the next check.
				got.append(Blocks.field_150431_aC.func_176196_c(world, above) ? 'X' : '.');
			}
			assertEquals(line, got.toString());
		}
		// on snow: new logic from 7 layers, normal logic on a full layer, logic 3 by stacking up to 28 layers
		edit("snow.logic", (byte) 0);
		set(ground, Blocks.field_150431_aC, 6);
		assertTrue(Blocks.field_150431_aC.func_176196_c(world, above));
		edit("snow.logic", (byte) 2);
		assertFalse(Blocks.field_150431_aC.func_176196_c(world, above));
		edit("snow.logic", (byte) 3);
		// Three full layers (meta 7, eight layers each) make 24; meta 2 on top adds 3, making 27,
		// and one more is allowed; at meta 3 the total is 28, and no more are allowed.
		for (int i = 0; i < 3; i++)
			set(at(0, i, 0), Blocks.field_150431_aC, 7);
		set(at(0, 3, 0), Blocks.field_150431_aC, 2);
		assertTrue(Blocks.field_150431_aC.func_176196_c(world, at(0, 4, 0)));
		set(at(0, 3, 0), Blocks.field_150431_aC, 3);
		assertFalse(Blocks.field_150431_aC.func_176196_c(world, at(0, 4, 0)));
		// With stacking turned off, a layer can still go on a full layer but not on a partial one.
		edit("snow.stack", false);
		set(at(0, 3, 0), Blocks.field_150350_a, 0);
		assertTrue(Blocks.field_150431_aC.func_176196_c(world, at(0, 3, 0)));
		set(at(0, 2, 0), Blocks.field_150431_aC, 2);
		assertFalse(Blocks.field_150431_aC.func_176196_c(world, at(0, 3, 0)));
		edit("snow.stack", true);
		// compression: the layer above drops into this one; a plant under snow is crushed; snow on water goes
		set(at(1, 0, 0), Blocks.field_150348_b, 0);
		set(at(1, 1, 0), Blocks.field_150431_aC, 2);
		set(at(1, 2, 0), Blocks.field_150431_aC, 5);
		// A neighbour update with field_150348_b as the source starts compression of the layer at
		// y 1.
		world.func_180496_d(at(1, 1, 0), Blocks.field_150348_b);
		// Three layers below and six above make nine: the lower block fills to eight and one is
		// left above.
		assertEquals("8 1", meta(at(1, 1, 0)) + 1 + " " + (meta(at(1, 2, 0)) + 1));
		set(at(2, 0, 0), Blocks.field_150349_c, 0);
		set(at(2, 1, 0), Blocks.field_150329_H, 1);
		set(at(2, 2, 0), Blocks.field_150431_aC, 1);
		// The layer falls onto the field_150329_H plant below and replaces it, keeping the same
		// meta 1.
		world.func_180496_d(at(2, 2, 0), Blocks.field_150348_b);
		assertEquals(Blocks.field_150431_aC.func_176203_a(1), get(at(2, 1, 0)));
		set(at(3, 0, 0), Blocks.field_150355_j, 0);
		set(at(3, 1, 0), Blocks.field_150431_aC, 0);
		world.func_180496_d(at(3, 1, 0), Blocks.field_150348_b);
		// A layer on top of field_150355_j is removed and leaves air.
		assertEquals(Blocks.field_150350_a, get(at(3, 1, 0)).func_177230_c());
		set(at(4, 0, 0), Blocks.field_150448_aq, 0);
		assertNotNull(Blocks.field_150448_aq.getCollisionBoundingBox(world, at(4, 0, 0), get(at(4, 0, 0))));
	}

	@Test
	void ruleSnowAndIceMelting() throws Exception {
		// Saved so that the cold biome list can be put back at the end.
		String cold = settings().toNBT().func_74779_i("cold_biomes");
		// A melt chance of 1 with SpringDefrost turned off makes the outcome depend only on the
		// season.
		edit("snow.meltAttempt", 1.0D, "SpringDefrost", false);
		BlockPos snow = at(5, 1, 0), ice = at(6, 1, 0), iceOnIce = at(7, 1, 0), iceUnderSnow = at(8, 1, 0);
		for (String season : new String[]{"winter", "summer"}) {
			game.send("/seasons set season " + season);
			set(snow.func_177977_b(), Blocks.field_150348_b, 0);
			set(snow, Blocks.field_150431_aC, 3);
			set(ice, Blocks.field_150432_aD, 0);
			set(iceOnIce.func_177977_b(), Blocks.field_150432_aD, 0);
			set(iceOnIce, Blocks.field_150432_aD, 0);
			set(iceUnderSnow, Blocks.field_150432_aD, 0);
			set(iceUnderSnow.func_177984_a(), Blocks.field_150431_aC, 0);
			// Forty direct ticks each; in summer the lone layer and the lone ice melt, while ice
			// on ice and ice under a layer stay ice in both seasons.
			for (BlockPos p : new BlockPos[]{snow, ice, iceOnIce, iceUnderSnow})
				tick(p, 40);
			boolean summer = season.equals("summer");
			assertEquals(summer ? Blocks.field_150350_a : Blocks.field_150431_aC, get(snow).func_177230_c(), season);
			assertEquals(summer ? Blocks.field_150355_j : Blocks.field_150432_aD, get(ice).func_177230_c(), season);
			assertEquals(Blocks.field_150432_aD, get(iceOnIce).func_177230_c());
			assertEquals(Blocks.field_150432_aD, get(iceUnderSnow).func_177230_c());
		}
		// a layer that the game's own tick takes away in strong light is not melted again
		set(snow, Blocks.field_150431_aC, 0);
		set(snow.func_177981_b(3), Blocks.field_150426_aN, 0);
		tick(snow, 1);
		assertEquals(Blocks.field_150350_a, get(snow).func_177230_c());
		// spring thaw: in light of 11 above, outside the cold biomes, with SpringDefrost
		game.send("/seasons set season spring");
		set(snow.func_177981_b(3), Blocks.field_150350_a, 0);
		set(snow.func_177981_b(4), Blocks.field_150426_aN, 0);
		set(ice.func_177981_b(5), Blocks.field_150426_aN, 0);
		// The random melt chance is zeroed so that only the thaw can act.
		edit("snow.meltAttempt", 0.0D);
		for (boolean defrost : new boolean[]{false, true}) {
			edit("SpringDefrost", defrost);
			set(snow, Blocks.field_150431_aC, 3);
			set(ice, Blocks.field_150432_aD, 0);
			tick(snow, 1);
			tick(ice, 1);
			// Without SpringDefrost the snow stays at 4 layers and the ice stays ice; with it, one
			// layer goes (4 to 3) and the ice turns to water.
			assertEquals(defrost ? 3 : 4, meta(snow) + 1);
			assertEquals(defrost ? Blocks.field_150355_j : Blocks.field_150432_aD, get(ice).func_177230_c());
		}
		// Once Plains is listed as a cold biome, the thaw does not run even with SpringDefrost on.
		edit("cold_biomes", "Plains");
		set(snow, Blocks.field_150431_aC, 3);
		tick(snow, 1);
		assertEquals(4, meta(snow) + 1);
		// a last layer goes once: thaw does not follow the game's own tick in strong light, nor random melt the thaw
		edit("cold_biomes", cold, "snow.meltAttempt", 1.0D);
		for (int i = 0; i < 8; i++) {
			set(snow.func_177981_b(3), i < 4 ? Blocks.field_150426_aN : Blocks.field_150350_a, 0);
			set(snow, Blocks.field_150431_aC, 0);
			tick(snow, 1);
			assertEquals(Blocks.field_150350_a, get(snow).func_177230_c());
		}
		// Leaves SpringDefrost off and the melt chance at one third for the tests that follow.
		edit("cold_biomes", cold, "SpringDefrost", false, "snow.meltAttempt", 1 / 3D);
	}

	@Test
	void job10Flowers() throws Exception {
		game.send("/seasons set season spring", "/time set 1000");
		// A stop chance of 1 and a flower chance of 1, with only field_150328_O in the spring
		// list, make flowers spread quickly.
		edit("FloweringStopChance", 1, "flowerOverGrassChance", 1.0D, "flowerList_spring", Blocks.field_150328_O);
		int before = count(Blocks.field_150328_O);
		// Ten ticks at random tick speed 200 must add more than 50 flowers in the counted area.
		game.send("/gamerule randomTickSpeed 200", "tick 10", "/gamerule randomTickSpeed 3");
		assertTrue(count(Blocks.field_150328_O) > before + 50, before + " then " + count(Blocks.field_150328_O));
		// Only the stop chance is put back; the other flower settings stay as they are.
		edit("FloweringStopChance", 75);
	}

	@Test
	void ruleFlowers() throws Exception {
		game.send("/seasons set season spring");
		// Each block list holds one block, so the block that appears shows which rule was used.
		edit("FloweringStopChance", 1, "flowerOverGrassChance", 1.0D, "saplingOverFlowerChance", 0.0D, "flowerList_spring", Blocks.field_150328_O,
				"mushroomList_spring", Blocks.field_150338_P, "grassList_spring", Blocks.field_150329_H, "saplingList_spring", Blocks.field_150345_g);
		BlockPos grass = at(0, 0, 3);
		// For each case: the skylight subtracted, and then the block expected above the grass; 0
		// gives a flower, 11 a mushroom, and 4 nothing.
		Object[][] cases = {{0, Blocks.field_150328_O}, {11, Blocks.field_150338_P}, {4, Blocks.field_150350_a}};
		for (Object[] c : cases) {
			world.func_175692_b((Integer) c[0]);
			set(grass, Blocks.field_150349_c, 0);
			set(grass.func_177984_a(), Blocks.field_150350_a, 0);
			tick(grass, 1);
			assertEquals(c[1], get(grass.func_177984_a()).func_177230_c(), "skylight subtracted " + c[0]);
		}
		world.func_175692_b(0);
		// Each row holds the text expected in the state above the grass, followed by key, value
		// pairs for edit; the edits build on one another from row to row.
		Object[][] lists = {{"tallgrass", "flowerOverGrassChance", 0.0D}, {"sapling", "saplingOverGrassChance", 1.0D},
				{"_flower", "flowerOverGrassChance", 1.0D, "saplingOverGrassChance", 0.0D, "flowerList_spring", Blocks.field_150329_H, "useBiomeFlowerList_spring", true}, {"air", "NoSeason", true}};
		for (Object[] l : lists) {
			// The copied part of the array is passed as the whole varargs array of pairs.
			edit(java.util.Arrays.copyOfRange(l, 1, l.length));
			set(grass, Blocks.field_150349_c, 0);
			set(grass.func_177984_a(), Blocks.field_150350_a, 0);
			tick(grass, 1);
			assertTrue(get(grass.func_177984_a()).toString().contains((String) l[0]), l[0] + " " + get(grass.func_177984_a()));
		}
		// Undoes the row edits that would otherwise change later tests.
		edit("NoSeason", false, "useBiomeFlowerList_spring", false, "FloweringStopChance", 75);
	}

	@Test
	void job11Crops() throws Exception {
		game.send("/seasons set season spring", "biome Plains");
		// A growth buff of zero for every stage, in spring on the plains only.
		crops("WheatCrops/wheat", "Spring", "Plains", "\"CropGrowthBuff\":[0,0,0,0,0,0,0]");
		BlockPos row = at(-7, 0, 6);
		for (int x = 0; x <= 14; x++) {
			String pos = (row.func_177958_n() + x) + " " + row.func_177956_o() + " ";
			// Each of the 15 columns gets water on one side and farmland with meta 7 on top.
			game.send("setblock " + pos + (row.func_177952_p() - 1) + " water", "setblock " + pos + row.func_177952_p() + " farmland 7");
		}
		// Wheat at x = 1, 4, 7, 10 and 13, which is five plants.
		for (int x = 1; x <= 13; x += 3)
			game.send("setblock " + (row.func_177958_n() + x) + " " + (row.func_177956_o() + 1) + " " + row.func_177952_p() + " wheat");
		game.send("/gamerule randomTickSpeed 1000", "tick 60");
		int grown = 0;
		for (int x = 1; x <= 13; x += 3)
			grown += meta(row.func_177982_a(x, 1, 0));
		// With zero buff, none of the five plants moves past stage 0, even at tick speed 1000.
		assertEquals(0, grown);
		Files.delete(Paths.get("config/Seasons/Json Settings/Crops/WheatCrops/wheat.json"));
		game.send("/seasons refreshcrops", "tick 60", "/gamerule randomTickSpeed 3");
		for (int x = 1; x <= 13; x += 3)
			grown += meta(row.func_177982_a(x, 1, 0));
		// With the file deleted and the crops reloaded, the same 60 ticks must grow the five
		// plants by more than four stages in total.
		assertTrue(grown > 4, "grown " + grown);
	}

	@Test
	void ruleCropSectionsBySeasonAndBiome() throws Exception {
		game.send("/seasons set season spring", "biome Plains");
		BlockPos wheat = at(0, 1, 9);
		// Sets growth to zero, bonemeal to always add three stages without finishing, and drops to
		// no base produce and always two extra.
		crops("WheatCrops/wheat", "Spring", "Plains", "\"CropGrowthBuff\":[0,0,0,0,0,0,0],\"UsesBonemealBase\":[false,false,false,false,false,false,false,false],"
				+ "\"BonemealBuffChance\":[1,1,1,1,1,1,1,1],\"BonemealBuffCount\":[3,3,3,3,3,3,3,3],\"BonemealCanFinishGrowth\":[false,false,false,false,false,false,false,false],"
				+ "\"KeepBaseProduceDrop\":[false,false,false,false,false,false,false,false],\"BonusProduceDropChance\":[1,1,1,1,1,1,1,1],\"BonusProduceDropCount\":[2,2,2,2,2,2,2,2]");
		// growth: none in spring on the plains, but in summer or in the desert
		for (String when : new String[]{"spring", "summer", "desert"}) {
			game.send(when.equals("desert") ? "biome Desert" : "/seasons set season " + when);
			set(wheat.func_177977_b(), Blocks.field_150458_ak, 7);
			set(wheat, Blocks.field_150464_aj, 0);
			tick(wheat, 60);
			// Only the spring pass stays at stage 0; summer and desert fall outside the file's
			// single Spring/Plains section.
			assertEquals(when.equals("spring"), meta(wheat) == 0, when);
		}
		game.send("/seasons set season spring", "biome Plains");
		set(wheat, Blocks.field_150464_aj, 0);
		BlockCrops crop = (BlockCrops) Blocks.field_150464_aj;
		// Each bonemeal call adds three stages: from 0 to 3, then to 6.
		crop.func_176474_b(world, rand, wheat, get(wheat));
		assertEquals(3, meta(wheat));
		crop.func_176474_b(world, rand, wheat, get(wheat));
		assertEquals(6, meta(wheat));
		// Drops for a crop at stage 7, with the base drop off and a bonus of two, give exactly two
		// Items.field_151015_O.
		List<ItemStack> drops = crop.getDrops(world, wheat, crop.func_176203_a(7), 0);
		int produce = 0;
		for (ItemStack s : drops)
			produce += s.func_77973_b() == Items.field_151015_O ? s.field_77994_a : 0;
		assertEquals(2, produce);
		// a negative count takes stages away, its fraction the chance of one more: -0.5 takes one now and then
		crops("WheatCrops/wheat", "Spring", "Plains", "\"UsesBonemealBase\":[false,false,false,false,false,false,false,false],"
				+ "\"BonemealBuffChance\":[1,1,1,1,1,1,1,1],\"BonemealBuffCount\":[-0.5,-0.5,-0.5,-0.5,-0.5,-0.5,-0.5,-0.5]");
		// Ten calls at -0.5 each take away at least one stage in total, so the wheat ends below 6.
		for (int i = 0; i < 10; i++)
			crop.func_176474_b(world, rand, wheat, get(wheat));
		assertTrue(meta(wheat) < 6, "stage " + meta(wheat));
		// each other section by one of its settings
		crops("StemCrops/pumpkin_stem", "Spring", "Plains", "\"CropGrowthBuff\":[0,0,0,0,0,0,0,0]");
		set(at(2, 0, 9), Blocks.field_150458_ak, 7);
		set(at(2, 1, 9), Blocks.field_150393_bb, 0);
		// With zero buff the stem stays at meta 0 after 60 ticks.
		tick(at(2, 1, 9), 60);
		assertEquals(0, meta(at(2, 1, 9)));
		crops("Grasses/grass", "Spring", "Plains", "\"SpreadAttemptCount\":0");
		set(at(4, 1, 9), Blocks.field_150349_c, 0);
		for (int x = 3; x <= 5; x++)
			for (int z = 8; z <= 10; z++)
				if (x != 4 || z != 9) set(at(x, 0, z), Blocks.field_150346_d, 0);
		set(at(4, 0, 9), Blocks.field_150346_d, 0);
		// With zero spread attempts, none of the nine ground blocks around and under the grass
		// turns to grass.
		tick(at(4, 1, 9), 30);
		assertEquals(0, count3x3(at(4, 0, 9), Blocks.field_150349_c));
		crops("CactusCrops/cactus", "Spring", "Plains", "\"CactusGrowthHeight\":5,\"CactusGrowthAtMetadata\":0");
		set(at(7, 0, 9), Blocks.field_150354_m, 0);
		set(at(7, 1, 9), Blocks.field_150434_aF, 0);
		// One tick at each height from 1 to 5 lets the cactus reach its limit of 5; the block
		// above it stays air.
		for (int y = 1; y <= 5; y++)
			tick(at(7, y, 9), 1);
		assertEquals(Blocks.field_150434_aF, get(at(7, 5, 9)).func_177230_c());
		assertEquals(Blocks.field_150350_a, get(at(7, 6, 9)).func_177230_c());
		crops("ReedCrops/reeds", "Spring", "Plains", "\"ReedGrowthHeight\":4,\"ReedGrowthAtMetadata\":0");
		set(at(9, 0, 9), Blocks.field_150354_m, 0);
		set(at(10, 0, 9), Blocks.field_150355_j, 0);
		set(at(9, 1, 9), Blocks.field_150436_aH, 0);
		for (int y = 1; y <= 4; y++)
			tick(at(9, y, 9), 1);
		assertEquals(Blocks.field_150436_aH, get(at(9, 4, 9)).func_177230_c());
		assertEquals(Blocks.field_150350_a, get(at(9, 5, 9)).func_177230_c());
		crops("CocoaCrops/cocoa", "Spring", "Plains", "\"CocoaGrowthChance\":[1,1]");
		set(at(11, 1, 9), Blocks.field_150364_r, 0);
		set(at(12, 1, 9), Blocks.field_150375_by, 0);
		// A growth chance of 1 means each of the two ticks adds one age, giving 2.
		tick(at(12, 1, 9), 2);
		assertEquals(2, (int) (Integer) get(at(12, 1, 9)).func_177229_b(net.minecraft.block.BlockCocoa.field_176501_a));
		// Every stage has a growth chance of 0, so the sapling state does not change in 60 ticks.
		crops("Saplings/sapling", "Spring", "Plains", "\"SaplingGrowthChance\":[[0,0],[0,0],[0,0],[0,0],[0,0],[0,0],[0,0],[0,0]]");
		set(at(14, 0, 9), Blocks.field_150349_c, 0);
		set(at(14, 1, 9), Blocks.field_150345_g, 0);
		tick(at(14, 1, 9), 60);
		assertEquals(Blocks.field_150345_g.func_176223_P(), get(at(14, 1, 9)));
		crops("MushroomCrops/brown_mushroom", "Spring", "Plains", "\"GrowthAttemptChance\":1");
		// The same skylight subtraction of 11 that gave a mushroom in ruleFlowers; it is reset to
		// 0 after the ticks.
		world.func_175692_b(11);
		for (int x = 17; x <= 21; x++)
			for (int z = 7; z <= 11; z++)
				set(at(x, 0, z), Blocks.field_150349_c, 0);
		set(at(19, 1, 9), Blocks.field_150338_P, 0);
		tick(at(19, 1, 9), 10);
		world.func_175692_b(0);
		int mushrooms = 0;
		for (int x = 17; x <= 21; x++)
			for (int z = 7; z <= 11; z++)
				mushrooms += get(at(x, 1, z)).func_177230_c() == Blocks.field_150338_P ? 1 : 0;
		// Spreading over the 5 by 5 grass must leave more mushrooms than the one that was placed.
		assertTrue(mushrooms > 1, "mushrooms " + mushrooms);
	}

	/**
	 * Counts only the level of centre, over the nine blocks of the square around it.
	 */
	static int count3x3(BlockPos centre, Block block) {
		int n = 0;
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++)
				n += get(centre.func_177982_a(x, 0, z)).func_177230_c() == block ? 1 : 0;
		return n;
	}
}
