/*
 * Starts one dedicated server for the class and checks what the start left behind. The first test
 * covers the loader: its log line, the three named mods, a field of the End world's chunk provider
 * that is read back through reflection, and the experimental config file. The second covers the
 * mod's own start: config files and folders, the mod id, one recipe for each of two items, the
 * network channel and the command.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.command.CommandHandler;
import net.minecraft.item.Item;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zalrano.partial.launch.PMLMain;

/** Jobs 1 and 2 on one dedicated server start. */
class ServerStartTest {
	static Game game;

	@BeforeAll
	static void start() throws Exception {
		Game.clean();
		// One tick after the start is enough for every check here; no test sends further commands.
		game = new Game(false).send("tick 1");
	}

	@AfterAll
	static void stop() throws Exception {
		game.send("stop");
	}

	@Test
	void pmlLoad() {
		// The whole server output is the failure message, so a failed start can be read in the
		// test report.
		assertTrue(game.text().contains("Seasons finished registering hooks"), game.text());
		for (String mod : new String[]{"SeasonsMod", "SeasonsObfuscations", "SeasonsMod_Experimental"})
			assertNotNull(PMLMain.getNamedMod(mod), mod);
		WorldServer end = DimensionManager.getWorld(1);
		// The chunk provider held by the End world at end.field_73059_b.field_73246_d must have
		// its worldObj field set to that same End world.
		assertSame(end, PMLMain.reflectHelper.getFieldValue_instance("net.minecraft.world.gen.ChunkProviderEnd", "worldObj", end.field_73059_b.field_73246_d));
		assertTrue(new File("config/Seasons/ExperimentalSettings.json").isFile());
	}

	@Test
	void forgeLoad() {
		assertTrue(new File("config/Seasons/Settings.cfg").isFile());
		assertTrue(new File("config/Seasons/Json Settings/Crops").isDirectory());
		assertTrue(Loader.isModLoaded("seasonsmodac"));
		for (String item : new String[]{"seasonwatch", "thermometer"})
			assertEquals(1, GameRegistry.getRecipesFor(Item.func_111206_d("seasonsmod:" + item)).size(), item);
		assertTrue(NetworkRegistry.INSTANCE.hasChannel("SEASONSMOD"));
		// The cast to CommandHandler gives access to its map of registered commands, which must
		// contain "seasons".
		assertTrue(((CommandHandler) Launcher.server.func_71187_D()).func_71555_a().containsKey("seasons"));
	}
}
