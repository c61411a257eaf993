// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.storage.AnvilSaveConverter: the save folder format used by the game
package net.minecraft.world.chunk.storage;

import java.io.File;

import net.minecraft.world.storage.SaveFormatOld;

public class AnvilSaveConverter extends SaveFormatOld {
	public AnvilSaveConverter(File savesDirectory) {
		super(savesDirectory);
	}

}
