package host;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.concurrent.SynchronousQueue;

/**
 * Starts the launcher in the test's working directory: in this JVM on another thread (send lines,
 * look at the game between them) or as a new process. Output (stdout and stderr) is collected.
 */
final class Game {
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final SynchronousQueue<String> lines = new SynchronousQueue<String>();
	private final Thread thread;
	private Throwable failure;

	/** Deletes config/, world/, saves/, resourcepacks/ and ops.txt of an earlier start. */
	static void clean() throws IOException {
		for (String dir : new String[]{"config", "world", "saves", "resourcepacks", "ops.txt"})
			if (new File(dir).exists())
				try (java.util.stream.Stream<java.nio.file.Path> s = Files.walk(new File(dir).toPath())) {
					s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
				}
	}

	Game(final boolean client) throws Exception {
		final PrintStream stdout = System.out, stderr = System.err;
		System.setOut(new PrintStream(tee(stdout), true));
		System.setErr(new PrintStream(tee(stderr), true));
		thread = new Thread(() -> {
			try {
				Launcher.run(client, new BufferedReader(new StringReader("")) {
					public String readLine() {
						try {
							return lines.take();
						} catch (InterruptedException e) {
							return null;
						}
					}
				});
			} catch (Throwable t) {
				failure = t;
			}
		}, "Launcher");
		thread.start();
	}

	/** Gives each line and waits until the launcher has done it. */
	Game send(String... each) throws Exception {
		for (String line : each) {
			put(line);
			if (line.equals("stop")) {
				thread.join(60000);
				break;
			}
			put("");
		}
		return this;
	}

	private void put(String line) throws Exception {
		while (!lines.offer(line, 100, java.util.concurrent.TimeUnit.MILLISECONDS))
			if (!thread.isAlive())
				throw new AssertionError("The launcher ended:\n" + text(), failure);
	}

	String text() {
		synchronized (out) {
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	private OutputStream tee(final PrintStream to) {
		return new OutputStream() {
			public void write(int b) {
				write(new byte[]{(byte) b}, 0, 1);
			}

			public void write(byte[] b, int off, int len) {
				to.write(b, off, len);
				synchronized (out) {
					out.write(b, off, len);
				}
			}
		};
	}

	/** The class path of the processes that process starts (e.g. with the mods packed as a zip). */
	static String classPath = System.getProperty("java.class.path");

	/** Runs the launcher as a new process on the lines; returns its output. */
	static String process(String mode, String... lines) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath, "host.Launcher", mode).redirectErrorStream(true).start();
		try (OutputStream in = p.getOutputStream()) {
			in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try (InputStream from = p.getInputStream()) {
			byte[] buf = new byte[8192];
			for (int n; (n = from.read(buf)) > 0;)
				text.write(buf, 0, n);
		}
		p.waitFor();
		return new String(text.toByteArray(), StandardCharsets.UTF_8);
	}
}
