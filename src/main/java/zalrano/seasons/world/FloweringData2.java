/*
 * Builds the per-world flower lists from NBT and writes them back. Entries read from each section
 * go unchanged into a load set keyed by string, which getSaveNBT later writes out. Valid entries,
 * each repeated by its multiple, go into private function sets keyed by the registered biome or
 * dictionary type. get picks the function sets that apply to one biome and joins them. Unlike
 * FloweringData, the function sets here are private and the save holds no list of registered biome
 * names.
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
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeDictionary;

import zalrano.util.lists.CombinationList;

public class FloweringData2 {
	private static final String UNIVERSALDATA = "const";
	private static final String BIOMEDATA = "biome";
	private static final String BIOMETYPE = "btype";
	private final Seasons_WorldData.WorldSettings wdat;
	/**
	 * All const entries as read, invalid ones included, so a save keeps them; null if the tag
	 * lacked the section.
	 */
	ArrayList<BlockData> seasonalLoadSet;
	/**
	 * Null when no const entry is valid; otherwise each valid entry sits here multiple times in a
	 * row.
	 */
	private ArrayList<BlockData> seasonalFunctionSet;
	Map<String, ArrayList<BlockData>> biomeLoadSet;
	/**
	 * Has no key for biomes that were unregistered at load or had no valid entry.
	 */
	private Map<BiomeGenBase, ArrayList<BlockData>> biomeFunctionSet;
	Map<String, ArrayList<BlockData>> biomeTypeLoadSet;
	private Map<BiomeDictionary.Type, ArrayList<BlockData>> biomeTypeFunctionSet;
	
	/**
	 * wdat stays null here, and get dereferences it at once, so get needs the NBT constructor.
	 */
	public FloweringData2(){
		wdat = null;
	}
	
	FloweringData2(Seasons_WorldData.WorldSettings wdat_, NBTTagCompound nbt){
		wdat = wdat_;
		if(nbt.func_74764_b(UNIVERSALDATA)){
			NBTTagList universals = nbt.func_150295_c(UNIVERSALDATA, 10);
			int tags = universals.func_74745_c();
			seasonalLoadSet = new ArrayList();
			NBTTagCompound flower;
			for(int tag=0;tag<tags;tag++){
				flower = universals.func_150305_b(tag);
				seasonalLoadSet.add(new BlockData(flower));
			}
			seasonalLoadSet.trimToSize();
			for(BlockData each : seasonalLoadSet){
				if(each.valid()){
					if(seasonalFunctionSet==null){
						seasonalFunctionSet = new ArrayList();
					}
					// For example, entries with multiples 2 and 1 give three slots, A A B.
					seasonalFunctionSet.addAll(Collections.nCopies(each.multiple, each));
				}
			}
			if(seasonalFunctionSet!=null){
				seasonalFunctionSet.trimToSize();
			}
		}
		if(nbt.func_74764_b(BIOMEDATA)){
			NBTTagCompound biomedata = nbt.func_74775_l(BIOMEDATA);
			for(String key : biomedata.func_150296_c()){
				if(biomeLoadSet==null){
					biomeLoadSet = new HashMap();
				}
				NBTTagList biomeflowers = biomedata.func_150295_c(key, 10);
				ArrayList<BlockData> biomeflowerlist = new ArrayList();
				int tags = biomeflowers.func_74745_c();
				for(int tag=0;tag<tags;tag++){
					NBTTagCompound flower = biomeflowers.func_150305_b(tag);
					biomeflowerlist.add(new BlockData(flower));
				}
				// The list goes into the map before trimToSize; that is harmless because the map
				// holds the same object.
				biomeLoadSet.put(key, biomeflowerlist);
				biomeflowerlist.trimToSize();
			}
			if(biomeLoadSet!=null){
				String name;
				ArrayList<BlockData> builder;
				// Keys are matched to registry biomes by name. Names for biomes not registered now
				// are kept in biomeLoadSet for saving but get no function list.
				for(BiomeGenBase each : BiomeGenBase.func_150565_n()){
					if(each!=null){
						name = each.field_76791_y;
						if(biomeLoadSet.containsKey(name)){
							builder = new ArrayList();
							for(BlockData thisFlower : biomeLoadSet.get(name)){
								if(thisFlower.valid()){
									builder.addAll(Collections.nCopies(thisFlower.multiple, thisFlower));
								}
							}
							if(!builder.isEmpty()){
								builder.trimToSize();
								if(biomeFunctionSet==null){
									biomeFunctionSet = new HashMap();
								}
								biomeFunctionSet.put(each, builder);
							}
						}
					}
				}
			}
		}
		// Always created, because the loop below gives every dictionary type a load entry, empty
		// if none was stored.
		biomeTypeLoadSet = new HashMap();
		if(nbt.func_74764_b(BIOMETYPE)){
			NBTTagCompound biomedata = nbt.func_74775_l(BIOMETYPE);
			for(String key : biomedata.func_150296_c()){
				NBTTagList biomeflowers = biomedata.func_150295_c(key, 10);
				ArrayList<BlockData> biomeflowerlist = new ArrayList();
				int tags = biomeflowers.func_74745_c();
				for(int tag=0;tag<tags;tag++){
					NBTTagCompound flower = biomeflowers.func_150305_b(tag);
					biomeflowerlist.add(new BlockData(flower));
				}
				biomeflowerlist.trimToSize();
				biomeTypeLoadSet.put(key, biomeflowerlist);
			}
		}
		String name;
		ArrayList<BlockData> builder;
		for(BiomeDictionary.Type each : BiomeDictionary.Type.values()){
			name = each.toString();
			if(!biomeTypeLoadSet.containsKey(name)){
				biomeTypeLoadSet.put(name, new ArrayList(0));
			}
			builder = null;
			// builder stays null until the first valid entry, so a type with only invalid entries
			// gets no function list.
			for(BlockData thisFlower : biomeTypeLoadSet.get(name)){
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
				if(biomeTypeFunctionSet==null){
					biomeTypeFunctionSet = new HashMap();
				}
				biomeTypeFunctionSet.put(each, builder);
			}
		}
	}
	
	/**
	 * Each section is written even when its load set is null, as an empty list or compound, so a
	 * later load finds all three keys present.
	 */
	NBTTagCompound getSaveNBT(){
		NBTTagCompound ret = new NBTTagCompound();
		
		NBTTagList seasonalconstant = new NBTTagList();
		ret.func_74782_a(UNIVERSALDATA, seasonalconstant);
		if(seasonalLoadSet!=null){
			for(BlockData each : seasonalLoadSet){
				seasonalconstant.func_74742_a(each.getNBTForm());
			}
		}
		
		NBTTagCompound biomes = new NBTTagCompound();
		ret.func_74782_a(BIOMEDATA, biomes);
		if(biomeLoadSet!=null){
			for(Entry<String, ArrayList<BlockData>> each : biomeLoadSet.entrySet()){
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

		NBTTagCompound biometypes = new NBTTagCompound();
		ret.func_74782_a(BIOMETYPE, biometypes);
		if(biomeTypeLoadSet!=null){
			for(Entry<String, ArrayList<BlockData>> each : biomeTypeLoadSet.entrySet()){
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
	 * Builds the lists for one biome. If the wasteland option is set and the biome is WASTELAND,
	 * only the WASTELAND list and its own biome list are used. If the frozen option is set and the
	 * biome is FROZEN, the FROZEN, constant and biome lists are used. Otherwise the constant list,
	 * the biome list and every one of its type lists are used. Zero found gives null, one gives
	 * that list itself, and more give a CombinationList.
	 */
	List<BlockData> get(BiomeGenBase biome){
		BiomeDictionary.Type[] types = BiomeDictionary.getTypesForBiome(biome);
		List temp = new ArrayList();
		boolean wasteland = false;
		boolean frozen = false;
		List testing;
		if(wdat.wastelandBiomeOnlyWastelandFlowers){
			for(BiomeDictionary.Type each : types){
				if(each == BiomeDictionary.Type.WASTELAND){
					testing = getBiomeType(each);
					if(testing!=null){
						temp.add(testing);
					}
					// Set even if the WASTELAND list is missing, which still drops the constant
					// and type lists.
					wasteland = true;
					break;
				}
			}
		}
		if(!wasteland && wdat.frozenBiomeOnlyFrozenFlowers){
			for(BiomeDictionary.Type each : types){
				if(each == BiomeDictionary.Type.FROZEN){
					testing = getBiomeType(each);
					if(testing!=null){
						temp.add(testing);
					}
					frozen = true;
					break;
				}
			}
		}
		if(!wasteland){
			testing = getConstant();
			if(testing!=null){
				temp.add(testing);
			}
		}
		testing = getBiome(biome);
		if(testing!=null){
			temp.add(testing);
		}
		if(!wasteland && !frozen && biomeTypeFunctionSet!=null){
			for(BiomeDictionary.Type each : types){
				testing = getBiomeType(each);
				if(testing!=null){
					temp.add(testing);
				}
			}
		}
		if(temp.size()==0){
			return null;
		}
		if(temp.size()==1){
			return (List)temp.get(0);
		}
		return new CombinationList(temp, false);
	}
	private List<BlockData> getConstant(){
		return seasonalFunctionSet;
	}
	private List<BlockData> getBiome(BiomeGenBase biome){
		if(biomeFunctionSet!=null){
			return biomeFunctionSet.get(biome);
		}
		return null;
	}
	private List<BlockData> getBiomeType(BiomeDictionary.Type type){
		if(biomeTypeFunctionSet!=null){
			return biomeTypeFunctionSet.get(type);
		}
		return null;
	}
}
