/*
 * Builds a throwaway layout beside the working directory: two client saves that should be listed,
 * one that should not, a server world and a Seasons config folder. It then opens a SeasonCleaner
 * over this layout and checks its client, server and config groups. Only Alpha and the config
 * entry are ticked before deleteSelected runs. The final checks show that Alpha's SeasonsData.dat
 * files and the config folder are gone, while Alpha's level.dat, Beta and the world stay.
 * recursiveDelete wipes the layout first, and wipes it again once every check has passed.
 */
package zalrano.seasons.cleanup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/** The cleaner lists the folders under its working directory and deletes only the ticked ones (needs a display, e.g. xvfb-run). */
class SeasonCleanerTest {
	static File file(String path) throws Exception {
		File f = new File(path);
		// Parent folders are made as needed, and an existing file is left as it is.
		f.getParentFile().mkdirs();
		f.createNewFile();
		return f;
	}

	static List<String> names(List<SeasonCleaner.FileCheckBox> boxes) {
		List<String> names = new ArrayList<String>();
		for (SeasonCleaner.FileCheckBox box : boxes) names.add(box.getText());
		return names;
	}

	@Test
	void listsAndDeletesTheTickedEntries() throws Exception {
		Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
		// the working directory is target/test-run: client saves in ../saves, server worlds in ../*, ../config/Seasons
		String[] made = {"../saves/Alpha", "../saves/Beta", "../saves/Plain", "../cleaner-world", "../config/Seasons"};
		for (String each : made) SeasonCleaner.recursiveDelete(new File(each), new ArrayList<File>());
		File alpha = file("../saves/Alpha/SeasonsData.dat"), alphaDim = file("../saves/Alpha/DIM-1/SeasonsData.dat");
		File alphaLevel = file("../saves/Alpha/level.dat"), beta = file("../saves/Beta/SeasonsData.dat");
		file("../saves/Plain/level.dat");
		File world = file("../cleaner-world/SeasonsData.dat"), config = file("../config/Seasons/Seasons.cfg");

		SeasonCleaner cleaner = new SeasonCleaner();
		try {
			assertEquals("The Seasons Mod Data Cleaner", cleaner.getTitle());
			assertTrue(names(cleaner.client).contains("Alpha") && names(cleaner.client).contains("Beta"), names(cleaner.client).toString());
			assertFalse(names(cleaner.client).contains("Plain"));
			assertTrue(names(cleaner.server).contains("cleaner-world"), names(cleaner.server).toString());
			assertEquals(1, cleaner.config.size());
			// Canonical forms are compared because the cleaner's path and ../config/Seasons can
			// name the same folder with different spellings.
			assertEquals(config.getParentFile().getCanonicalFile(), cleaner.config.get(0).file.getCanonicalFile());

			for (ArrayList<SeasonCleaner.FileCheckBox> group : cleaner.combined)
				for (SeasonCleaner.FileCheckBox box : group)
					box.setSelected(box.getText().equals("Alpha") || box == cleaner.config.get(0));
			ArrayList<File> fails = new ArrayList<File>();
			assertTrue(cleaner.deleteSelected(fails));
			assertTrue(fails.isEmpty());
		} finally {
			// Placed in finally, so the window is disposed even when an assertion above fails.
			cleaner.dispose();
		}
		assertFalse(alpha.exists());
		assertFalse(alphaDim.exists());
		assertFalse(config.getParentFile().exists());
		assertTrue(alphaLevel.exists() && beta.exists() && world.exists());
		for (String each : made) SeasonCleaner.recursiveDelete(new File(each), new ArrayList<File>());
	}
}
