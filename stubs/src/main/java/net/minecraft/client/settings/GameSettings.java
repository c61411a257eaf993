// Stand-in for Minecraft 1.8.9's net.minecraft.client.settings.GameSettings: the client's options
// (kept in memory).
package net.minecraft.client.settings;

import net.minecraft.world.EnumDifficulty;

public class GameSettings {
	/** renderDistanceChunks */
	public int field_151451_c = 12;
	/** difficulty */
	public EnumDifficulty field_74318_M = EnumDifficulty.NORMAL;
	/** hideGUI */
	public boolean field_74319_N;
	/** language */
	public String field_74363_ab = "en_US";
}
