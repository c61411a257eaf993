/*
 * Keeps one WorldSettings per dimension id. The settings are created on first request by reading
 * the world's mod NBT compound, and the shared default template is written there first when the
 * compound is absent. They are written back on save or removal. addWorld serializes concurrent
 * loads of the same World through worldLookupLock and the loading collection, while getSettings2
 * only reads the table. WorldSettings extends ClientWorld with its option fields, their NBT round
 * trip through toNBT and getfromNBT, per-season block lists used by getFlower and getMushroom,
 * crop manager loading and the day-change test.
 */
package zalrano.seasons.world;

import com.google.common.collect.Iterators;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.DimensionManager;

import zalrano.seasons.Configurables;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;
import zalrano.seasons.world.crop.CropManagerBase;
import zalrano.seasons.world.flower.BiomeTypeOrdering;
import zalrano.util.misc.RandomUtility;

public class Seasons_WorldData {
	/**
	 * Written as the first key by toNBT; getfromNBT does not read it, so it only marks the format
	 * in saved data.
	 */
	private static String saveVersionName = "settingFormatVersion";
	private static int saveVersionNumber = 0;
	/**
	 * Each instance replaces the static default_settings, so the template used by
	 * saveWorldasDefault is the one made by the most recent constructor call.
	 */
	public Seasons_WorldData(){
		default_settings = new SeasonsWorldTemplate();
	}
	/**
	 * Guards the loading collection and is the monitor that addWorld waits on and notifies.
	 */
	private Object worldLookupLock = new Object();
	/**
	 * Worlds whose settings are being loaded right now; addWorld adds a world before loading it
	 * and removes it in its finally block.
	 */
	private Collection<World> loading = new ArrayList(5);
	/**
	 * The default set of settings for when a save file does not have them, or one should be created.
	 */
	private static WorldSettings default_settings;
	/**
	 * Settings per world, keyed by dimension id.
	 */
	protected Hashtable<Integer, WorldSettings> worldsettings = new Hashtable<Integer, WorldSettings>();
	/**
	 * Returns the registered settings for the world's dimension, or loads and registers them.
	 * Under the lock it waits while another thread is loading the same World, then checks the
	 * table again, and otherwise marks the world as loading. loadWorld then runs outside the lock,
	 * so other callers are not held by it. An interrupted wait is ignored and the loop checks
	 * again.
	 */
	public WorldSettings addWorld(World world) {
		WorldSettings add;
		synchronized(worldLookupLock){
			while(loading.contains(world))
				try{
					worldLookupLock.wait();
				}catch(InterruptedException ex){
					
				}
			// Checked after waiting, so a second caller gets the settings the first caller just
			// stored instead of loading twice.
			WorldSettings settings = this.getSettings2(world);
			if(settings != null)
				return settings;
			loading.add(world);
		}
		try{
			add = loadWorld(world);
			// Stored before the finally block clears the loading mark, so a woken waiter finds the
			// entry in the table.
			worldsettings.put(world.field_73011_w.func_177502_q(), add);
		}finally{
			// Also when the load throws, so a later call for this world loads it again instead of
			// waiting.
			synchronized(worldLookupLock){
				loading.remove(world);
				worldLookupLock.notifyAll();
			}
		}
		return add;
	}
	/**
	 * Ensures the world has a mod compound by saving the default template when it is missing. It
	 * then reads the compounds back and passes sinfo.componentsfornow to the NBT constructor.
	 */
	protected WorldSettings loadWorld(World world){
		if(!SeasonsNBT.doesWorldHaveModCompound(world, SeasonsMod.instance.sinfo)){
			saveWorldasDefault(world);
			Logger.getLogger("Seasons").fine("World does not have NBT storage: "+world.func_72912_H().func_76065_j());
		}
		SeasonsNBT.loadModsFromCompound(world);
		return new WorldSettings(SeasonsMod.instance.sinfo.componentsfornow, world);
	}
	public void saveWorld(World world){
		// Requires settings already registered for this world's dimension; with none, getSettings2
		// returns null and toNBT is called on that.
		SeasonsMod.instance.sinfo.set_save(this.getSettings2(world).toNBT());
		SeasonsNBT.saveModsToCompound(world);
	}
	public void saveWorldasDefault(World world) {
		SeasonsMod.instance.sinfo.set_save(default_settings.toNBT());
		SeasonsNBT.saveModsToCompound(world);
		// Runs after the defaults were written, so randomizeSeasonal affects the next world saved
		// as default rather than this one.
		default_settings.randomizeSeasonal();
	}
	public void removeWorld(World world){
		// Saved first because saveWorld looks the settings up in the table entry that the next
		// line removes.
		this.saveWorld(world);
		worldsettings.remove(Integer.valueOf(world.field_73011_w.func_177502_q()));
	}
	/**
	 * No guarantee that worldsettings even exist for this world. This method intentionally does NOT attempt to
	 * load world settings for the given world.
	 */
	public WorldSettings getSettings2(World world) {
		return worldsettings.get(world.field_73011_w.func_177502_q());
	}
	public WorldSettings getSettings(World world) {
		WorldSettings wDat = getSettings2(world);
		// Falls back to SeasonsMod.instance.loadWorld when nothing is registered for this
		// dimension, and returns that call's result as is.
		if(wDat == null)
			wDat = SeasonsMod.instance.loadWorld(world);
		return wDat;
	}
	/**
	 * Finds the world data of a loaded server world by its name and dimension.
	 * Prefer getSettings(World) when the World is already available.
	 * @param worldname
	 * @param dim
	 */
	public WorldSettings getSettings(String worldname, int dim) {
		// Scans the loaded server worlds for the first one whose func_72912_H().func_76065_j()
		// equals worldname and whose dimension id equals dim. It returns null when none matches,
		// or when the match has no registered settings, since no load is attempted.
		Iterator<WorldServer> iter = getWorlds();
		World match = null;
		while(iter.hasNext()){
			World temp = iter.next();
			if(temp.func_72912_H().func_76065_j().equals(worldname) && temp.field_73011_w.func_177502_q() == dim){
				match = temp;
				break;
			}
		}
		if(match == null)
			return null;
		return this.getSettings2(match);
	}
	public void reloadCrops() {
		// Re-resolves each registered world's crop manager and only then sends it through
		// sendCropsToAllInWorld, so the new crops are what gets sent.
		for(WorldSettings each : this.worldsettings.values()){
			each.loadCrops();
			each.sendCropsToAllInWorld();
		}
	}
	public Iterator<WorldServer> getWorlds() {
		return Iterators.forArray(DimensionManager.getWorlds());
	}
	public boolean hasWorld(World world) {
		return worldsettings.containsKey(world.field_73011_w.func_177502_q());
	}
	
