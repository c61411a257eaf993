/*
 * Keeps weighted, per-season flower block entries for a world at three scopes (all biomes, single
 * biomes by name, biome dictionary types by name) and picks one at random for a biome and season.
 * Each scope has a load set of segments, read from and written to NBT by name. It also has a
 * function set of compiled segments keyed by the live biome or type, where compile() copies only
 * valid entries into a linked child segment. bake() files the seasonal, biome and type function
 * segments for each biome into a DataSwath, whose per-season lists getABlock samples. The third
 * constructor merges older per-season FloweringData into the same structure.
 */
package zalrano.seasons.world.flower;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeDictionary;

import zalrano.seasons.world.BlockData;
import zalrano.seasons.world.FloweringData;
import zalrano.seasons.world.SeasonalBlockData;
import zalrano.seasons.world.Seasons_WorldData;

public class FlowerDataBulk{
	private static final String UNIVERSALDATA = "const";
	private static final String BIOMEDATA = "biome";
	private static final String BIOMETYPE = "btype";
	private final Seasons_WorldData.WorldSettings wdat;
	/**
	 * Leaves wdat and the function sets null and does not bake, so compiledData holds only nulls.
	 */
	public FlowerDataBulk(){
		wdat = null;
		seasonalLoadSet = new DataSegment();
		biomeTypeLoadSet = new DataSegmentMap<>();
		biomeLoadSet = new DataSegmentMap<>();
	}
	public FlowerDataBulk(Seasons_WorldData.WorldSettings wdat, NBTTagCompound nbt){
		this.wdat = wdat;
		// Without this key the seasonal load set starts empty and the function set stays null.
		if(nbt.func_74764_b(UNIVERSALDATA)){
			NBTTagCompound universals = nbt.func_74775_l(UNIVERSALDATA);
			seasonalLoadSet = new DataSegment(universals);
			seasonalFunctionSet = seasonalLoadSet.compile();
			seasonalLoadSet.markUsed();
		}else
			seasonalLoadSet = new DataSegment();
		biomeLoadSet = new DataSegmentMap<>();
		biomeFunctionSet = new DataSegmentMap<>();
		{if(nbt.func_74764_b(BIOMEDATA)){
			NBTTagCompound biomedata = nbt.func_74775_l(BIOMEDATA);
			for(Iterator<String> keys = biomedata.func_150296_c().iterator(); keys.hasNext(); )
			{
				String key = keys.next();
				NBTTagCompound biomeflowers = biomedata.func_74775_l(key);
				biomeLoadSet.load(key, biomeflowers);
			}
			if (!biomeLoadSet.isEmpty())
			{
				for (BiomeGenBase each : BiomeGenBase.func_150565_n())
				{
					if (each != null)
					{
						String name = each.field_76791_y;
						if (biomeLoadSet.containsKey(name))
						{
							DataSegment biomeLoad = biomeLoadSet.getSegment(name);
							DataSegment biomeFunction = biomeLoad.compile();
							biomeLoad.markUsed();
							biomeFunctionSet.setSegment(each, biomeFunction);
						}
					}
				}
			}
		}}
		biomeTypeLoadSet = new DataSegmentMap<>();
		biomeTypeFunctionSet = new DataSegmentMap<>();
		{if(nbt.func_74764_b(BIOMETYPE)){
			NBTTagCompound biomedata = nbt.func_74775_l(BIOMETYPE);
			for(Iterator<String> keys = biomedata.func_150296_c().iterator(); keys.hasNext(); )
			{
				String key = keys.next();
				NBTTagCompound biomeflowers = biomedata.func_74775_l(key);
				biomeTypeLoadSet.load(key, biomeflowers);
			}
		}}
		// Type keys are matched against each enum constant's toString; a saved name that no
		// constant produces is kept but never used for picking.
		for(BiomeDictionary.Type each : BiomeDictionary.Type.values()){
			String name = each.toString();
			if(biomeTypeLoadSet.containsKey(name)){
				DataSegment biomeTypeLoad = biomeTypeLoadSet.getSegment(name);
				DataSegment biomeTypeFunction = biomeTypeLoad.compile();
				biomeTypeLoad.markUsed();
				biomeTypeFunctionSet.setSegment(each, biomeTypeFunction);
			}
		}
		bake();
	}
	/**
	 * oldData needs at least NUMBER_OF_SEASONS elements. addOld tags each season's lists with that
	 * season's index, so one segment per key ends up covering all seasons.
	 */
	public FlowerDataBulk(Seasons_WorldData.WorldSettings wdat, FloweringData[] oldData){
		this.wdat = wdat;
		seasonalLoadSet = new DataSegment();
		// Segments from the no-argument constructor already count as compiled, so the merged data
		// goes straight into both load and function sets.
		seasonalFunctionSet = new DataSegment();
		for(int cur = 0; cur<SeasonalBlockData.NUMBER_OF_SEASONS; cur++){
			seasonalLoadSet.addOld(oldData[cur].seasonalLoadSet, cur);
			seasonalFunctionSet.addOld(oldData[cur].seasonalFunctionSet, cur);
		}
		biomeLoadSet = new DataSegmentMap<>();
		biomeFunctionSet = new DataSegmentMap<>();
		for(int cur = 0; cur<SeasonalBlockData.NUMBER_OF_SEASONS; cur++){
			if(oldData[cur].biomeLoadSet == null)
				continue;
			for(Iterator<Map.Entry<String, ArrayList<BlockData>>> old = oldData[cur].biomeLoadSet.entrySet().iterator(); old.hasNext(); )
			{
				Map.Entry<String, ArrayList<BlockData>> entry = old.next();
				String name = entry.getKey();
				// getSegment creates a segment the first time a name appears, so later seasons
				// append to that same segment.
				DataSegment to = biomeLoadSet.getSegment(name);
				to.addOld(entry.getValue(), cur);
			}
		}
		for(int cur = 0; cur<SeasonalBlockData.NUMBER_OF_SEASONS; cur++){
			if(oldData[cur].biomeFunctionSet == null)
				continue;
			for(Iterator<Map.Entry<BiomeGenBase, ArrayList<BlockData>>> old = oldData[cur].biomeFunctionSet.entrySet().iterator(); old.hasNext(); )
			{
				Map.Entry<BiomeGenBase, ArrayList<BlockData>> entry = old.next();
				BiomeGenBase biome = entry.getKey();
				DataSegment to = biomeFunctionSet.getSegment(biome);
				to.addOld(entry.getValue(), cur);
			}
		}
		biomeTypeLoadSet = new DataSegmentMap<>();
		biomeTypeFunctionSet = new DataSegmentMap<>();
		for(int cur = 0; cur<SeasonalBlockData.NUMBER_OF_SEASONS; cur++){
			if(oldData[cur].biomeTypeLoadSet == null)
				continue;
			for(Iterator<Map.Entry<String, ArrayList<BlockData>>> old = oldData[cur].biomeTypeLoadSet.entrySet().iterator(); old.hasNext(); )
			{
				Map.Entry<String, ArrayList<BlockData>> entry = old.next();
				String name = entry.getKey();
				DataSegment to = biomeTypeLoadSet.getSegment(name);
				to.addOld(entry.getValue(), cur);
			}
		}
		for(int cur = 0; cur<SeasonalBlockData.NUMBER_OF_SEASONS; cur++){
			if(oldData[cur].biomeTypeFunctionSet == null)
				continue;
			for(Iterator<Map.Entry<BiomeDictionary.Type, ArrayList<BlockData>>> old = oldData[cur].biomeTypeFunctionSet.entrySet().iterator(); old.hasNext(); )
			{
				Map.Entry<BiomeDictionary.Type, ArrayList<BlockData>> entry = old.next();
				BiomeDictionary.Type type = entry.getKey();
				DataSegment to = biomeTypeFunctionSet.getSegment(type);
				to.addOld(entry.getValue(), cur);
			}
		}
		bake();
	}
	
