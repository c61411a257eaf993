// Stand-in for PML's DependencyHelperAPI: external libraries for mods. Nothing is downloaded; a
// dependency whose jar is already on the class path is "predownloaded" and is prepared as a zip
// holding <name>-<version>/<name>-<version>.jar.
package zalrano.partial.api.providers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.CodeSource;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import zalrano.pml.implementorapi.ExternalDependency;

public class DependencyHelperAPI {
	/** Dependency name → a class of its jar, looked for on the class path. */
	private static final Map<String, String> knownOnClassPath = new HashMap<String, String>();
	static {
		knownOnClassPath.put("poi", "org.apache.poi.hssf.usermodel.HSSFWorkbook");
	}

	private final Map<String, File> prepared = new ConcurrentHashMap<String, File>();

	public Iterable<String> getAvailablePredownloadedExternalDependencyVersions(String name) {
		Class<?> probe = probe(name);
		if (probe == null)
			return Collections.<String>emptyList();
		String version = versionOf(name, probe);
		return version == null ? Collections.<String>emptyList() : Collections.singletonList(version);
	}

	public void prepareExternalDependency(ExternalDependency dependency, boolean unused) {
		String name = dependency.getName();
		Class<?> probe = probe(name);
		if (probe == null || !dependency.getVersion().equals(versionOf(name, probe)))
			throw new IllegalStateException("dependency " + name + " " + dependency.getVersion() + " is not on the class path, and nothing is downloaded");
		String base = name + "-" + dependency.getVersion();
		File zip = new File(new File(new File(System.getProperty("java.io.tmpdir"), "pml-dependencies"), base), base + ".zip");
		if (!zip.isFile()) {
			try {
				writeZip(jarOf(probe), base + "/" + base + ".jar", zip);
			} catch (IOException e) {
				throw new RuntimeException("could not prepare dependency " + base, e);
			}
		}
		this.prepared.put(key(dependency), zip);
	}

	public boolean isPreparedExternalDependencyReady(ExternalDependency dependency) {
		return this.prepared.containsKey(key(dependency));
	}

	/** Preparing is done at once, so this only checks that it was. */
	public void waitForPreparedExternalDependency(ExternalDependency dependency) {
		getPreparedExternalDependencyAsFile(dependency);
	}

	public File getPreparedExternalDependencyAsFile(ExternalDependency dependency) {
		File zip = this.prepared.get(key(dependency));
		if (zip == null)
			throw new IllegalStateException("dependency " + key(dependency) + " was not prepared");
		return zip;
	}

	/**
	 * Adds file to loader when that is a URLClassLoader that lets it; otherwise nothing (the
	 * dependency's classes are on the class path already).
	 */
	public void addPreparedExternalDependencyComponentToClassLoader(File file, ClassLoader loader, ExternalDependency dependency) {
		if (!(loader instanceof URLClassLoader))
			return;
		try {
			URL url = file.toURI().toURL();
			for (URL each : ((URLClassLoader) loader).getURLs())
				if (each.equals(url))
					return;
			Method addURL;
			try {
				addURL = loader.getClass().getMethod("addURL", URL.class);
			} catch (NoSuchMethodException notPublic) {
				addURL = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
				addURL.setAccessible(true);
			}
			addURL.invoke(loader, url);
		} catch (Exception e) {
			// a loader that cannot take it sees the class path copy
		}
	}

	private static String key(ExternalDependency dependency) {
		return dependency.getName() + "-" + dependency.getVersion();
	}

	private static Class<?> probe(String name) {
		String className = knownOnClassPath.get(name);
		if (className == null)
			return null;
		try {
			return Class.forName(className, false, DependencyHelperAPI.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private static File jarOf(Class<?> probe) {
		CodeSource source = probe.getProtectionDomain().getCodeSource();
		if (source == null)
			return null;
		try {
			File file = new File(source.getLocation().toURI());
			return file.isFile() ? file : null;
		} catch (Exception e) {
			return null;
		}
	}

	private static String versionOf(String name, Class<?> probe) {
		Package p = probe.getPackage();
		if (p != null && p.getImplementationVersion() != null)
			return p.getImplementationVersion();
		File jar = jarOf(probe);
		if (jar == null)
			return null;
		Matcher m = Pattern.compile(Pattern.quote(name) + "-(.+)\\.jar").matcher(jar.getName());
		return m.matches() ? m.group(1) : null;
	}

	private static void writeZip(File jar, String entryName, File zip) throws IOException {
		if (jar == null)
			throw new IOException("the dependency's classes are not in a jar");
		zip.getParentFile().mkdirs();
		File partial = File.createTempFile("prepare", ".zip", zip.getParentFile());
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(partial));
		try {
			out.putNextEntry(new ZipEntry(entryName));
			InputStream in = new FileInputStream(jar);
			try {
				byte[] buffer = new byte[8192];
				for (int read = in.read(buffer); read != -1; read = in.read(buffer))
					out.write(buffer, 0, read);
			} finally {
				in.close();
			}
			out.closeEntry();
		} finally {
			out.close();
		}
		Files.move(partial.toPath(), zip.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
	}
}
