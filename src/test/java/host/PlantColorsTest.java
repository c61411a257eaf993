/*
 * Plays a client world and checks the grass and foliage colours the biome colour helper returns
 * for a desert in winter and a jungle in summer. It then runs /seasons colors with c, r and x and
 * reads back the grass workbook written to the config folder. Finally it puts an edited copy of
 * that workbook into a resource pack, reloads resources and expects Jungle's summer grass to
 * follow the pack. The shared static game lets colors return only the output of its own commands.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeColorHelper;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.Test;

/** Job 18: grass and leaves take the season's colour from the workbooks; /seasons colors writes them. */
class PlantColorsTest {
	static Game game;

	/**
	 * Records the output length before sending, so the returned text holds only what these lines
	 * printed.
	 */
	static String colors(String... lines) throws Exception {
		int from = game.text().length();
		return game.send(lines).text().substring(from);
	}

	/** The grass workbook written to the config folder, a line "plant biome seasons..." per row. */
	static List<String> grassWorkbook() throws Exception {
		List<String> rows = new ArrayList<String>();
		try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream("config/Seasons/seasonalGrassColors.xls"))) {
			for (Row row : book.getSheetAt(0)) {
				StringBuilder line = new StringBuilder();
				// Reads the first six cells of each row; a missing cell formats as an empty
				// string, so trim drops trailing blanks and a row with no colours, such as
				// Desert's, becomes "* Desert".
				for (int i = 0; i < 6; i++)
					line.append(i > 0 ? " " : "").append(new DataFormatter().formatCellValue(row.getCell(i)));
				rows.add(line.toString().trim());
			}
		}
		return rows;
	}

	@Test
	void seasonalColoursAndWorkbooks() throws Exception {
		Game.clean();
		game = new Game(true).send("play", "biome Desert", "/seasons set season winter");
		BlockPos pos = Launcher.mc.field_71439_g.func_180425_c();
		assertEquals(0x9fae8a, BiomeColorHelper.func_180286_a(Launcher.mc.field_71441_e, pos));
		assertEquals(0x8e8a60, BiomeColorHelper.func_180287_b(Launcher.mc.field_71441_e, pos));
		game.send("biome Jungle", "/seasons set season summer");
		assertEquals(0x59c93c, BiomeColorHelper.func_180286_a(Launcher.mc.field_71441_e, pos));
		assertEquals(0x30bb0b, BiomeColorHelper.func_180287_b(Launcher.mc.field_71441_e, pos));

		String saved = "[CHAT] Finished saving seasonal  color files to config folder.";
		assertTrue(colors("/seasons colors c").contains(saved));
		List<String> rows = grassWorkbook();
		assertEquals("plant biome Spring Summer Autumn Winter", rows.get(0));
		assertEquals("* *", rows.get(1).substring(0, 3));
		// With option c, Desert follows the "* *" row at index 2; option r below reorders the rows
		// so that Ice Plains is there and Desert moves to index 5.
		assertEquals("* Desert", rows.get(2));
		// Jungle's Autumn colour differs from its other three, and at least one row names a
		// minecraft: plant for Desert.
		assertTrue(rows.contains("* Jungle 0x59c93c 0x59c93c 0x64c73f 0x59c93c") && rows.stream().anyMatch(r -> r.matches("minecraft:\\S+ Desert")), rows.toString());
		assertTrue(colors("/seasons colors r").contains(saved));
		rows = grassWorkbook();
		assertEquals("* Ice Plains", rows.get(2));
		assertEquals("* Desert", rows.get(5));
		// An unknown option prints the usage line instead of the saved message.
		assertTrue(colors("/seasons colors x").contains("[CHAT] seasons colors ['r' = prints real elements before unknown ones]"));

		// a resource pack added later changes Jungle's summer grass; a resource reload takes it
		File pack = new File("resourcepacks/mine/assets/seasonsmod/textures/colormap/seasonalGrassColors.xls");
		pack.getParentFile().mkdirs();
		try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream("config/Seasons/seasonalGrassColors.xls"))) {
			for (Row row : book.getSheetAt(0))
				if (row.getCell(1) != null && row.getCell(1).toString().equals("Jungle"))
					row.createCell(3).setCellValue("0x123456");
			book.write(pack);
		}
		game.send("reload");
		assertEquals(0x123456, BiomeColorHelper.func_180286_a(Launcher.mc.field_71441_e, pos));
		game.send("stop");
	}
}
