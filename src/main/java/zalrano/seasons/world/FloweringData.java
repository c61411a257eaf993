/*
 * Keeps the flower lists for a world in two forms and moves them to and from NBT. The load sets
 * hold every stored BlockData entry, valid or not, under string keys, so that getSaveNBT can write
 * back exactly what was read. The function sets hold only valid entries, each repeated by its
 * multiple, under the live biome object or dictionary type. The NBT constructor builds both forms
 * at once, and get merges whichever function sets apply to one biome.
 */
package zalrano.seasons.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeDictionary;

import zalrano.util.lists.CombinationList;

public class FloweringData {
	/**
	 * The same three keys name the universal, per-biome-name and per-biome-type sections on both
	 * load and save.
	 */
	private static final String UNIVERSALDATA = "const";
	private static final String BIOMEDATA = "biome";
	private static final String BIOMETYPE = "btype";
	private final Seasons_WorldData.WorldSettings wdat;
	/**
	 * Every const entry in stored order, kept for saving; stays null when the tag had no const
	 * section.
	 */
	public ArrayList<BlockData> seasonalLoadSet;
	/**
	 * Valid const entries only, each repeated multiple times, so an entry with multiple 3 fills
	 * three slots in a row; null when none are valid.
	 */
	public ArrayList<BlockData> seasonalFunctionSet;
	public Map<String, ArrayList<BlockData>> biomeLoadSet;
	/**
	 * Only biomes registered at load time that have at least one valid entry get a key.
	 */
	public Map<BiomeGenBase, ArrayList<BlockData>> biomeFunctionSet;
	public Map<String, ArrayList<BlockData>> biomeTypeLoadSet;
	/**
	 * Only types with at least one valid entry get a key; the map stays null if no type has one.
	 */
	public Map<BiomeDictionary.Type, ArrayList<BlockData>> biomeTypeFunctionSet;
	
	/**
	 * Leaves wdat null, and get reads wdat before anything else, so only instances built from NBT
	 * can serve get.
	 */
	public FloweringData(){
		wdat = null;
	}
	