	/**
	 * Writes only the load sets; the NBT constructor rebuilds the function sets when it reads this
	 * compound back.
	 */
	public NBTTagCompound toNBT(){
		NBTTagCompound ret = new NBTTagCompound();
		ret.func_74782_a(UNIVERSALDATA, seasonalLoadSet.toNBT());
		{
			NBTTagCompound biometypes = new NBTTagCompound();
			Map<String, NBTTagCompound> biometypeNBTs = biomeTypeLoadSet.getSaves();
			for(Iterator<Map.Entry<String, NBTTagCompound>> ibt = biometypeNBTs.entrySet().iterator(); ibt.hasNext(); )
			{
				Map.Entry<String, NBTTagCompound> ebt = ibt.next();
				biometypes.func_74782_a(ebt.getKey(), ebt.getValue());
			}
			ret.func_74782_a(BIOMETYPE, biometypes);
		}
		{
			NBTTagCompound biomes = new NBTTagCompound();
			Map<String, NBTTagCompound> biomeNBTs = biomeLoadSet.getSaves();
			for(Iterator<Map.Entry<String, NBTTagCompound>> ib = biomeNBTs.entrySet().iterator(); ib.hasNext(); )
			{
				Map.Entry<String, NBTTagCompound> eb = ib.next();
				biomes.func_74782_a(eb.getKey(), eb.getValue());
			}
			ret.func_74782_a(BIOMEDATA, biomes);
		}
		return ret;
	}
	public SeasonalBlockData getABlock(BiomeGenBase biome, Random rand, int season){
		// Indexes compiledData by the biome's field_76756_M value, which must match the biome's
		// position in the array bake walked. Returns null when the swath has nothing for that
		// season.
		return compiledData[biome.field_76756_M].getRandom(rand, season);
	}
	@Deprecated
	void recomputeEverything(){
		unbake();
		biomeFunctionSet.kill();
		biomeTypeFunctionSet.kill();
		seasonalFunctionSet.kill();
	}
	