	/**
	 * Settings for one world, serialized to and from an NBTTagCompound with the same key names in
	 * toNBT and getfromNBT; a new persisted field must be added to both.
	 */
	public static class WorldSettings extends ClientWorld{
		private static final String splitString = ";";
		private World world;
		/**
		 * Builds defaults: hot and cold biome lists, empty FloweringData2 lists for every season
		 * and an empty biome ordering. This class's field initializers have already run, so the
		 * list arrays exist. world stays null here, which makes loadCrops do nothing.
		 */
		protected WorldSettings(boolean knownSeasons){
			super(knownSeasons);
			crops = null;
			this.initDefaultHotColdBiomes();
			this.rigDefaultFloweringLists();
			this.knownSeasons = true;
			ArrayList<String> biomeOrdering = new ArrayList();
			this.biomeOrdering = new BiomeTypeOrdering(biomeOrdering);
			
		}
		protected WorldSettings(NBTTagCompound NBT, World world){
			// Defaults are set first, so anything getfromNBT does not overwrite keeps its default.
			// Crops are loaded last because loadCrops needs world.
			this(false);
			this.getfromNBT(NBT);
			this.knownSeasons = true;
			this.world = world;
			this.loadCrops();
		}
		private Object cropLoadLock = new Object();
		/**
		 * Works only for an instance bound to a world. It takes the crop manager for the world's
		 * name, and when Configurables.cropSettings_dimension is set it loads the per-dimension
		 * file into a clone of it. crops is replaced only after every step succeeded; any
		 * Throwable is printed and rethrown as a RuntimeException.
		 */
		public void loadCrops() {
			if(world != null){
				synchronized(cropLoadLock){
					try{
						CropManagerBase crops = SeasonsMod.getWorldlyBase(world.func_72912_H().func_76065_j(), world);
						if(Configurables.cropSettings_dimension){
							crops = crops.clone();
							Path cropdimsave = SeasonsNBT.getSaveDirectory(world).toPath().resolve("SeasonSettings_dimension");
							crops.load(cropdimsave);
						}
						this.crops =  crops;
					}catch(Throwable e){
						e.printStackTrace(System.err);
						throw new RuntimeException(e);
					}
				}
			}
		}
		public CropManagerBase getCrops(){
			return crops;
		}
		public void sendCropsToAllInWorld(){
			this.sendCropsToAllInWorld(world);
		}
		public NBTTagCompound toNBT(){
			NBTTagCompound NBT = new NBTTagCompound();
			// Writes every persisted field. getfromNBT reads the same keys back, so renaming a key
			// here but not there loses that value on the next load.
			NBT.func_74768_a(Seasons_WorldData.saveVersionName, Seasons_WorldData.saveVersionNumber);//used for format differentiation
			NBT.func_74757_a("NoSeason", this.NoSeason);
			NBT.func_74757_a("SummerDesert", this.SummerDesert);
			NBT.func_74768_a("SummerDesertDamage", this.SummerDesertDamage);
			NBT.func_74768_a("SummerDesertInterval", this.SummerDesertInterval);
			NBT.func_74757_a("WinterFrost", this.WinterFrost);
			NBT.func_74768_a("WinterFrostDamage", this.WinterFrostDamage);
			NBT.func_74768_a("WinterFrostInterval", this.WinterFrostInterval);
			NBT.func_74768_a("SummerLength", this.SummerLength);
			NBT.func_74768_a("AutumnLength", this.AutumnLength);
			NBT.func_74768_a("WinterLength", this.WinterLength);
			NBT.func_74768_a("SpringLength", this.SpringLength);
			NBT.func_74768_a("DayTransition_hour", this.DayTransition_hour);
			NBT.func_74768_a("DayTransition_minute", this.DayTransition_minute);
			NBT.func_74780_a("NerfSeeds", this.NerfSeeds);
			NBT.func_74757_a("SummerRainTundra", this.SummerRainTundra);
			NBT.func_74757_a("SummerThunder", this.SummerThunder);
			NBT.func_74757_a("WinterSnow", this.WinterSnow);
			NBT.func_74757_a("SpringDefrost", this.SpringDefrost);
			NBT.func_74757_a("WastelandTrueWasteland", this.wastelandBiomeOnlyWastelandFlowers);
			NBT.func_74757_a("FrozenTrueFrozen", this.frozenBiomeOnlyFrozenFlowers);
			NBT.func_74768_a("FloweringStopChance", this.floweringGrowthStopChance);
			NBT.func_74780_a("flowerOverGrassChance", this.flowerOverGrassChance);
			NBT.func_74780_a("saplingOverGrassChance", this.saplingOverGrassChance);
			NBT.func_74780_a("saplingOverFlowerChance", this.saplingOverFlowerChance);
			NBT.func_74782_a("biomeOrdering", this.biomeOrdering.asTag());
			// Per-season keys get a suffix of '_' plus the lower-cased season name, so a season
			// whose name() is SPRING gives keys such as flowerList_spring. The loop index is also
			// the index into the list arrays.
			for(int seas = 0; seas<seasons.length; seas++){
				String season = '_'+seasons[seas].name().toLowerCase();
				NBT.func_74757_a("useBiomeFlowerList"+season, this.useBiomeFlowerList[seas]);
				NBT.func_74782_a("flowerList"+season, this.flowerList[seas].getSaveNBT());
				NBT.func_74782_a("mushroomList"+season, this.mushroomList[seas].getSaveNBT());
				NBT.func_74782_a("grassList"+season, this.grassList[seas].getSaveNBT());
				NBT.func_74782_a("saplingList"+season, this.saplingList[seas].getSaveNBT());
			}
			NBT.func_74780_a("SolarLatitude", this.SolarLatitude);
			NBT.func_74780_a("SolarAxle", this.SolarAxle);
			NBT.func_74757_a("SpringGrow", this.SpringGrow);
			NBT.func_74768_a("timetick", this.timetick);
			NBT.func_74768_a("daytick", this.daytick);
			NBT.func_74778_a("currentSeason", this.currentSeason.name());
			NBT.func_74768_a("seasonDay", this.seasonDay);
			NBT.func_74757_a("SeasonTransition", this.SeasonTransition);
			NBT.func_74772_a("lastWorldTime", this.lastWorldTime);
			NBT.func_74757_a("haslastdaypassed", this.haslastdaypassed);
			// Biome lists are stored as one string joined with ';', so an entry must not contain
			// ';' to come back as a single entry.
			NBT.func_74778_a("cold_biomes", CombineString(cold_biomes));
			NBT.func_74778_a("hot_biomes", CombineString(hot_biomes));
			NBT.func_74782_a("snowLogic", sDat.save());
			return NBT;
		}
		
