/*
 * Edits the season data template so that new worlds deal frost every 20 ticks, then plays a world
 * in Ice Plains until the frost vignette is drawn. It checks that the vignette fades but stays
 * above half after leaving the cold biome, and that frost cuts the player's x motion. It then
 * moves to the last day of the season until the next season's overlay is drawn and fades. drawn
 * and alpha both read Gui.lastDrawn, the last quad Gui recorded.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;

import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;

/** Job 19: the frost and season packets start their overlay, counted down per client tick and drawn per frame; frost slows the player. */
class OverlaysTest {
	static ResourceLocation texture(String overlay) {
		return new ResourceLocation("seasonsmod:textures/misc/" + overlay + ".png");
	}

	/** The overlay was drawn last, over the whole scaled screen, and the colour is opaque white again. */
	static boolean drawn(String overlay) {
		// A null lastDrawn means nothing has been drawn yet, and the check then returns false
		// instead of throwing.
		Gui.Drawn quad = Gui.lastDrawn;
		ScaledResolution screen = new ScaledResolution(Launcher.mc);
		return quad != null && quad.texture.equals(texture(overlay)) && quad.x == 0 && quad.y == 0 && quad.width == screen.func_78326_a()
				&& quad.height == screen.func_78328_b() && GlStateManager.getColor()[3] == 1F;
	}

	static float alpha() {
		// Reads the alpha of the last recorded quad, so lastDrawn must not be null.
		return Gui.lastDrawn.alpha;
	}

	@Test
	void frostThenSeasonOverlay() throws Exception {
		Game.clean();
		Game game = new Game(true).send("");
		// as with an NBT editor: new worlds give frost every 20 ticks in cold biomes, for 1 damage
		NBTTagCompound template = CompressedStreamTools.func_74796_a(new FileInputStream("config/Seasons/SeasonsDataTemplate.dat"));
		template.func_74775_l("SeasonInfo").func_74775_l("SeasonWorldData").func_74768_a("WinterFrostInterval", 20);
		template.func_74775_l("SeasonInfo").func_74775_l("SeasonWorldData").func_74768_a("WinterFrostDamage", 1);
		try (OutputStream out = new FileOutputStream("config/Seasons/SeasonsDataTemplate.dat")) {
			CompressedStreamTools.func_74799_a(template, out);
		}
		game.send("play", "biome Ice Plains");
		// Polls in pairs of ticks for up to 30 rounds, which is 60 ticks against a frost interval
		// of 20.
		for (int i = 0; i < 30 && !drawn("frostvignette"); i++)
			game.send("tick 2");
		assertTrue(drawn("frostvignette"));
		float frost = alpha();
		game.send("biome Plains", "tick 4");
		// Four ticks in Plains must lower the alpha while keeping it above 0.5, so the overlay
		// counts down instead of vanishing when the biome warms.
		assertTrue(drawn("frostvignette") && alpha() < frost && alpha() > 0.5F, frost + " " + alpha());
		EntityPlayerSP player = Launcher.mc.field_71439_g;
		// x motion is set to 1 so that the next tick can show frost bringing it below 0.5.
		player.field_70159_w = 1;
		game.send("tick 1");
		assertTrue(player.field_70159_w < 0.5, String.valueOf(player.field_70159_w));

		Season next = SeasonsMod.clientworld.getCurrentSeason().getNextSeason();
		// For a season of 30 days this sets day 29, its last day.
		game.send("/seasons set day " + (SeasonsMod.clientworld.SeasonLength() - 1), "/time set 499");
		for (int i = 0; i < 30 && !drawn(next.name()); i++)
			game.send("tick 2");
		float season = alpha();
		game.send("tick 4");
		assertTrue(drawn(next.name()) && alpha() < season && season > 0.9F, season + " " + alpha());
		// Only the next season's texture has been loaded into the texture manager, and the fire
		// vignette never has been.
		for (Season each : Season.getActualSeasons())
			assertTrue((Launcher.mc.func_110434_K().func_110581_b(texture(each.name())) != null) == (each == next), each.name());
		assertFalse(Launcher.mc.func_110434_K().func_110581_b(texture("firevignette")) != null);
		game.send("stop");
	}
}
