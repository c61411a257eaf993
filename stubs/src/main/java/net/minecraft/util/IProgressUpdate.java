// Stand-in for Minecraft 1.8.9's net.minecraft.util.IProgressUpdate: receives progress of long work.
package net.minecraft.util;

public interface IProgressUpdate {
	/** displaySavingString */
	void func_73720_a(String message);

	/** displayLoadingString */
	void func_73719_c(String message);

}