		/**
		 * Splits on ';' into a mutable list. An empty input yields a one-element list holding the
		 * empty string, because String.split returns the whole input when no separator occurs.
		 */
		public ArrayList<String> ArrayString(String in){
			String[] back = BreakString(in);
			ArrayList<String> ret = new ArrayList<String>();
			for(String temp : back)
				ret.add(temp);
			return ret;
		}
		public String[] BreakString(String in){
			return in.split(splitString);
		}
		/**
		 * Joins entries with ';' and no trailing separator: {"a","b","c"} gives "a;b;c", a
		 * one-element array gives that element alone, and an empty array gives the empty string.
		 */
		public String CombineString(String[] in){
			String ret = "";
			int size = in.length;
			for(int cur = 0; cur <size; cur++){
				String comp = in[cur];
				ret += comp;
				if(cur < size - 1){
					ret += splitString;
				}
			}
			return ret;
		}
		/**
		 * Copies the list into an array in iteration order and joins it the same way; every
		 * element is taken as a String.
		 */
		public String CombineString(List in){
			int size = in.size();
			String[] temp = new String[size];
			Iterator<String> iter = in.iterator();
			int cur = 0;
			while(iter.hasNext()){
				temp[cur] = iter.next();
				cur++;
			}
			return this.CombineString(temp);
		}
		/**
		 * Reads back what toNBT wrote, and season lengths are clamped to at least 0. A compound
		 * without lastWorldTime gives 0 and one less daytick, and one without haslastdaypassed
		 * sets that flag to true. The two solar values are read only when SolarAxle is present;
		 * otherwise the current values stay.
		 */
		public void getfromNBT(NBTTagCompound NBT){
			this.NoSeason = NBT.func_74767_n("NoSeason");
			this.SummerDesert = NBT.func_74767_n("SummerDesert");
			this.SummerDesertDamage = NBT.func_74762_e("SummerDesertDamage");
			this.SummerDesertInterval = NBT.func_74762_e("SummerDesertInterval");
			this.WinterFrost = NBT.func_74767_n("WinterFrost");
			this.WinterFrostDamage = NBT.func_74762_e("WinterFrostDamage");
			this.WinterFrostInterval = NBT.func_74762_e("WinterFrostInterval");
			this.SummerLength = Math.max(0,NBT.func_74762_e("SummerLength"));
			this.AutumnLength = Math.max(0,NBT.func_74762_e("AutumnLength"));
			this.WinterLength = Math.max(0,NBT.func_74762_e("WinterLength"));
			this.SpringLength = Math.max(0,NBT.func_74762_e("SpringLength"));
			this.DayTransition_hour = NBT.func_74762_e("DayTransition_hour");
			this.DayTransition_minute = NBT.func_74762_e("DayTransition_minute");
			this.NerfSeeds = NBT.func_74769_h("NerfSeeds");
			this.SummerRainTundra = NBT.func_74767_n("SummerRainTundra");
			this.SummerThunder = NBT.func_74767_n("SummerThunder");
			this.WinterSnow = NBT.func_74767_n("WinterSnow");
			this.SpringDefrost = NBT.func_74767_n("SpringDefrost");
			this.wastelandBiomeOnlyWastelandFlowers = NBT.func_74767_n("WastelandTrueWasteland");
			this.frozenBiomeOnlyFrozenFlowers = NBT.func_74767_n("FrozenTrueFrozen");
			this.floweringGrowthStopChance = NBT.func_74762_e("FloweringStopChance");
			this.flowerOverGrassChance = NBT.func_74769_h("flowerOverGrassChance");
			this.saplingOverGrassChance = NBT.func_74769_h("saplingOverGrassChance");
			this.saplingOverFlowerChance = NBT.func_74769_h("saplingOverFlowerChance");
			this.biomeOrdering = new BiomeTypeOrdering(NBT.func_74775_l("biomeOrdering"));
			for(int seas = 0; seas<seasons.length; seas++){
				String season = '_'+seasons[seas].name().toLowerCase();
				this.useBiomeFlowerList[seas] = NBT.func_74767_n("useBiomeFlowerList"+season);
				// Each season's lists are rebuilt from their sub-compounds, replacing the empty
				// ones made by rigDefaultFloweringLists.
				this.flowerList[seas] = new FloweringData2(this,
						NBT.func_74775_l("flowerList"+season)
						);
				this.mushroomList[seas] = new FloweringData2(this,
						NBT.func_74775_l("mushroomList"+season)
						);
				this.grassList[seas] = new FloweringData2(this,
						NBT.func_74775_l("grassList"+season)
						);
				this.saplingList[seas] = new FloweringData2(this,
						NBT.func_74775_l("saplingList"+season)
						);
			}
			this.SpringGrow = NBT.func_74767_n("SpringGrow");
			this.timetick = NBT.func_74762_e("timetick");
			this.daytick = NBT.func_74762_e("daytick");
			this.currentSeason = Season.getSpecificSeasonByName(NBT.func_74779_i("currentSeason"));
			this.seasonDay = NBT.func_74762_e("seasonDay");
			this.SeasonTransition = NBT.func_74767_n("SeasonTransition");
			if(NBT.func_74764_b("lastWorldTime")){
				this.lastWorldTime = NBT.func_74763_f("lastWorldTime");
			}else{
				this.lastWorldTime = 0;
				this.daytick--;
			}
			if(NBT.func_74764_b("haslastdaypassed")){
				this.haslastdaypassed = NBT.func_74767_n("haslastdaypassed");
			}else{
				this.haslastdaypassed = true;
			}
			if(NBT.func_74764_b("SolarAxle")){
				this.SolarLatitude = NBT.func_74769_h("SolarLatitude");
				this.SolarAxle = NBT.func_74769_h("SolarAxle");
			}
			this.cold_biomes = this.ArrayString(NBT.func_74779_i("cold_biomes"));
			this.hot_biomes = this.ArrayString(NBT.func_74779_i("hot_biomes"));
			this.sDat = new SnowData(NBT.func_74775_l("snowLogic"));
		}
		
