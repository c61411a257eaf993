/*
 * Checks that a world's season data is saved and read back at the next start. A first server
 * session sets winter and day 5 and stops; a second session must show the same values after
 * loading. Then the nether is unloaded and its data file is replaced with bytes that cannot be
 * read: two load events in a row must each throw within ten seconds, and once the file is deleted,
 * a load must work and give settings.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.jupiter.api.Test;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.api.Season;
import zalrano.seasons.world.Seasons_WorldData;

/** Job 3: a world's season data is written, saved and read back by the next start. */
class WorldDataTest {
	@Test
	void winterOutlivesARestart() throws Exception {
		Game.clean();
		// A whole server session runs its commands and stops, which writes the files checked next.
		Game.process("server", "/seasons set season winter", "/seasons set day 5", "stop");
		for (String f : new String[]{"config/Seasons/SeasonsDataTemplate.dat", "config/Seasons/README.txt", "world/SeasonsData.dat"})
			assertTrue(new File(f).isFile(), f);
		// A fresh start has to read the values back from world/SeasonsData.dat.
		Game game = new Game(false).send("tick 1");
		Seasons_WorldData.WorldSettings data = CommonProxy.getWorldData().getSettings2(DimensionManager.getWorld(0));
		assertEquals(Season.Winter, data.getCurrentSeason());
		assertEquals(5, data.seasonDay);
		// a world whose SeasonsData.dat cannot be read fails each load, and loads once the file is gone
		WorldServer nether = DimensionManager.getWorld(-1);
		// Unloading first makes the next load event read the file from disk.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(nether));
		Path file = Paths.get("world/DIM-1/SeasonsData.dat");
		Files.write(file, "not NBT".getBytes());
		// Two attempts show that a failed load throws again the next time and does not leave state
		// behind that hangs or lets a later load pass; the timeout turns a hang into a failure.
		for (int i = 0; i < 2; i++)
			assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertThrows(RuntimeException.class, () -> MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(nether))));
		Files.delete(file);
		// With the file gone, the same load event works.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(nether));
		assertNotNull(CommonProxy.getWorldData().getSettings2(nether));
		game.send("stop");
	}
}
