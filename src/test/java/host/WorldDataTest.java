package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraftforge.common.DimensionManager;

import org.junit.jupiter.api.Test;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.api.Season;
import zalrano.seasons.world.Seasons_WorldData;

/** Job 3: a world's season data is written, saved and read back by the next start. */
class WorldDataTest {
	@Test
	void winterOutlivesARestart() throws Exception {
		Game.clean();
		Game.process("server", "/seasons set season winter", "/seasons set day 5", "stop");
		for (String f : new String[]{"config/Seasons/SeasonsDataTemplate.dat", "config/Seasons/README.txt", "world/SeasonsData.dat"})
			assertTrue(new File(f).isFile(), f);
		Game game = new Game(false).send("tick 1");
		Seasons_WorldData.WorldSettings data = CommonProxy.getWorldData().getSettings2(DimensionManager.getWorld(0));
		assertEquals(Season.Winter, data.getCurrentSeason());
		assertEquals(5, data.seasonDay);
		game.send("stop");
	}
}
