/*
 * Turns a list of BiomeDictionary type names into resolved entries and checks, through each type's
 * private subTags lists, that the sub-type graph can be put in dependency order. Both constructors
 * fill the raw list and then call prepare() and bake(). prepare resolves the names and passes the
 * found entries to prepareComputes, which builds the graph and throws when no order exists.
 * getComposite returns a biome's dictionary types as a fresh list.
 */
package zalrano.seasons.world.flower;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeDictionary;

public class BiomeTypeOrdering{
	/**
	 * The tag is not read; this starts from an empty raw list, so no entries are resolved.
	 */
	public BiomeTypeOrdering(NBTTagCompound list){
		read = new ArrayList<>();
		prepare();
		bake();
		
	}
	/**
	 * Each name becomes a raw entry with both flags false, kept in list order.
	 */
	public BiomeTypeOrdering(List<String> list){
		read = new ArrayList<>();
		for(String each : list){
			BiomeTypeData_Raw raw = new BiomeTypeData_Raw();
			raw.biomeName = each;
			read.add(raw);
		}
		prepare();
		bake();
	}
	public NBTTagCompound asTag(){
		return new NBTTagCompound();
	}
	private static class BiomeTypeData_Raw{
		String biomeName;
		boolean exclusive;
		boolean childrenInheritExclusivity;
	}
	private static class BiomeTypeData_Found{
		final BiomeDictionary.Type type;
		final boolean exclusive;
		final boolean childrenInheritExclusivity;
		BiomeTypeData_Found(BiomeDictionary.Type type, BiomeTypeData_Raw raw){
			this.type = type;
			this.exclusive = raw.exclusive;
			this.childrenInheritExclusivity = raw.childrenInheritExclusivity;
		}
	}
	private List<BiomeTypeData_Raw> read;
	private List<BiomeTypeData_Found> act = new ArrayList<>();
	/**
	 * Returns a new mutable list of the biome's dictionary types, in the order getTypesForBiome
	 * gives them.
	 */
	public List<BiomeDictionary.Type> getComposite(final BiomeGenBase biome){
		List<BiomeDictionary.Type> ret = new ArrayList<>();
		BiomeDictionary.Type[] basics = BiomeDictionary.getTypesForBiome(biome);
		List<BiomeDictionary.Type> process = new ArrayList<>(Arrays.asList(basics));

		ret.addAll(process);
		
		return ret;
	}
	private void prepare(){
		for(BiomeTypeData_Raw each : read){
			BiomeDictionary.Type actual;
			try{
				// A name that is not an enum constant makes valueOf throw and is dropped without
				// notice, so a misspelled name just yields fewer entries.
				actual = BiomeDictionary.Type.valueOf(each.biomeName);
			}catch(IllegalArgumentException e){
				actual = null;
			}
			if(actual != null) {
				act.add(new BiomeTypeData_Found(actual, each));
			}
		}
		prepareComputes(act);
		
	}
	private void prepareComputes(List<BiomeTypeData_Found> order){
		List<TempUnit> units = new ArrayList<>();
		Map<BiomeDictionary.Type, TempUnit> unitsByType = new HashMap<>();
		for(BiomeDictionary.Type each : BiomeDictionary.Type.values()){
			TempUnit t = new TempUnit(each);
			units.add(t);
			unitsByType.put(each, t);
			// Every unit starts at the same rank: the number of resolved entries, one past the
			// last list position.
			t.orderRank = order.size();
		}
		Field subTags;
		try
		{
			// subTags is read by reflection; if the field cannot be found, the whole setup fails
			// with a RuntimeException.
			subTags = BiomeDictionary.Type.class.getDeclaredField("subTags");
		}catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		subTags.setAccessible(true);
		List<TempUnit> ready = new ArrayList<>();
		List<TempUnit> unready = new ArrayList<>();
		for(BiomeDictionary.Type each : BiomeDictionary.Type.values()){
			List<BiomeDictionary.Type> subs;
			try
			{
				subs = (List<BiomeDictionary.Type>)subTags.get(each);
			}catch(Exception e)
			{
				throw new RuntimeException(e);
			}
			if(subs==null || subs.isEmpty())
				ready.add(unitsByType.get(each));
			else{
				TempUnit t = unitsByType.get(each);
				for(BiomeDictionary.Type esub : subs){
					TempUnit ta = unitsByType.get(esub);
					t.under.add(ta);
					ta.above.add(t);
				}
				unready.add(t);
			}
		}
		// repeatedly move types whose sub-types are all ready, until nothing changes
		int unreadyCount = unready.size();
		// Starting one above the count makes the first pass run. Example: A has sub B, B has sub
		// C, C has none. ready starts as [C]. When A is visited before B, the first pass moves
		// only B and the second moves A, leaving zero.
		int lastUnreadyCount = unreadyCount+1;
		for(;unreadyCount!=0 && unreadyCount!=lastUnreadyCount;unreadyCount = unready.size()){
			lastUnreadyCount = unreadyCount;
			for (Iterator<TempUnit> iter = unready.iterator(); iter.hasNext(); )
			{
				TempUnit next = iter.next();
				if(ready.containsAll(next.under)){iter.remove();ready.add(next);}
			}
		}
		// A pass that moved nothing leaves units whose sub-types can never all become ready, which
		// means a cycle.
		if(unreadyCount != 0){
			throw new IllegalStateException("circular dependencies in BiomeDictionary.Type");
		}
		unready = null;
		
	}
	private void bake(){
		
	}
	private static class TempUnit{
		BiomeDictionary.Type type;
		TempUnit(BiomeDictionary.Type type){this.type = type;}
		ArrayList<TempUnit> under = new ArrayList<>();
		ArrayList<TempUnit> above = new ArrayList<>();
		int orderRank;
		void trim(){
			under.trimToSize();
			above.trimToSize();
		}
	}
	private static class OrderRank{
		private final int rank;
		private final int inheritLevel;
		OrderRank(int direct){
			rank = direct;
			inheritLevel = 0;
		}
		/**
		 * A copy keeps the rank one inheritance level deeper: copying a direct rank 3 gives rank 3
		 * at level 1.
		 */
		OrderRank(OrderRank from){
			rank = from.rank;
			inheritLevel = from.inheritLevel + 1;
		}
		
	}
}
