/*
 * Starts a server with alice in a desert in winter and changes Terraqueous growth multipliers in
 * the desert winter JSON. It then prints Terraqueous readings at alice's position in winter and in
 * summer and compares the Apple and Flower lines. It also checks EnviroMine's surrounding
 * temperature, and that a living update of alice puts her world in control through WorldEdits,
 * which is cleared again afterwards. The test registers itself on the Forge event bus so that
 * livingUpdate can record the active world during that update.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import enviromine.handlers.EM_StatusManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.Test;

import zalrano.seasons.pml.edits.world.WorldEdits;

/** Job 14: Terraqueous asks for the season's growth multipliers; EnviroMine and living updates see the season of their world. */
class ModInteractionTest {
	/**
	 * Set by the event handler while a living entity updates; stays null until the test registers
	 * itself.
	 */
	World inControl;

	@SubscribeEvent
	public void livingUpdate(LivingEvent.LivingUpdateEvent event) {
		inControl = WorldEdits.getActiveWorld();
	}

	@Test
	void otherModsSeeTheSeason() throws Exception {
		Game.clean();
		Game game = new Game(false).send("join alice", "biome Desert", "/seasons set season winter");
		// multiply reads the existing file from the started game, so refreshcrops below is what
		// makes the server read the edits.
		multiply("Trees/Apple", "FruitGrow", 0.25);
		multiply("Plants/Flower", "FlowerGrow", 3);
		WorldServer world = DimensionManager.getWorld(0);
		EntityPlayerMP alice = (EntityPlayerMP) world.field_73010_i.get(0);
		BlockPos pos = alice.func_180425_c();
		String at = "terraqueous " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p();
		game.send("/seasons refreshcrops", at, "/seasons set season summer", at, "/seasons set season winter");
		// Multipliers print as percentages: 0.25 shows as FruitGrow 25 in winter, and in summer
		// the winter edit no longer applies, so 100 shows.
		assertArrayEquals(new String[]{"Apple: FruitGrow 25 FruitFall 100 SaplingGrow 100 SaplingDrop 100", "Apple: FruitGrow 100 FruitFall 100 SaplingGrow 100 SaplingDrop 100"}, lines("Apple:", game));
		assertArrayEquals(new String[]{"Flower: FlowerGrow 300 FlowerSpread 100 GrassSpread 100", "Flower: FlowerGrow 100 FlowerSpread 100 GrassSpread 100"}, lines("Flower:", game));
		// outside a world tick only the hooks put alice's world in control: winter is colder than the biome's own temperature
		assertTrue(EM_StatusManager.getSurroundingData(alice, 5)[0] < world.func_180494_b(pos).field_76750_F);
		MinecraftForge.EVENT_BUS.register(this);
		// Calls alice's update directly, outside a world tick, so inControl records what the hooks
		// set during it; afterwards no world may stay active.
		alice.func_71127_g();
		assertSame(world, inControl);
		assertNull(WorldEdits.getActiveWorld());
		game.send("stop");
	}

	private static void multiply(String crop, String event, double value) throws Exception {
		File file = new File("config/Seasons/Json Settings/Terraquous/" + crop + ".json");
		// Expects the file to hold a Winter object containing a Desert object; addProperty
		// replaces any earlier value for the event.
		JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		json.getAsJsonObject("Winter").getAsJsonObject("Desert").addProperty(event, value);
		Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static String[] lines(String start, Game game) {
		List<String> found = new ArrayList<String>();
		// \R splits on any line break, so lines are matched whichever line ending the output uses.
		for (String line : game.text().split("\\R"))
			if (line.startsWith(start))
				found.add(line);
		return found.toArray(new String[0]);
	}
}
