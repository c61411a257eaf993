/*
 * Drives a client game through a desert autumn, uses the seasonwatch and thermometer items, and
 * checks the chat lines they print and the sprite frames they show. It then repeats both uses
 * after a portal to dimension -1 and expects the two cannot-tell lines. The frame helper reads a
 * private int field of a sprite by reflection, so each sprite assertion compares the value that
 * field holds after the ticks.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.Test;

import zalrano.seasons.SeasonsMod;

/** Job 12, client half: right-click readings as translated chat lines; the watch and thermometer sprites. */
class ClientItemsTest {
	/**
	 * setAccessible is needed because the field is not public; the cast assumes the field holds an
	 * Integer.
	 */
	static int frame(String sprite) throws Exception {
		Field f = TextureAtlasSprite.class.getDeclaredField("field_110973_g");
		f.setAccessible(true);
		return (Integer) f.get(Launcher.mc.func_147117_R().func_110572_b(sprite));
	}

	@Test
	void readingsAndSprites() throws Exception {
		Game.clean();
		Game game = new Game(true).send("play", "biome Desert", "/seasons set season autumn", "use Player seasonwatch", "use Player thermometer", "tick 60");
		assertTrue(game.text().matches("(?s).*\\[CHAT\\] It is Autumn, day \\d+; \\d+ days until the season changes\\.\n.*\\[CHAT\\] Temperature: \\d+\n.*"), game.text());
		// The expected needle is the seasonal progress divided by 4 and scaled by 8, and the test
		// accepts a frame within 1.5 of it.
		double needle = SeasonsMod.clientworld.getSeasonalProgress(Launcher.mc.field_71441_e.func_82737_E(), 0) / 4 * 8;
		assertTrue(Math.abs(frame("seasonsmod:items/seasonwatch") - needle) < 1.5, needle + " " + frame("seasonsmod:items/seasonwatch"));
		BlockPos pos = Launcher.mc.field_71439_g.func_180425_c();
		// The biome temperature at the player is clamped to the range 0 to 0.999, so 8 *
		// temperature truncates to a frame from 0 to 7; for example 2.0 clamps to 0.999 and gives
		// (int) 7.992 = 7.
		float temperature = Math.max(0, Math.min(0.999F, Launcher.mc.field_71441_e.func_180494_b(pos).func_180626_a(pos)));
		assertEquals((int) (8 * temperature), frame("seasonsmod:items/thermometerbase"));
		game.send("biome Ice Plains", "tick 2");
		assertEquals(0, frame("seasonsmod:items/thermometerbase"));
		// Only output written after this offset is searched, so the readings taken earlier in the
		// overworld cannot satisfy the checks for dimension -1.
		int from = game.text().length();
		String nether = game.send("portal Player -1", "use Player seasonwatch", "use Player thermometer").text().substring(from);
		assertTrue(nether.contains("[CHAT] The watch cannot tell the season here.\n") && nether.contains("[CHAT] The thermometer cannot tell the temperature here.\n"), nether);
		game.send("stop");
	}
}
