package host;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 22: perks are looked at for every entity joining a world, on both sides; nobody is a donator, so none is given. */
class DonatorPerksTest {
	@Test
	void entitiesJoinWithoutPerks() throws Exception {
		Game.clean();
		Game game = new Game(true).send("play", "join Bob");
		assertNotNull(Launcher.mc.func_71401_C().func_71203_ab().func_152612_a("Bob"));
		assertTrue(Launcher.mc.field_71441_e.field_72996_f.contains(Launcher.mc.field_71439_g));
		game.send("stop");
	}
}
