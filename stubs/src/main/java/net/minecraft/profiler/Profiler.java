// Stand-in for Minecraft 1.8.9's net.minecraft.profiler.Profiler: named timing sections
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class Profiler {
	/** profilingEnabled */
	public boolean field_76327_a;
	private final Deque<String> sections = new ArrayDeque<String>();
	private final Deque<Long> starts = new ArrayDeque<Long>();
	private final Map<String, Long> profilingMap = new HashMap<String, Long>();

	public Profiler() {
	}

	/** startSection */
	public void func_76320_a(String name) {
		// Tracks the path even while disabled, whereas Minecraft's profiler ignores starting and
		// ending sections entirely then.
		String path = sections.isEmpty() ? name : sections.peek() + "." + name;
		sections.push(path);
		starts.push(System.nanoTime());
	}

	/** endSection */
	public void func_76319_b() {
		if (sections.isEmpty()) return;
		String path = sections.pop();
		long start = starts.pop();
		if (field_76327_a) {
			Long old = profilingMap.get(path);
			profilingMap.put(path, (old == null ? 0L : old) + System.nanoTime() - start);
		}
	}

	/** endStartSection */
	public void func_76318_c(String name) {
		func_76319_b();
		func_76320_a(name);
	}

}
