// Stand-in for Minecraft 1.8.9's net.minecraft.crash.CrashReport: a description, the cause and categories of details, written out as text
package net.minecraft.crash;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ReportedException;

public class CrashReport {
	private final String description;
	private final Throwable cause;
	private final List<CrashReportCategory> crashReportSections = new ArrayList<CrashReportCategory>();

	public CrashReport(String description, Throwable cause) {
		this.description = description;
		this.cause = cause;
	}

	/** makeCrashReport: the report a ReportedException carries, or a new one */
	public static CrashReport func_85055_a(Throwable cause, String description) {
		if (cause instanceof ReportedException) return ((ReportedException) cause).func_71575_a();
		return new CrashReport(description, cause);
	}

	/** makeCategory */
	public CrashReportCategory func_85058_a(String name) {
		CrashReportCategory c = new CrashReportCategory(this, name);
		this.crashReportSections.add(c);
		return c;
	}

	/** getDescription */
	public String func_71501_a() {
		return this.description;
	}

	/** getCrashCause */
	public Throwable func_71505_b() {
		return this.cause;
	}

	/** getCauseStackTraceOrString */
	public String func_71498_d() {
		StringWriter sw = new StringWriter();
		if (this.cause != null) this.cause.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/** getCompleteReport */
	public String func_71502_e() {
		// Vanilla's full report also carries a comment, the time and system details; this one
		// holds only the header, description, stack trace and added categories.
		StringBuilder sb = new StringBuilder();
		sb.append("---- Minecraft Crash Report ----\n");
		sb.append("Description: ").append(this.description).append("\n\n");
		sb.append(this.func_71498_d());
		for (CrashReportCategory c : this.crashReportSections) {
			sb.append("\n\n");
			c.func_85072_a(sb);
		}
		sb.append("\n");
		return sb.toString();
	}

}