	FloweringData(Seasons_WorldData.WorldSettings wdat_, NBTTagCompound nbt){
		wdat = wdat_;
		if(nbt.func_74764_b(UNIVERSALDATA)){
			NBTTagList universals = nbt.func_150295_c(UNIVERSALDATA, 10);
			int tags = universals.func_74745_c();
			this.seasonalLoadSet = new ArrayList();
			NBTTagCompound flower;
			for(int tag=0;tag<tags;tag++){
				flower = universals.func_150305_b(tag);
				this.seasonalLoadSet.add(new BlockData(flower));
			}
			this.seasonalLoadSet.trimToSize();
			for(BlockData each : this.seasonalLoadSet){
				if(each.valid()){
					if(this.seasonalFunctionSet==null){
						this.seasonalFunctionSet = new ArrayList();
					}
					// nCopies adds the same object, not copies of it, so every slot for one entry
					// shares its state.
					this.seasonalFunctionSet.addAll(Collections.nCopies(each.multiple, each));
				}
			}
			if(this.seasonalFunctionSet!=null){
				this.seasonalFunctionSet.trimToSize();
			}
		}
		if(nbt.func_74764_b(BIOMEDATA)){
			NBTTagCompound biomedata = nbt.func_74775_l(BIOMEDATA);
			// Each key of the biome compound is a biome name mapped to a list of flower compounds.
			for(String biome : biomedata.func_150296_c()){
				if(biomeLoadSet==null){
					this.biomeLoadSet = new HashMap();
				}
				NBTTagList biomeflowers = biomedata.func_150295_c(biome, 10);
				ArrayList<BlockData> biomeflowerlist = new ArrayList();
				int tags = biomeflowers.func_74745_c();
				for(int tag=0;tag<tags;tag++){
					NBTTagCompound flower = biomeflowers.func_150305_b(tag);
					biomeflowerlist.add(new BlockData(flower));
				}
				this.biomeLoadSet.put(biome, biomeflowerlist);
				biomeflowerlist.trimToSize();
			}
			if(this.biomeLoadSet!=null){
				String name;
				ArrayList<BlockData> builder;
				// Stored names are matched against the biomes registered now. A name with no
				// registered biome stays in biomeLoadSet, so it is saved again, but it gets no
				// function list.
				for(BiomeGenBase each : BiomeGenBase.func_150565_n()){
					if(each!=null){
						name = each.field_76791_y;
						if(this.biomeLoadSet.containsKey(name)){
							builder = new ArrayList();
							for(BlockData thisFlower : this.biomeLoadSet.get(name)){
								if(thisFlower.valid()){
									builder.addAll(Collections.nCopies(thisFlower.multiple, thisFlower));
								}
							}
							// A biome whose entries are all invalid gets no key, so getBiome
							// returns null for it rather than an empty list.
							if(!builder.isEmpty()){
								builder.trimToSize();
								if(this.biomeFunctionSet==null){
									this.biomeFunctionSet = new HashMap();
								}
								this.biomeFunctionSet.put(each, builder);
							}
						}
					}
				}
			}
		}
		// Unlike biomeLoadSet, this map is always created, because the loop below puts an entry in
		// it for every dictionary type.
		this.biomeTypeLoadSet = new HashMap();
		if(nbt.func_74764_b(BIOMETYPE)){
			NBTTagCompound biomedata = nbt.func_74775_l(BIOMETYPE);
			for(String biomeType : biomedata.func_150296_c()){
				NBTTagList biomeflowers = biomedata.func_150295_c(biomeType, 10);
				ArrayList<BlockData> biomeflowerlist = new ArrayList();
				int tags = biomeflowers.func_74745_c();
				for(int tag=0;tag<tags;tag++){
					NBTTagCompound flower = biomeflowers.func_150305_b(tag);
					biomeflowerlist.add(new BlockData(flower));
				}
				biomeflowerlist.trimToSize();
				this.biomeTypeLoadSet.put(biomeType, biomeflowerlist);
			}
		}
		String name;
		ArrayList<BlockData> builder;
		for(BiomeDictionary.Type each : BiomeDictionary.Type.values()){
			name = each.toString();
			// A missing type gets an empty list, so the next save writes a key for every
			// dictionary type even when the tag had none.
			if(!this.biomeTypeLoadSet.containsKey(name)){
				this.biomeTypeLoadSet.put(name, new ArrayList(0));
			}
			builder = null;
			for(BlockData thisFlower : this.biomeTypeLoadSet.get(name)){
				if(!thisFlower.valid()){
					continue;
				}
				if(builder==null){
					builder = new ArrayList();
				}
				builder.addAll(Collections.nCopies(thisFlower.multiple, thisFlower));
			}
			if(builder != null){
				builder.trimToSize();
				if(this.biomeTypeFunctionSet==null){
					this.biomeTypeFunctionSet = new HashMap();
				}
				this.biomeTypeFunctionSet.put(each, builder);
			}
		}
	}
	