		/**
		 * Defaults for an instance built without a compound; getfromNBT overwrites every one of
		 * these.
		 */
		public boolean SummerDesert = true;
		public int SummerDesertDamage = 5;
		/**
		 * 30 * 20 evaluates to 600.
		 */
		public int SummerDesertInterval = 30 * 20;
		public boolean WinterFrost = true;
		public int WinterFrostDamage = 10;
		public int WinterFrostInterval = 350;
		public double NerfSeeds = 2.5;

		public boolean SummerThunder = true;
		public boolean WinterSnow = false;
		public boolean SpringDefrost = false;
		public boolean SpringGrow = true;
		
		public int timetick;
		public int daytick;

		public boolean SeasonTransition = true;

		public long lastWorldTime;
		public boolean haslastdaypassed=true;

		protected boolean wastelandBiomeOnlyWastelandFlowers = true;
		protected boolean frozenBiomeOnlyFrozenFlowers = true;
		
		public int floweringGrowthStopChance = 75;

		public BiomeTypeOrdering biomeOrdering;
		/**
		 * Indexed by a season's position in Season.getActualSeasons(); all five arrays share that
		 * length and indexing.
		 */
		public boolean[] useBiomeFlowerList = new boolean[Season.getActualSeasons().length];
		protected FloweringData2[] flowerList = new FloweringData2[Season.getActualSeasons().length];
		protected FloweringData2[] mushroomList = new FloweringData2[Season.getActualSeasons().length];
		protected FloweringData2[] grassList = new FloweringData2[Season.getActualSeasons().length];
		protected FloweringData2[] saplingList = new FloweringData2[Season.getActualSeasons().length];

