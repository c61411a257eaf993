/*
 * Copies the mod's compiled classes into a mods/seasons folder and adds a lang file and a .slyl
 * file under assets/job16. It packs that folder as mods/seasons.zip and then starts a server
 * process twice, once with the zip and once with the folder in place of the classes directory on
 * the class path. Each run must print the mod's gamerule line and the usual save line, and nothing
 * from the .slyl file.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

import zalrano.seasons.SeasonsMod;

/** Job 16: the language files of a mod zip or folder reach the game; secret .slyl files are skipped. */
class LanguageTest {
	@Test
	void modZipsAndFoldersBringTheirLanguage() throws Exception {
		// The folder holding the compiled SeasonsMod class, found from its code source; its path
		// is swapped out of the class path later.
		Path classes = new File(SeasonsMod.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
		Path folder = new File("mods/seasons").toPath();
		Game.clean();
		// The folder is removed here because Game.clean does not touch mods; the reverse order
		// deletes children before their parents.
		if (folder.toFile().exists())
			try (java.util.stream.Stream<Path> s = Files.walk(folder)) {
				s.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		try (java.util.stream.Stream<Path> s = Files.walk(classes)) {
			for (Path p : (Iterable<Path>) s::iterator)
				if (p.toFile().isDirectory())
					Files.createDirectories(folder.resolve(classes.relativize(p).toString()));
				else
					Files.copy(p, folder.resolve(classes.relativize(p).toString()));
		}
		write(folder.resolve("assets/job16/slyl/en_US.slyl"), "commands.save.success=Saved by a secret file\n");
		write(folder.resolve("assets/job16/lang/en_US.lang"), "commands.gamerule.success=Rule changed by a mod's language file\n");
		File zip = new File("mods/seasons.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)); java.util.stream.Stream<Path> s = Files.walk(folder)) {
			for (Path p : (Iterable<Path>) s::iterator)
				if (!p.toFile().isDirectory()) {
					// Entry names are relative to the folder, so assets sit at the zip root, and
					// they use forward slashes whatever the platform's separator is.
					out.putNextEntry(new ZipEntry(folder.relativize(p).toString().replace(File.separatorChar, '/')));
					Files.copy(p, out);
				}
		}
		String classPath = Game.classPath;
		for (File mod : new File[]{zip, folder.toFile()}) {
			// The swap relies on the class path containing the classes folder's path string
			// exactly as it appears here.
			Game.classPath = classPath.replace(classes.toString(), mod.getAbsolutePath());
			String out = Game.process("server", "/gamerule randomTickSpeed 3", "/save-all", "stop");
			// The standard save message must still appear next to the mod's gamerule text, while
			// the .slyl text must not.
			assertTrue(out.contains("Rule changed by a mod's language file") && out.contains("Saved the world"), out);
			assertFalse(out.contains("secret"), out);
		}
		// Restores the shared static class path so that later process starts use the compiled
		// classes again.
		Game.classPath = classPath;
	}

	private static void write(Path file, String text) throws Exception {
		Files.createDirectories(file.getParent());
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}
}
