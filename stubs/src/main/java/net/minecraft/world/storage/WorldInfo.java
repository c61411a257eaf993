// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.WorldInfo: a world's level data, kept in level.dat
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class WorldInfo {
	private long randomSeed;
	private WorldType terrainType = WorldType.field_77137_b;
	private String generatorOptions = "";
	private int spawnX;
	private int spawnY;
	private int spawnZ;
	private long totalTime;
	private long worldTime;
	private long lastTimePlayed;
	private long sizeOnDisk;
	private NBTTagCompound playerTag;
	private int dimension;
	private String levelName;
	private int saveVersion;
	private int cleanWeatherTime;
	private boolean raining;
	private int rainTime;
	private boolean thundering;
	private int thunderTime;
	private WorldSettings.GameType theGameType;
	private boolean mapFeaturesEnabled;
	private boolean hardcore;
	private boolean allowCommands;
	private boolean initialized;
	private EnumDifficulty difficulty;
	private boolean difficultyLocked;
	private GameRules theGameRules = new GameRules();

	protected WorldInfo() {
	}

	public WorldInfo(NBTTagCompound nbt) {
		this.randomSeed = nbt.func_74763_f("RandomSeed");
		if (nbt.func_150297_b("generatorName", 8)) {
			// The game also maps a versioned world type through the stored generatorVersion, so a
			// default world saved with version 0 reads back as the legacy default type. This stub
			// keeps the named type as it is.
			WorldType type = WorldType.func_77130_a(nbt.func_74779_i("generatorName"));
			this.terrainType = type == null ? WorldType.field_77137_b : type;
			if (nbt.func_150297_b("generatorOptions", 8)) this.generatorOptions = nbt.func_74779_i("generatorOptions");
		}
		this.theGameType = WorldSettings.GameType.func_77146_a(nbt.func_74762_e("GameType"));
		this.mapFeaturesEnabled = nbt.func_150297_b("MapFeatures", 99) ? nbt.func_74767_n("MapFeatures") : true;
		this.spawnX = nbt.func_74762_e("SpawnX");
		this.spawnY = nbt.func_74762_e("SpawnY");
		this.spawnZ = nbt.func_74762_e("SpawnZ");
		this.totalTime = nbt.func_74763_f("Time");
		this.worldTime = nbt.func_150297_b("DayTime", 99) ? nbt.func_74763_f("DayTime") : this.totalTime;
		this.lastTimePlayed = nbt.func_74763_f("LastPlayed");
		this.sizeOnDisk = nbt.func_74763_f("SizeOnDisk");
		this.levelName = nbt.func_74779_i("LevelName");
		this.saveVersion = nbt.func_74762_e("version");
		this.cleanWeatherTime = nbt.func_74762_e("clearWeatherTime");
		this.rainTime = nbt.func_74762_e("rainTime");
		this.raining = nbt.func_74767_n("raining");
		this.thunderTime = nbt.func_74762_e("thunderTime");
		this.thundering = nbt.func_74767_n("thundering");
		this.hardcore = nbt.func_74767_n("hardcore");
		this.initialized = nbt.func_150297_b("initialized", 99) ? nbt.func_74767_n("initialized") : true;
		this.allowCommands = nbt.func_150297_b("allowCommands", 99) ? nbt.func_74767_n("allowCommands") : this.theGameType == WorldSettings.GameType.CREATIVE;
		if (nbt.func_150297_b("Player", 10)) {
			this.playerTag = nbt.func_74775_l("Player");
			this.dimension = this.playerTag.func_74762_e("Dimension");
		}
		// The game also reads the world border's centre, size, warning and damage keys from this
		// tag. This stub ignores them and writes none of them in updateTagCompound.
		if (nbt.func_150297_b("GameRules", 10)) this.theGameRules.func_82768_a(nbt.func_74775_l("GameRules"));
		if (nbt.func_150297_b("Difficulty", 99)) this.difficulty = EnumDifficulty.func_151523_a(nbt.func_74771_c("Difficulty"));
		if (nbt.func_150297_b("DifficultyLocked", 1)) this.difficultyLocked = nbt.func_74767_n("DifficultyLocked");
	}

	public WorldInfo(WorldSettings settings, String name) {
		this.func_176127_a(settings);
		this.levelName = name;
		this.difficulty = EnumDifficulty.NORMAL;
		this.initialized = false;
	}

	/** populateFromWorldSettings */
	public void func_176127_a(WorldSettings settings) {
		this.randomSeed = settings.func_77160_d();
		this.theGameType = settings.func_77162_e();
		this.mapFeaturesEnabled = settings.func_77164_g();
		this.hardcore = settings.func_77158_f();
		this.terrainType = settings.func_77165_h();
		this.generatorOptions = settings.func_82749_j();
		this.allowCommands = settings.func_77163_i();
	}

	public WorldInfo(WorldInfo other) {
		this.randomSeed = other.randomSeed;
		this.terrainType = other.terrainType;
		this.generatorOptions = other.generatorOptions;
		this.theGameType = other.theGameType;
		this.mapFeaturesEnabled = other.mapFeaturesEnabled;
		this.spawnX = other.spawnX;
		this.spawnY = other.spawnY;
		this.spawnZ = other.spawnZ;
		this.totalTime = other.totalTime;
		this.worldTime = other.worldTime;
		this.lastTimePlayed = other.lastTimePlayed;
		this.sizeOnDisk = other.sizeOnDisk;
		this.playerTag = other.playerTag;
		this.dimension = other.dimension;
		this.levelName = other.levelName;
		this.saveVersion = other.saveVersion;
		this.rainTime = other.rainTime;
		this.raining = other.raining;
		this.thunderTime = other.thunderTime;
		this.thundering = other.thundering;
		this.hardcore = other.hardcore;
		this.allowCommands = other.allowCommands;
		this.initialized = other.initialized;
		this.theGameRules = other.theGameRules;
		this.difficulty = other.difficulty;
		this.difficultyLocked = other.difficultyLocked;
	}

	/** getNBTTagCompound */
	public NBTTagCompound func_76066_a() {
		NBTTagCompound nbt = new NBTTagCompound();
		this.updateTagCompound(nbt, this.playerTag);
		return nbt;
	}

	/** cloneNBTCompound (with the given player's data) */
	public NBTTagCompound func_76082_a(NBTTagCompound player) {
		NBTTagCompound nbt = new NBTTagCompound();
		this.updateTagCompound(nbt, player);
		return nbt;
	}

	private void updateTagCompound(NBTTagCompound nbt, NBTTagCompound player) {
		nbt.func_74772_a("RandomSeed", randomSeed);
		nbt.func_74778_a("generatorName", terrainType.func_77127_a());
		// The game writes the world type's own generator version here, but this stub always writes
		// 0. For example, the game would read a "default" world saved by this stub back as the
		// legacy default type.
		nbt.func_74768_a("generatorVersion", 0);
		nbt.func_74778_a("generatorOptions", generatorOptions == null ? "" : generatorOptions);
		nbt.func_74768_a("GameType", theGameType == null ? 0 : theGameType.func_77148_a());
		nbt.func_74757_a("MapFeatures", mapFeaturesEnabled);
		nbt.func_74768_a("SpawnX", spawnX);
		nbt.func_74768_a("SpawnY", spawnY);
		nbt.func_74768_a("SpawnZ", spawnZ);
		nbt.func_74772_a("Time", totalTime);
		nbt.func_74772_a("DayTime", worldTime);
		nbt.func_74772_a("SizeOnDisk", sizeOnDisk);
		nbt.func_74772_a("LastPlayed", System.currentTimeMillis());
		nbt.func_74778_a("LevelName", levelName == null ? "" : levelName);
		// The game writes the saveVersion field, which its Anvil save handler sets to 19133 before
		// saving. This stub always writes 19133, so a saveVersion read from a file is never
		// written back.
		nbt.func_74768_a("version", 19133);
		nbt.func_74768_a("clearWeatherTime", cleanWeatherTime);
		nbt.func_74768_a("rainTime", rainTime);
		nbt.func_74757_a("raining", raining);
		nbt.func_74768_a("thunderTime", thunderTime);
		nbt.func_74757_a("thundering", thundering);
		nbt.func_74757_a("hardcore", hardcore);
		nbt.func_74757_a("allowCommands", allowCommands);
		nbt.func_74757_a("initialized", initialized);
		if (difficulty != null) nbt.func_74774_a("Difficulty", (byte) difficulty.func_151525_a());
		nbt.func_74757_a("DifficultyLocked", difficultyLocked);
		nbt.func_74782_a("GameRules", theGameRules.func_82770_a());
		if (player != null) nbt.func_74782_a("Player", player);
	}

	/** getSeed */
	public long func_76063_b() {
		return randomSeed;
	}

	/** getSpawnX */
	public int func_76079_c() {
		return spawnX;
	}

	/** getSpawnY */
	public int func_76075_d() {
		return spawnY;
	}

	/** getSpawnZ */
	public int func_76074_e() {
		return spawnZ;
	}

	/** setSpawn */
	public void func_176143_a(BlockPos pos) {
		this.spawnX = pos.func_177958_n();
		this.spawnY = pos.func_177956_o();
		this.spawnZ = pos.func_177952_p();
	}

	/** getWorldTotalTime */
	public long func_82573_f() {
		return totalTime;
	}

	/** setWorldTotalTime */
	public void func_82572_b(long time) {
		this.totalTime = time;
	}

	/** getWorldTime */
	public long func_76073_f() {
		return worldTime;
	}

	/** setWorldTime */
	public void func_76068_b(long time) {
		this.worldTime = time;
	}

	/** getLastTimePlayed */
	public long func_76057_l() {
		return lastTimePlayed;
	}

	/** getPlayerNBTTagCompound */
	public NBTTagCompound func_76072_h() {
		return playerTag;
	}

	/** getWorldName */
	public String func_76065_j() {
		return levelName;
	}

	/** setWorldName */
	public void func_76062_a(String name) {
		this.levelName = name;
	}

	/** getSaveVersion */
	public int func_76088_k() {
		return saveVersion;
	}

	/** isThundering */
	public boolean func_76061_m() {
		return thundering;
	}

	/** setThundering */
	public void func_76069_a(boolean thundering) {
		this.thundering = thundering;
	}

	/** getThunderTime */
	public int func_76071_n() {
		return thunderTime;
	}

	/** setThunderTime */
	public void func_76090_f(int time) {
		this.thunderTime = time;
	}

	/** isRaining */
	public boolean func_76059_o() {
		return raining;
	}

	/** setRaining */
	public void func_76084_b(boolean raining) {
		this.raining = raining;
	}

	/** getRainTime */
	public int func_76083_p() {
		return rainTime;
	}

	/** setRainTime */
	public void func_76080_g(int time) {
		this.rainTime = time;
	}

	/** getCleanWeatherTime */
	public int func_176133_A() {
		return cleanWeatherTime;
	}

	/** setCleanWeatherTime */
	public void func_176142_i(int time) {
		this.cleanWeatherTime = time;
	}

	/** getGameType */
	public WorldSettings.GameType func_76077_q() {
		return theGameType;
	}

	/** isMapFeaturesEnabled */
	public boolean func_76089_r() {
		return mapFeaturesEnabled;
	}

	/** setGameType */
	public void func_76060_a(WorldSettings.GameType type) {
		this.theGameType = type;
	}

	/** isHardcoreModeEnabled */
	public boolean func_76093_s() {
		return hardcore;
	}

	/** getTerrainType */
	public WorldType func_76067_t() {
		return terrainType;
	}

	/** getGeneratorOptions */
	public String func_82571_y() {
		return generatorOptions;
	}

	/** areCommandsAllowed */
	public boolean func_76086_u() {
		return allowCommands;
	}

	/** setAllowCommands */
	public void func_176121_c(boolean allow) {
		this.allowCommands = allow;
	}

	/** isInitialized */
	public boolean func_76070_v() {
		return initialized;
	}

	/** setServerInitialized */
	public void func_76091_d(boolean initialized) {
		this.initialized = initialized;
	}

	/** getGameRulesInstance */
	public GameRules func_82574_x() {
		return theGameRules;
	}

	/** getDifficulty */
	public EnumDifficulty func_176130_y() {
		return difficulty;
	}

	/** setDifficulty */
	public void func_176144_a(EnumDifficulty difficulty) {
		this.difficulty = difficulty;
	}

	/** isDifficultyLocked */
	public boolean func_176123_z() {
		return difficultyLocked;
	}

}
