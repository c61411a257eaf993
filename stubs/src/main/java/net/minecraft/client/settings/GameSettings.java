// Stand-in for Minecraft 1.8.9's net.minecraft.client.settings.GameSettings: the client's options
// (kept in memory).
package net.minecraft.client.settings;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.world.EnumDifficulty;

public class GameSettings {
	/** renderDistanceChunks */
	public int field_151451_c = 12;
	/** difficulty */
	public EnumDifficulty field_74318_M = EnumDifficulty.NORMAL;
	/** hideGUI */
	public boolean field_74319_N;
	/** pauseOnLostFocus */
	public boolean field_82881_y = true;
	/** language */
	public String field_74363_ab = "en_US";
	protected Minecraft field_74317_L;
	private final File field_74354_ai;

	public GameSettings(Minecraft mcIn, File optionsDir) {
		this.field_74317_L = mcIn;
		this.field_74354_ai = new File(optionsDir, "options.txt");
	}
}