	/**
	 * Clears before assembling so swaths never keep entries from an earlier bake.
	 */
	void bake(){
		unbake();
		this.assembleBiomeTypeData();
	}
	private void unbake(){
		Arrays.fill(compiledData, null);
		
	}
	private void assembleBiomeTypeData(){
		BiomeGenBase[] biomes = BiomeGenBase.func_150565_n();
		int biomeIDCount = biomes.length;
		for(int cur = 0; cur<biomeIDCount; cur++){
			BiomeGenBase eachBiome = biomes[cur];
			if(eachBiome != null)
			{
				final DataSwath swath = compiledData[cur] = new DataSwath();
				List<BiomeDictionary.Type> types = wdat.biomeOrdering.getComposite(eachBiome);
				// An entry found in several filed segments is added once per segment, so its
				// weight adds up across scopes. getExactSegment returns null for a biome or type
				// without data, and file() skips null.
				swath.file(seasonalFunctionSet);
				swath.file(biomeFunctionSet.getExactSegment(eachBiome));
				for(BiomeDictionary.Type eachType : types)
				{
					swath.file(biomeTypeFunctionSet.getExactSegment(eachType));
				}
			}
		}
	}
	
	/**
	 * Sized from the biome array length when this object is built, with one slot per index.
	 */
	private final DataSwath[] compiledData = new DataSwath[BiomeGenBase.func_150565_n().length];
	