		/**
		 * Float division widened to double: 1/35F is about 0.0286 and 1/200F is 0.005.
		 */
		private double flowerOverGrassChance = 1/35F;
		private double saplingOverGrassChance = 1/200F;
		private double saplingOverFlowerChance = 1/200F;

		/**
		 * Picks a block for this biome in the current season, trying sapling, then flower, then
		 * grass. A picked entry that is not valid falls through to the next kind, and null means
		 * nothing applied. When useBiomeFlowerList is set for the season, a flower win returns the
		 * BlockData.junk marker, detected by identity with junkList. Any non-null list must be
		 * non-empty, since Random.nextInt(0) throws.
		 */
		public BlockData getFlower(BiomeGenBase biome, Random rand){
			int season = this.seasonNumber();
			List<BlockData> grasses = this.grassList[season].get(biome);
			List<BlockData> flowers = useBiomeFlowerList[season] ? BlockData.junkList : flowerList[season].get(biome);
			List<BlockData> saplings = this.saplingList[season].get(biome);
			// The sapling roll uses saplingOverFlowerChance when the flower roll succeeded and
			// saplingOverGrassChance otherwise, so a sapling can take the place of either result.
			boolean flower = flowers != null && RandomUtility.randomSuccess(1, flowerOverGrassChance, rand);
			boolean sapling = saplings != null;
			if(sapling)
				if(flower)
					sapling = RandomUtility.randomSuccess(1, saplingOverFlowerChance, rand);
				else
					sapling = RandomUtility.randomSuccess(1, saplingOverGrassChance, rand);
			if(sapling && saplings != null){
				BlockData saplingblock = saplings.get(rand.nextInt(saplings.size()));
				if(saplingblock.valid())
					return saplingblock;
			}
			if(flower && flowers != null){
				if(flowers == BlockData.junkList)
					return BlockData.junk;
				BlockData flowerblock = flowers.get(rand.nextInt(flowers.size()));
				if(flowerblock.valid())
					return flowerblock;
			}
			if(grasses != null){
				BlockData grassblock = grasses.get(rand.nextInt(grasses.size()));
				if(grassblock.valid())
					return grassblock;
			}
			return null;
		}
		/**
		 * Uniform pick from the season's mushroom list for the biome, or null when there is none.
		 * Like getFlower it needs a non-empty list, but it does not check valid().
		 */
		public BlockData getMushroom(BiomeGenBase biome, Random random) {
			List<BlockData> list = mushroomList[this.seasonNumber()].get(biome);
			if(list == null)
				return null;
			return list.get(random.nextInt(list.size()));
		}