	/**
	 * Writes all three load sections, each present even when empty, plus the names of every biome
	 * registered now under AllBiomesLastSave, which this class never reads back. The function sets
	 * are not written because the NBT constructor rebuilds them from the load sets.
	 */
	NBTTagCompound getSaveNBT(){
		NBTTagCompound ret = new NBTTagCompound();
		
		NBTTagList seasonalconstant = new NBTTagList();
		ret.func_74782_a(UNIVERSALDATA, seasonalconstant);
		if(this.seasonalLoadSet!=null){
			for(BlockData each : this.seasonalLoadSet){
				seasonalconstant.func_74742_a(each.getNBTForm());
			}
		}
		
		NBTTagCompound biomes = new NBTTagCompound();
		ret.func_74782_a(BIOMEDATA, biomes);
		if(this.biomeLoadSet!=null){
			for(Entry<String, ArrayList<BlockData>> each : this.biomeLoadSet.entrySet()){
				String biome = each.getKey();
				List<BlockData> flowers = each.getValue();
				NBTTagList biomeset = new NBTTagList();
				biomes.func_74782_a(biome, biomeset);
				if(flowers!=null){
					for(BlockData flower : flowers){
						biomeset.func_74742_a(flower.getNBTForm());
					}
				}
			}
		}

		NBTTagList existingBiomes = new NBTTagList();
		for(BiomeGenBase eachBiome : BiomeGenBase.func_150565_n()){
			if(eachBiome!=null){
				existingBiomes.func_74742_a(new NBTTagString(eachBiome.field_76791_y));
			}
		}
		ret.func_74782_a("AllBiomesLastSave", existingBiomes);
		
		NBTTagCompound biometypes = new NBTTagCompound();
		ret.func_74782_a(BIOMETYPE, biometypes);
		if(this.biomeTypeLoadSet!=null){
			for(Entry<String, ArrayList<BlockData>> each : this.biomeTypeLoadSet.entrySet()){
				String biometype = each.getKey();
				List<BlockData> flowers = each.getValue();
				NBTTagList biometypeset = new NBTTagList();
				biometypes.func_74782_a(biometype, biometypeset);
				if(flowers!=null){
					for(BlockData flower : flowers){
						biometypeset.func_74742_a(flower.getNBTForm());
					}
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * Returns null when no list applies, the one list itself when exactly one applies, and
	 * otherwise a CombinationList over all of them in the order they were added. For a biome typed
	 * FOREST and HILLS with neither option set, temp holds the constant, biome, FOREST and HILLS
	 * lists, if each exists.
	 */
	List<BlockData> get(BiomeGenBase biome){
		BiomeDictionary.Type[] types = BiomeDictionary.getTypesForBiome(biome);
		List temp = new ArrayList();
		boolean wasteland = false;
		boolean frozen = false;
		List testing;
		if(wdat.wastelandBiomeOnlyWastelandFlowers){
			for(BiomeDictionary.Type each : types){
				// wasteland becomes true even when no WASTELAND list exists, so such a biome still
				// loses the constant and type lists and may end up with only its own biome list.
				if(each == BiomeDictionary.Type.WASTELAND){
					testing = this.getBiomeType(each);
					if(testing!=null){
						temp.add(testing);
					}
					wasteland = true;
					break;
				}
			}
		}
		// A frozen biome keeps the constant and biome lists but skips the type loop below, so its
		// other types add nothing.
		if(!wasteland && wdat.frozenBiomeOnlyFrozenFlowers){
			for(BiomeDictionary.Type each : types){
				if(each == BiomeDictionary.Type.FROZEN){
					testing = this.getBiomeType(each);
					if(testing!=null){
						temp.add(testing);
					}
					frozen = true;
					break;
				}
			}
		}
		if(!wasteland){
			testing = this.getConstant();
			if(testing!=null){
				temp.add(testing);
			}
		}
		testing = this.getBiome(biome);
		if(testing!=null){
			temp.add(testing);
		}
		if(!wasteland && !frozen && this.biomeTypeFunctionSet!=null){
			for(BiomeDictionary.Type each : types){
				testing = this.getBiomeType(each);
				if(testing!=null){
					temp.add(testing);
				}
			}
		}
		if(temp.size()==0){
			return null;
		}
		if(temp.size()==1){
			// This is the stored list, not a copy, so a caller that changes it changes this
			// object's function set.
			return (List)temp.get(0);
		}
		return new CombinationList(temp, false);
	}
	private List<BlockData> getConstant(){
		return this.seasonalFunctionSet;
	}
	private List<BlockData> getBiome(BiomeGenBase biome){
		if(this.biomeFunctionSet!=null){
			return this.biomeFunctionSet.get(biome);
		}
		return null;
	}
	private List<BlockData> getBiomeType(BiomeDictionary.Type type){
		if(this.biomeTypeFunctionSet!=null){
			return this.biomeTypeFunctionSet.get(type);
		}
		return null;
	}
}