	private DataSegment seasonalLoadSet;
	private DataSegment seasonalFunctionSet;
	private DataSegmentMap<String> biomeLoadSet;
	private DataSegmentMap<BiomeGenBase> biomeFunctionSet;
	private DataSegmentMap<String> biomeTypeLoadSet;
	private DataSegmentMap<BiomeDictionary.Type> biomeTypeFunctionSet;
	/**
	 * Maps a key to its segment: getSegment creates one on a miss, while getExactSegment returns
	 * null.
	 */
	static class DataSegmentMap<T>{
		Map<T, DataSegment> data = new HashMap<>();
		DataSegment getSegment(T of){
			DataSegment ret = data.get(of);
			if(ret == null)
				data.put(of, ret = new DataSegment());
			return ret;
		}
		DataSegment getExactSegment(T of){
			return data.get(of);
		}
		void setSegment(T of, DataSegment segment){
			data.put(of, segment);
		}
		DataSegment load(T of, NBTTagCompound nbt){
			DataSegment ret = new DataSegment(nbt);
			data.put(of, ret);
			return ret;
		}
		boolean isEmpty(){
			return data.isEmpty();
		}
		boolean containsKey(T of){
			return data.containsKey(of);
		}
		/**
		 * Serialises each segment, with its used flag, under the same keys as data.
		 */
		Map<T, NBTTagCompound> getSaves(){
			Map<T, NBTTagCompound> ret = new HashMap<>();
			for(Iterator<Map.Entry<T, DataSegment>> iter = data.entrySet().iterator(); iter.hasNext(); ){
				Map.Entry<T, DataSegment> entry = iter.next();
				ret.put(entry.getKey(), entry.getValue().toNBT());
			}
			return ret;
		}
		void kill(){
			for(DataSegment each : data.values()){
				each.kill();
			}
		}
	}
	/**
	 * A list of seasonal block entries, plus links to the segments compiled from it (downhill) and
	 * to the segment it was compiled from (uphill).
	 */
	static class DataSegment{
		public static final String DATALIST = "data";
		boolean used = false;
		ArrayList<SeasonalBlockData> data = new ArrayList<>();
		DataSegment(NBTTagCompound data){
			// Each compound in the DATALIST list goes through add(), so duplicate entries are
			// skipped.
			NBTTagList taglist = data.func_150295_c(DATALIST, 10);
			int tags = taglist.func_74745_c();
			for(int tag = 0; tag<tags; tag++){
				NBTTagCompound flower = taglist.func_150305_b(tag);
				add(new SeasonalBlockData(flower));
			}
		}
		NBTTagCompound toNBT(){
			NBTTagCompound ret = new NBTTagCompound();
			ret.func_74757_a("usedLastLoad", used);
			NBTTagList list = new NBTTagList();
			for(SeasonalBlockData each : data){
				list.func_74742_a(each.getNBTForm());
			}
			ret.func_74782_a(DATALIST, list);
			return ret;
		}
		void markUsed(){
			used = true;
		}
		private DataSegment(){
			isCompiled = true;//segments made this way count as already compiled
		}
		/**
		 * Converts each old entry with its season index and appends it without the duplicate check
		 * that add() applies; a null list is ignored.
		 */
		void addOld(List<BlockData> oldData, int season){
			if(oldData == null)
				return;
			for(BlockData each : oldData){
				data.add(each.getConverted(season));
			}
			
		}
		List<DataSegment> downhill = new LinkedList<>(), uphill = new LinkedList<>();
		DataSegment compiled;
		boolean isCompiled = false;
		/**
		 * Entries equal to one already held are ignored. A valid new entry is also pushed to every
		 * segment compiled from this one, keeping compiled copies in step; an invalid one stays
		 * only here.
		 */
		public void add(SeasonalBlockData data){
			if(this.data.contains(data)){return;}
			this.data.add(data);
			if(data.valid())
				for(Iterator<DataSegment> iter = downhill.iterator(); iter.hasNext(); )
				{
					iter.next().add(data);
				}
		}
		/**
		 * A segment already counted as compiled returns itself, and a cached result is reused, so
		 * repeated calls give one child. Otherwise a new segment takes only the valid entries and
		 * is linked both ways.
		 */
		DataSegment compile(){
			if(isCompiled){
				return this;
			}
			if(compiled != null){
				return compiled;
			}
			DataSegment ret = new DataSegment();
			for(SeasonalBlockData each : data){
				if(each.valid()){
					ret.add(each);
				}
			}
			downhill.add(ret);
			ret.uphill.add(this);
			compiled = ret;
			return ret;
		}
		/**
		 * Detaches this compiled segment from its sources and resets their compile state so they
		 * can compile again, then drops its entries.
		 */
		void kill(){
			// Throws when this segment was not compiled from another.
			if(uphill.isEmpty())
				throw new RuntimeException();
			for(Iterator<DataSegment> remove = uphill.iterator(); remove.hasNext(); ){
				DataSegment down = remove.next();
				if(down.compiled == this){
					down.compiled = null;
					down.isCompiled = false;
				}
				down.downhill.remove(this);
			}
			data.clear();
		}
	}
	/**
	 * For one biome, holds one list per season in which each entry appears as many times as its
	 * multiple for that season, so uniform picks are weighted. Example: X with multiple 3 and Y
	 * with multiple 1 in season 0 make a list of four, so X is chosen three times in four.
	 */
	class DataSwath{
		DataSwath(){
			for(int cur = 0; cur<SeasonalBlockData.NUMBER_OF_SEASONS; cur++){
				usage[cur] = new ArrayList<>();
			}
		}
		void file(DataSegment file){
			if(file == null)
				return;
			for(SeasonalBlockData each : file.data){
				for(int cur = 0; cur<SeasonalBlockData.NUMBER_OF_SEASONS; cur++){
					usage[cur].addAll(Collections.nCopies(each.multiple(cur), each));
				}
				// Set for any filed entry even when all its multiples are zero, which is why
				// getRandom also checks the season list for emptiness.
				hasEntries = true;
			}
		}
		private boolean hasEntries = false;
		private List<SeasonalBlockData>[]usage = new List[SeasonalBlockData.NUMBER_OF_SEASONS];
		/**
		 * season must lie from 0 to NUMBER_OF_SEASONS minus one, or the array access throws.
		 */
		public SeasonalBlockData getRandom(Random rand, int season){
			if(!hasEntries)
				return null;
			List<SeasonalBlockData> list = usage[season];
			if(list.isEmpty())
				return null;
			return list.get(rand.nextInt(list.size()));
		}
		
	}
}
