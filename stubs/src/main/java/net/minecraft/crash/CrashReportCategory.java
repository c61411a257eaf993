// Stand-in for Minecraft 1.8.9's net.minecraft.crash.CrashReportCategory: a titled list of name: value details in a crash report
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReportCategory {
	private final String name;
	private final List<String[]> children = new ArrayList<String[]>();

	public CrashReportCategory(CrashReport report, String name) {
		this.name = name;
	}

	/** addCrashSection */
	public void func_71507_a(String key, Object value) {
		this.children.add(new String[] {key, String.valueOf(value)});
	}

	/** appendToStringBuilder */
	public void func_85072_a(StringBuilder sb) {
		sb.append("-- ").append(this.name).append(" --\n");
		sb.append("Details:");
		for (String[] c : this.children) sb.append("\n\t").append(c[0]).append(": ").append(c[1]);
	}
}
