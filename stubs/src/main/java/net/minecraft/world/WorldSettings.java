// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldSettings: the settings a new world is made with.
package net.minecraft.world;

import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.world.storage.WorldInfo;

/**
 * Minecraft's version also holds a bonus-chest option; this stub has none.
 */
public final class WorldSettings {
	private final long seed;
	private final GameType theGameType;
	private final boolean mapFeaturesEnabled;
	private final boolean hardcoreEnabled;
	private final WorldType terrainType;
	private boolean commandsAllowed;
	private String worldName = "";

	public WorldSettings(long seed, GameType gameType, boolean mapFeatures, boolean hardcore, WorldType type) {
		this.seed = seed;
		this.theGameType = gameType;
		this.mapFeaturesEnabled = mapFeatures;
		this.hardcoreEnabled = hardcore;
		this.terrainType = type;
	}

	public WorldSettings(WorldInfo info) {
		this(info.func_76063_b(), info.func_76077_q(), info.func_76089_r(), info.func_76093_s(), info.func_76067_t());
	}

	/** enableCommands */
	public WorldSettings func_77166_b() {
		this.commandsAllowed = true;
		return this;
	}

	/** setWorldName (the generator options) */
	public WorldSettings func_82750_a(String name) {
		this.worldName = name;
		return this;
	}

	/** getSeed */
	public long func_77160_d() {
		return seed;
	}

	/** getGameType */
	public GameType func_77162_e() {
		return theGameType;
	}

	/** getHardcoreEnabled */
	public boolean func_77158_f() {
		return hardcoreEnabled;
	}

	/** isMapFeaturesEnabled */
	public boolean func_77164_g() {
		return mapFeaturesEnabled;
	}

	/** getTerrainType */
	public WorldType func_77165_h() {
		return terrainType;
	}

	/** areCommandsAllowed */
	public boolean func_77163_i() {
		return commandsAllowed;
	}

	/** getWorldName (the generator options) */
	public String func_82749_j() {
		return worldName;
	}

	/** The game modes. */
	public enum GameType {
		NOT_SET(-1, ""),
		SURVIVAL(0, "survival"),
		CREATIVE(1, "creative"),
		ADVENTURE(2, "adventure"),
		SPECTATOR(3, "spectator");

		final int id;
		final String name;

		GameType(int id, String name) {
			this.id = id;
			this.name = name;
		}

		/** getID */
		public int func_77148_a() {
			return id;
		}

		/** configurePlayerCapabilities */
		public void func_77147_a(PlayerCapabilities caps) {
			if (this == CREATIVE) {
				caps.field_75101_c = true;
				caps.field_75098_d = true;
				caps.field_75102_a = true;
			} else if (this == SPECTATOR) {
				caps.field_75101_c = true;
				caps.field_75098_d = false;
				caps.field_75102_a = true;
				caps.field_75100_b = true;
			} else {
				caps.field_75101_c = false;
				caps.field_75098_d = false;
				caps.field_75102_a = false;
				caps.field_75100_b = false;
			}
			caps.field_75099_e = !this.func_82752_c();
		}

		/** isAdventure (cannot change blocks) */
		public boolean func_82752_c() {
			return this == ADVENTURE || this == SPECTATOR;
		}

		/** getByID */
		public static GameType func_77146_a(int id) {
			for (GameType t : values()) if (t.id == id) return t;
			return SURVIVAL;
		}

	}
}
