// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.ISaveFormat: a folder of saves.
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveFormat {
	/** getName */
	String func_154333_a();

	/** getSaveLoader */
	ISaveHandler func_75804_a(String folder, boolean storePlayerdata);

	/** getWorldInfo */
	WorldInfo func_75803_c(String folder);

	/** deleteWorldDirectory */
	boolean func_75802_e(String folder);

	/** canLoadWorld */
	boolean func_90033_f(String folder);

	/** isOldMapFormat */
	boolean func_75801_b(String folder);

	/** convertMapFormat */
	boolean func_75805_a(String folder, net.minecraft.util.IProgressUpdate progress);

	/** getFile */
	File func_180014_b(String folder);
}
