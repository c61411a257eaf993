/*
 * Runs one client game for both tests, started in summer with dimension -1 set to winter. It
 * compares the server's world settings with SeasonsMod.clientworld after joining and again after a
 * portal, checks that reloaded crop settings reach the client, and checks that the season items
 * report a world marked NoSeason. Methods run in name order, so joiningAndChangingWorld runs first
 * and leaves the player in dimension -1.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.common.DimensionManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;
import zalrano.seasons.world.ClientWorld;
import zalrano.seasons.world.Seasons_WorldData;

/** Job 6, and job 12's reading where there are no seasons, with a client playing on its integrated server. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class PlayerSyncTest {
	static Game game;

	@BeforeAll
	static void start() throws Exception {
		Game.clean();
		game = new Game(true).send("play", "/seasons set season summer", "/seasons set season -1 winter");
	}

	@AfterAll
	static void stop() throws Exception {
		game.send("stop");
	}

	static String run(String... lines) throws Exception {
		int from = game.text().length();
		return game.send(lines).text().substring(from);
	}

	static Seasons_WorldData.WorldSettings data(int dim) {
		return CommonProxy.getWorldData().getSettings2(DimensionManager.getWorld(dim));
	}

	/**
	 * The four season lengths are joined into one string so that a failure shows all of them; the
	 * crop settings are compared through their text, and a non-empty hot list stops two empty
	 * lists from passing.
	 */
	static void assertSynced(Seasons_WorldData.WorldSettings server) {
		ClientWorld client = SeasonsMod.clientworld;
		assertEquals(server.getCurrentSeason(), client.getCurrentSeason());
		assertEquals(server.seasonDay, client.seasonDay);
		assertEquals(server.SummerLength + " " + server.AutumnLength + " " + server.WinterLength + " " + server.SpringLength,
				client.SummerLength + " " + client.AutumnLength + " " + client.WinterLength + " " + client.SpringLength);
		assertEquals(server.hot_biomes, client.hot_biomes);
		assertEquals(server.cold_biomes, client.cold_biomes);
		assertFalse(client.hot_biomes.isEmpty());
		assertEquals(server.getClientCrops().toString(), client.getClientCrops().toString());
	}

	@Test
	void joiningAndChangingWorld() throws Exception {
		assertSynced(data(0));
		// Two ticks after the portal the client must hold dimension -1's winter instead of the
		// overworld's summer.
		run("portal Player -1", "tick 2");
		assertEquals(Season.Winter, SeasonsMod.clientworld.getCurrentSeason());
		assertSynced(data(-1));
		// crop settings reloaded on the server reach the client, which takes the crop packet without errors
		JsonSettingsTest.write("config/Seasons/Json Settings/BiomeSettings/settings.json", "{\"Plains\":{\"Winter\":{\"temperature\":0.42}}}");
		run("/seasons refreshcrops", "tick 2");
		assertTrue(data(-1).getClientCrops().toString().contains("0.42"));
		assertSynced(data(-1));
		// setClientJson must return null for the server's own crop bytes.
		assertNull(SeasonsMod.clientworld.setClientJson(data(-1).getClientCropsAsBA()));
	}

	/** Codes 1 to 4 of the reading are in ClientItemsTest. */
	@Test
	void readingInAWorldWithoutSeasons() throws Exception {
		// The flag is set directly on dimension 1's server data before the player arrives, so both
		// items must print the no-seasons line, one after the other.
		data(1).NoSeason = true;
		String out = run("portal Player 1", "tick 2", "use Player seasonwatch", "use Player thermometer");
		assertTrue(out.contains("[CHAT] This world has no seasons.\n[CHAT] This world has no seasons.\n"), out);
	}
}