		/**
		 * A null compound gives all SnowData defaults until getfromNBT replaces this object.
		 */
		public SnowData sDat = new SnowData(null);
		
		/**
		 * Gives each season index fresh, empty lists of all four kinds; the count comes from
		 * Season.getActualSeasons(), the same length used for the arrays.
		 */
		public void rigDefaultFloweringLists(){
			for(int curseason = 0; curseason < Season.getActualSeasons().length; curseason++){
				this.grassList[curseason] = new FloweringData2();
				this.flowerList[curseason] = new FloweringData2();
				this.saplingList[curseason] = new FloweringData2();
				this.mushroomList[curseason] = new FloweringData2();
			}
		}
		
		/**
		 * Collects the field_76791_y of each non-null biome in func_150565_n() whose field_76750_F
		 * is below 0.15. initHotBiomes uses 1.75 or above, so no biome lands in both lists.
		 */
		protected void initColdBiomes() {
			cold_biomes = new ArrayList();
			for(BiomeGenBase each : BiomeGenBase.func_150565_n()){
				if(each == null)
					continue;
				if(each.field_76750_F < 0.15)
					cold_biomes.add(each.field_76791_y);
				
			}
		}
		protected void initDefaultHotColdBiomes(){
			this.initColdBiomes();
			this.initHotBiomes();
		}
		protected void initHotBiomes() {
			hot_biomes = new ArrayList();
			for(BiomeGenBase each : BiomeGenBase.func_150565_n()){
				if(each == null)
					continue;
				if(each.field_76750_F >= 1.75)
					hot_biomes.add(each.field_76791_y);
			}
		}

