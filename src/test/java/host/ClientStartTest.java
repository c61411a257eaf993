/*
 * Starts a client without playing and checks that it sits on the main menu and has logged the poi
 * jar being added to its class path. It then plays a world and checks that the client world's
 * current season is a real season and matches the one held in the integrated server's data for
 * dimension 0.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiMainMenu;

import org.junit.jupiter.api.Test;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;

/** Job 17: the client reaches the main menu, then plays a world whose client world knows the season. */
class ClientStartTest {
	@Test
	void menuThenPlayedWorld() throws Exception {
		Game.clean();
		// The empty line only makes send wait until the launcher has taken it, so the menu check
		// runs after start-up.
		Game game = new Game(true).send("");
		assertTrue(Launcher.mc.field_71462_r instanceof GuiMainMenu, game.text());
		assertTrue(game.text().contains("added poi-3.17/poi-3.17.jar to classpath"));
		game.send("play", "tick 20");
		assertNull(Launcher.mc.field_71462_r);
		assertNotNull(Launcher.mc.field_71441_e);
		Season season = CommonProxy.getWorldData().getSettings2(Launcher.mc.func_71401_C().func_71218_a(0)).getCurrentSeason();
		assertTrue(season.isActualSeason(), String.valueOf(season));
		assertEquals(season, SeasonsMod.clientworld.getCurrentSeason());
		game.send("stop");
	}
}
