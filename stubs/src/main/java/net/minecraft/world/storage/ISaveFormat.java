// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.ISaveFormat: a folder of saves.
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveFormat {

	/** getSaveLoader */
	ISaveHandler func_75804_a(String folder, boolean storePlayerdata);

	/** isOldMapFormat */
	boolean func_75801_b(String folder);

	/** convertMapFormat */
	boolean func_75805_a(String folder, net.minecraft.util.IProgressUpdate progress);

}
