// Stand-in for Minecraft 1.8.9's net.minecraft.util.ReportedException: an unchecked wrapper for a crash report.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException {
	private final CrashReport theReportedExceptionCrashReport;

	public ReportedException(CrashReport report) {
		super(report.func_71501_a(), report.func_71505_b());
		this.theReportedExceptionCrashReport = report;
	}

	/** getCrashReport */
	public CrashReport func_71575_a() {
		return theReportedExceptionCrashReport;
	}
}
