package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.renderer.chunk.RenderChunk;

import org.junit.jupiter.api.Test;

import zalrano.seasons.SeasonsMod;

/** Job 20: a season change or a crop packet marks every loaded chunk renderer for a rebuild (without reloading them); a day change does not. */
class RenderRefreshTest {
	static RenderChunk[] renderers() {
		return Launcher.mc.field_71438_f.getViewFrustum().renderChunks;
	}

	/** Clears every renderer's flag, as the game does when it has rebuilt them; gives how many were marked. */
	static int rebuild() {
		int marked = 0;
		for (RenderChunk each : renderers()) {
			marked += each.isNeedsUpdate() ? 1 : 0;
			each.setNeedsUpdate(false);
		}
		return marked;
	}

	@Test
	void seasonChangeRefreshesRenderers() throws Exception {
		Game.clean();
		Game game = new Game(true).send("play", "tick 5");
		RenderChunk[] loaded = renderers();
		rebuild();
		game.send("/seasons set day 1");
		assertTrue(rebuild() < renderers().length);
		game.send("/seasons set season " + SeasonsMod.clientworld.getCurrentSeason().getNextSeason().name());
		assertSame(loaded, renderers());
		assertEquals(loaded.length, rebuild());
		game.send("/seasons refreshcrops");
		assertEquals(loaded.length, rebuild());
		game.send("stop");
	}
}
