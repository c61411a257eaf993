/*
 * Writes general, per-world and per-dimension JSON settings before a game without a client starts.
 * It then checks that dimension 0's world data merges them while the shared crop template keeps
 * its defaults, and that /seasons refreshcrops reads edited files again. The helpers read a winter
 * biome temperature and a spring plains cactus height from any crop manager, so the same lookup
 * serves both the template and the world's clone.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.block.BlockCactus;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.DimensionManager;

import org.junit.jupiter.api.Test;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;
import zalrano.seasons.world.Seasons_WorldData;
import zalrano.seasons.world.crop.BiomeSettings;
import zalrano.seasons.world.crop.CropManagerBase;
import zalrano.seasons.world.crop.CropTypes.CactusCrops;

/**
 * Issue 3 and the settings half of jobs 8 and 11: the template from the general settings, each
 * world's clone with its per-world and per-dimension folders, and their reload.
 */
class JsonSettingsTest {
	static final BiomeGenBase PLAINS = BiomeGenBase.field_76772_c, DESERT = BiomeGenBase.field_76769_d;

	/**
	 * Missing parent folders are created first, so files can be written into the config and world
	 * folders that Game.clean removed.
	 */
	static void write(String file, String text) throws Exception {
		Path path = Paths.get(file);
		Files.createDirectories(path.getParent());
		Files.write(path, text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Passes null as the first settings argument and Winter as the season; the component's Number
	 * is narrowed to float.
	 */
	static float temperature(CropManagerBase crops, BiomeGenBase biome) {
		return crops.getCropSection(BiomeSettings.sectionReference).getSettings(null, biome, Season.Winter).getComponent(BiomeSettings.temperature).getValue().floatValue();
	}

	static int cactusHeight(CropManagerBase crops) {
		return crops.getCropSection(CactusCrops.typeName).getSettings((BlockCactus) Blocks.field_150434_aF, Season.Spring, PLAINS)
				.getComponent(CactusCrops.CactusGrowthHeight).getValue().intValue();
	}

	@Test
	void generalWorldAndDimensionSettings() throws Exception {
		Game.clean();
		// Switches on both the per-dimension and the per-world crop settings in the general
		// config, which the world and dimension files below are written for.
		write("config/Seasons/Settings.cfg", "jsons {\n    B:cropSettings_dimension=true\n    B:cropSettings_world=true\n}\n");
		// Plains is set only in the world folder and Desert only in the dimension folder, so each
		// expected value shows which folder it came from.
		write("world/SeasonSettings_world/BiomeSettings/settings.json", "{\"Plains\":{\"Winter\":{\"temperature\":0.42}}}");
		write("world/SeasonSettings_dimension/BiomeSettings/settings.json", "{\"Desert\":{\"Winter\":{\"temperature\":0.77}}}");
		write("world/SeasonSettings_dimension/Crops/CactusCrops/cactus.json", "{\"Spring\":{\"Plains\":{\"CactusGrowthHeight\":5}}}");
		// Runs the launcher without a client; setting the season to winter makes the winter values
		// the current ones.
		Game game = new Game(false).send("/seasons set season winter");
		WorldServer world = DimensionManager.getWorld(0);
		Seasons_WorldData.WorldSettings data = CommonProxy.getWorldData().getSettings(world);
		assertEquals(0.42F, data.getNewTemp(PLAINS));
		assertEquals(0.77F, data.getNewTemp(DESERT));
		assertEquals(5, cactusHeight(data.getCrops()));
		// Once the world is made current, the biome's own temperature lookup returns the world's
		// winter value 0.42.
		SeasonsMod.proxy.setCurrentWorld(world);
		assertEquals(0.42F, PLAINS.func_180626_a(new BlockPos(0, 64, 0)));
		// the template the worlds were cloned from is as it was
		assertNotSame(SeasonsMod.cropTemplate, data.getCrops());
		// The template still holds the biome values scaled by .187, for example 0.8 * .187 =
		// 0.1496 for Plains and 2.0 * .187 = 0.374 for Desert.
		assertEquals(0.8F * .187F, temperature(SeasonsMod.cropTemplate, PLAINS));
		assertEquals(2.0F * .187F, temperature(SeasonsMod.cropTemplate, DESERT));
		assertEquals(3, cactusHeight(SeasonsMod.cropTemplate));
		// edited files are read again on /seasons refreshcrops
		write("config/Seasons/Json Settings/BiomeSettings/settings.json", "{\"Plains\":{\"Winter\":{\"temperature\":0.3}}}");
		// the dimension's file had pinned every value: without it the world's own file shows through
		write("world/SeasonSettings_world/BiomeSettings/settings.json", "{\"Plains\":{\"Winter\":{\"temperature\":0.55}}}");
		Files.delete(Paths.get("world/SeasonSettings_dimension/BiomeSettings/settings.json"));
		write("world/SeasonSettings_dimension/Crops/CactusCrops/cactus.json", "{\"Spring\":{\"Plains\":{\"CactusGrowthHeight\":6}}}");
		game.send("/seasons refreshcrops");
		// After the reload the template takes 0.3 from the general folder, the world takes 0.55
		// from its own folder and the cactus height of 6 from the dimension folder, so files at
		// all three levels were read again.
		assertEquals(0.3F, temperature(SeasonsMod.cropTemplate, PLAINS));
		assertEquals(0.55F, data.getNewTemp(PLAINS));
		assertEquals(6, cactusHeight(data.getCrops()));
		game.send("stop");
	}
}
