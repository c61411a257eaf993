/*
 * Turns on the weatherFix and tickFix options in the experimental settings file, lets one server
 * session run and stop, then starts again and reads back the spawn chunk's weather queue and each
 * section's block-tick queue. The first test matches these against the arrays in the chunk's
 * region-file NBT, then checks that both queues advance with the right step. The second checks
 * that farmland at six heights dries by exactly one step in a single tick of 4096 draws, and that
 * winter rain changes at most eight columns per chunk in 128 ticks. The static fields filled in
 * the setup are shared by both tests.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;
import net.minecraft.world.chunk.storage.RegionFileCache;
import net.minecraftforge.common.DimensionManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zalrano.seasons_experimental.ChunkUpdateOverhaul;

/** Job 15: with weatherFix and tickFix on, chunks keep weather and block-tick queues that updateBlocks follows and the chunk NBT keeps. */
class ChunkTicksTest {
	static Game game;
	static WorldServer world;
	static Chunk chunk;
	static int[] loadedWeather;
	static NBTTagCompound saved;
	static final Map<Integer, int[]> loadedSections = new HashMap<Integer, int[]>();

	@BeforeAll
	static void twoStarts() throws Exception {
		Game.clean();
		new File("config/Seasons").mkdirs();
		Files.write(new File("config/Seasons/ExperimentalSettings.json").toPath(), "{\"ChunkUpdateOverhaul\":{\"weatherFix\":true,\"tickFix\":true}}".getBytes(StandardCharsets.UTF_8));
		// The first session creates and saves the world, so the second start below finds chunks
		// and queues already written.
		String first = Game.process("server", "join alice", "tick 20", "stop");
		assertFalse(first.contains("Exception"), first);
		game = new Game(false).send("tick 0");
		world = DimensionManager.getWorld(0);
		chunk = world.func_175726_f(world.func_175694_M());
		loadedWeather = ChunkUpdateOverhaul.dewrap(ChunkUpdateOverhaul.getWeather(chunk).toArray());
		for (ExtendedBlockStorage s : chunk.func_76587_i())
			if (s != null)
				loadedSections.put(s.func_76662_d() >> 4, ChunkUpdateOverhaul.dewrap(ChunkUpdateOverhaul.getBlock(chunk, s).toArray()));
		// Reads the chunk's stored compound straight from the region file, independent of what was
		// loaded into memory.
		try (DataInputStream in = RegionFileCache.func_76549_c(new File("world"), chunk.field_76635_g, chunk.field_76647_h)) {
			saved = CompressedStreamTools.func_74794_a(in).func_74775_l("Level");
		}
	}

	@AfterAll
	static void stop() throws Exception {
		game.send("stop");
	}

	@Test
	void queuesAreReadBackAndFollowed() throws Exception {
		assertArrayEquals(saved.func_74759_k("seasonsWeatherTicks"), loadedWeather);
		NBTTagList sections = saved.func_150295_c("Sections", 10);
		for (int i = 0; i < sections.func_74745_c(); i++)
			assertArrayEquals(sections.func_150305_b(i).func_74759_k("seasonsBlockTicks"), loadedSections.get((int) sections.func_150305_b(i).func_74771_c("Y")));
		BlockPos spawn = world.func_175694_M();
		game.send("join alice", "setblock " + spawn.func_177958_n() + " 64 " + spawn.func_177952_p() + " farmland");
		// 64 >> 4 is 4, so this is the section holding the farmland at y 64.
		ExtendedBlockStorage ticking = chunk.func_76587_i()[4];
		int[] weather = ChunkUpdateOverhaul.dewrap(ChunkUpdateOverhaul.getWeather(chunk).toArray());
		int[] blocks = ChunkUpdateOverhaul.dewrap(ChunkUpdateOverhaul.getBlock(chunk, ticking).toArray());
		game.send("tick 16");
		// one weather update per 16 ticks, and randomTickSpeed draws per tick from the section's queue
		assertEquals(weather[1], ChunkUpdateOverhaul.getWeather(chunk).toArray()[0].intValue());
		// With randomTickSpeed 3, 16 ticks take 48 draws, so the head must be the old entry 48; %
		// 4096 wraps once a whole queue is used.
		assertEquals(blocks[16 * world.func_82736_K().func_180263_c("randomTickSpeed") % 4096], ChunkUpdateOverhaul.getBlock(chunk, ticking).toArray()[0].intValue());
	}

	@Test
	void everyBlockAndColumnHasItsTurn() throws Exception {
		BlockPos spawn = world.func_175694_M();
		// & ~15 rounds down to the chunk's corner: 37 gives 32, -5 gives -16.
		int x = spawn.func_177958_n() & ~15, z = spawn.func_177952_p() & ~15;
		// farmland dries by one on each random tick: 4096 draws reach each block of a section once,
		// also in a section made after the chunk (y 192-207)
		game.send("join bob", "/weather clear", "/gamerule randomTickSpeed 4096");
		int[] heights = {64, 71, 79, 192, 199, 207};
		for (int y : heights)
			game.send("setblock " + (x + 3) + " " + (y + 1) + " " + (z + 5) + " air", "setblock " + (x + 3) + " " + y + " " + (z + 5) + " farmland 7");
		// One tick at 4096 draws, then speed 0, so the check sees the state after exactly that
		// tick.
		game.send("tick 1", "/save-all", "/gamerule randomTickSpeed 0");
		for (int y : heights)
			assertEquals("minecraft:farmland[moisture=6]", world.func_180495_p(new BlockPos(x + 3, y, z + 5)).toString(), "y " + y);
		assertTrue(game.text().contains("Saved the world"), game.text());
		// winter rain: each chunk has one column a 16 ticks snowed or frozen over, anywhere in it
		game.send("biome Ice Plains", "/seasons set season winter", "/weather rain");
		String[] before = tops(x, z);
		game.send("tick 128");
		String[] after = tops(x, z);
		int[] changed = new int[9];
		boolean offFirstRow = false;
		for (int i = 0; i < before.length; i++)
			if (!before[i].equals(after[i])) {
				// i >> 8 is the chunk index, 0 to 8; i & 255 of 16 or more means a z offset above
				// 0, so the column is off the chunk's first row.
				changed[i >> 8]++;
				offFirstRow |= (i & 255) >= 16;
			}
		// 128 ticks at one column per 16 ticks allow at most 8 changes per chunk.
		for (int each : changed)
			assertTrue(each <= 8, java.util.Arrays.toString(changed));
		assertTrue(offFirstRow, java.util.Arrays.toString(changed));
	}

	/** The top two blocks of each column of the 3 x 3 chunks around the one at x z, chunk by chunk. */
	private static String[] tops(int x, int z) {
		String[] tops = new String[9 * 256];
		for (int i = 0; i < tops.length; i++) {
			// Chunk c = i >> 8 sits at (c % 3 - 1, c / 3 - 1) chunks from x z; for i = 0 this is x
			// - 16, z - 16, and c = 4 is the chunk at x z itself.
			BlockPos top = world.func_175725_q(new BlockPos(x + (i >> 8) % 3 * 16 - 16 + (i & 15), 0, z + (i >> 8) / 3 * 16 - 16 + (i >> 4 & 15)));
			tops[i] = world.func_180495_p(top) + " " + world.func_180495_p(top.func_177977_b());
		}
		return tops;
	}
}
