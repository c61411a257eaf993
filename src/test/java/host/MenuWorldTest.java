/*
 * Starts a client and checks that the main menu is the world menu screen, backed by a MenuServer
 * whose dimension 0 is a MenuWorld and viewed from a CameraEntity with the GUI hidden. It also
 * checks that the world's time and the camera's yaw advance. After play it checks that the menu
 * server has stopped, the new world runs with the player as view entity and the GUI shown, and no
 * menu save was written.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import zalrano.seasons_experimental.menu.CameraEntity;
import zalrano.seasons_experimental.menu.GUIWorldMainMenu;
import zalrano.seasons_experimental.menu.MenuServer;
import zalrano.seasons_experimental.menu.MenuWorld;

/** Job 21: the main menu shows the live menu world through its camera; single player stops it, then plays the new world. */
class MenuWorldTest {
	@Test
	void menuWorldThenSinglePlayer() throws Exception {
		Game.clean();
		Game game = new Game(true).send("");
		Minecraft mc = Launcher.mc;
		assertTrue(mc.field_71462_r instanceof GUIWorldMainMenu);
		MinecraftServer menu = mc.func_71401_C();
		assertTrue(menu instanceof MenuServer && menu.func_71218_a(0) instanceof MenuWorld);
		Entity camera = mc.func_175606_aa();
		assertTrue(camera instanceof CameraEntity && mc.field_71474_y.field_74319_N);
		long time = menu.func_71218_a(0).func_82737_E();
		float yaw = camera.field_70177_z;
		// Sends ticks in pairs until the menu world's time has moved on by at least 5, giving up
		// after 100 rounds so that a stalled world fails the assertion instead of hanging.
		for (int i = 0; i < 100 && menu.func_71218_a(0).func_82737_E() < time + 5; i++)
			game.send("tick 2");
		assertTrue(menu.func_71218_a(0).func_82737_E() >= time + 5 && camera.field_70177_z > yaw);

		game.send("play");
		assertTrue(menu.func_71241_aa());
		assertEquals("New World", mc.func_71401_C().func_71270_I());
		assertSame(mc.field_71439_g, mc.func_175606_aa());
		assertFalse(mc.field_71474_y.field_74319_N);
		assertFalse(new File("saves/Seasons_MainMenu/level.dat").exists());
		game.send("stop");
	}
}