		/**
		 * Returns true when a day change should happen at this tick, recording the time in
		 * lastWorldTime. The first route fires at 6:00 when the configured transition time counts
		 * as night, haslastdaypassed is false and the last recorded change was not the previous
		 * tick. The second route fires whenever the world is at
		 * DayTransition_hour:DayTransition_minute. On a night tick that does not return early, the
		 * flag is cleared by the first check and set again by the third.
		 */
		public boolean timeToChangeDay(World world) {
			long time = world.func_72820_D();
			if(this.isTimeatNight(time) && haslastdaypassed){
				//yesterday was day, now night
				haslastdaypassed = false;
			}
			if(SeasonsMod.isTime(6,0,world) && lastWorldTime != time-1
					&& this.isTimeatNight(DayTransition_hour, DayTransition_minute) && !haslastdaypassed){
				lastWorldTime = time;
				return true;
			}
			if(this.isTimeatNight(time) && !haslastdaypassed){
				//yesterday was night, it is night, and tomorrow will be day.
				haslastdaypassed = true;
			}
			if(SeasonsMod.isTime(DayTransition_hour, DayTransition_minute, world)){
				lastWorldTime = time;
				return true;
			}
			return false;
		}
		
		/**
		 * Reduces time to a 0..23999 day tick; ticks 0..6000 and 18001..23999 count as night. For
		 * example 30000 reduces to 6000, which is night, while 12000 is not.
		 */
		protected boolean isTimeatNight(long time){
			long daytime = time%24000;
			if(daytime <= 6000)
				return true;
			if(daytime > 18000)
				return true;
			return false;
		}
		
		/**
		 * Clock form of the same test: hours before 6 or after 18 are night, and 18:00 exactly is
		 * night too. So 18:30 is not night, while 5:59 and 19:00 are.
		 */
		protected boolean isTimeatNight(int hour, int minute){
			if(hour < 6)
				return true;
			if(hour > 18)
				return true;
			if(hour == 18 && minute == 0)
				return true;
			return false;
		}

		private void executeWorldTick(long time) {
			
		}
		
	}
	/**
	 * For each registered dimension, the world is looked up through DimensionManager by the
	 * table's key, and its settings are sent when its field_73010_i collection is non-empty.
	 */
	public void sendAllNewAll(){
		Iterator<Integer> iter = worldsettings.keySet().iterator();
		while(iter.hasNext()){
			World next = DimensionManager.getWorld(iter.next().intValue());
			if(!next.field_73010_i.isEmpty()){
				this.getSettings2(next).sendNewAll(next);
			}
		}
	}
}
