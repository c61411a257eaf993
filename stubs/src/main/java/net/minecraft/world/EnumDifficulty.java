// Stand-in for Minecraft 1.8.9's net.minecraft.world.EnumDifficulty: the game difficulty.
package net.minecraft.world;

public enum EnumDifficulty {
	PEACEFUL(0, "options.difficulty.peaceful"),
	EASY(1, "options.difficulty.easy"),
	NORMAL(2, "options.difficulty.normal"),
	HARD(3, "options.difficulty.hard");

	private final int id;
	private final String key;

	EnumDifficulty(int id, String key) {
		this.id = id;
		this.key = key;
	}

	/** getDifficultyId */
	public int func_151525_a() {
		return id;
	}

	/** getDifficultyEnum */
	public static EnumDifficulty func_151523_a(int id) {
		for (EnumDifficulty d : values()) if (d.id == id) return d;
		// Negative ids map by their absolute value here, while the game throws for them.
		return values()[Math.abs(id) % values().length];
	}
}
