// Stand-in for the save format a client asks for as net.minecraft.world.storage.AnvilSaveConverter
package net.minecraft.world.storage;

import java.io.File;

public class AnvilSaveConverter extends net.minecraft.world.chunk.storage.AnvilSaveConverter {
	public AnvilSaveConverter(File savesDirectory) {
		super(savesDirectory);
	}
}
