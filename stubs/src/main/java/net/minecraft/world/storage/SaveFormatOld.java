// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.SaveFormatOld: a directory whose subfolders are world saves
package net.minecraft.world.storage;

import java.io.File;

import net.minecraft.util.IProgressUpdate;

public class SaveFormatOld implements ISaveFormat {
	/** savesDirectory */
	protected final File field_75808_a;

	public SaveFormatOld(File savesDirectory) {
		if (!savesDirectory.exists()) savesDirectory.mkdirs();
		this.field_75808_a = savesDirectory;
	}

	@Override
	public ISaveHandler func_75804_a(String folder, boolean storePlayerdata) {
		return new SaveHandler(this.field_75808_a, folder, storePlayerdata);
	}

	/**
	 * Unlike the game's version, which stops with false at the first file it cannot delete, this
	 * one ignores whether the children were deleted.
	 */
	private static boolean deleteFiles(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File c : children) deleteFiles(c);
		return file.delete() || !file.exists();
	}

	@Override
	public boolean func_75801_b(String folder) {
		return false;
	}

	@Override
	public boolean func_75805_a(String folder, IProgressUpdate progress) {
		return false;
	}

}
