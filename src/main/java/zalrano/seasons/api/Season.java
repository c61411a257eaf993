package zalrano.seasons.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * This is the class that is used for getting information about Seasons.
 * Use this class and its functions to retrieve the information that you need in a way that isn't tied down to just Seasons.
 */
public enum Season{
	/**
	 * NotInstalled and NoSeason use the no-argument constructor: seasonNumber 0, and never actual
	 * seasons.
	 */
	NotInstalled,
	/**
	 * Actual seasons must stay contiguous right after NotInstalled, in cycle order; getNextSeason
	 * and the 1-based numbers depend on it.
	 */
	Spring(1),
	Summer(2),
	Autumn(3),
	Winter(4),
	NoSeason;
	
	private final int seasonNumber;
	private final boolean isSeason;
	
	private static final Season[] actualSeasons;
	private static Map<String, Season> nameToSeasonMap;
	
	/**
	 * Compiles a list of all the actual Seasons (without duplicates) so that getNextSeason() can use that list without needing to recompile it every time,
	 * and maps the lower case names of the actual Seasons to them.
	 */
	static{
		List<Season> actuals = new ArrayList<Season>();
		// Runs after every constant is constructed, so isSeason is already set here.
		for(Season each : Season.values()){
			if(each.isActualSeason())
				actuals.add(each);
		}
		actualSeasons = actuals.toArray(new Season[actuals.size()]);
		
		// Only the four actual seasons become keys, lower-cased, so lookup by name ignores case.
		nameToSeasonMap = new HashMap<String, Season>(8);
		for(Season each : values()){
			if(each.isSeason){
				nameToSeasonMap.put(each.name().toLowerCase(), each);
			}
		}
	}
	
	Season(){
		this.isSeason = false;
		this.seasonNumber = 0;
	}
	Season(int seasonNumber){
		this.isSeason = true;
		this.seasonNumber = seasonNumber;
	}
	
	/**
	 * Gets a representative NUMBER for the season<br>
	 * <b>SHOULD NOT BE USED FOR INDEXING, USE {@linkplain Season#getSeasonsNumberForIndexing()} INSTEAD</b>
	 */
	public int getSeasonNumber(){
		return this.seasonNumber;
	}
	
	/**
	 * Gets a representative NUMBER for the season for the purpose of indexing.
	 */
	public int getSeasonsNumberForIndexing(){
		// Spring gives 0 and Winter 3; non-seasons give -1, so check isActualSeason before
		// indexing.
		return this.getSeasonNumber()-1;
	}
	
	/**
	 * Season after this one in the cycle.
	 */
	public Season getNextSeason(){
		if(isActualSeason()){
			// Winter has ordinal 4 with 4 actual seasons, so 1 + 4 % 4 = 1 gives Spring; Spring
			// gives 1 + 1 = 2, Summer.
			return values()[1+(ordinal()%getActualSeasons().length)];//arrays index from 0, but actual seasons are second in the list
		}else
			return this;
	}
	
	/**
	 * Uses the isSeason field, which is only set for the actual seasons.
	 */
	public boolean isActualSeason(){
		return isSeason;
	}
	
	/**
	 * return the array of seasons that has gathered everything that is actually a season.
	 */
	public static Season[] getActualSeasons(){
		return actualSeasons;
	}
	
	/**
	 * Replaced by the SeasonsSeasonReader constructor when Seasons is installed; the static
	 * getters always go through the current reader.
	 */
	public static DefaultSeasonReader seasonReader = new DefaultSeasonReader();
	
	public static Season getSeason(World world, int x, int y, int z){
		return seasonReader.getSeason(world, x, y, z);
	}
	
	public static Season getSeason(World world, BlockPos position){
		return seasonReader.getSeason(world, position);
	}
	
	@SideOnly(Side.CLIENT)
	public static Season getSeason_Client(int x, int y, int z){
		return seasonReader.getSeason_Client(x, y, z);
	}
	
	@SideOnly(Side.CLIENT)
	public static Season getSeason_Client(BlockPos position){
		return seasonReader.getSeason_Client(position);
	}
	
	/**
	 * Tells whether Seasons is installed.<br><br>
	 * @return true if Seasons is installed, otherwise false.
	 */
	public static boolean isSeasonsInstalled(){
		return seasonReader.isSeasonsInstalled();
	}
	
	public static Season getSpecificSeasonByName(String name) {
		if(name==null)return null;
		// Returns null for unknown names and for NotInstalled or NoSeason.
		return nameToSeasonMap.get(name.toLowerCase());
	}
	
	/**
	 * Used if Seasons is <b>NOT</b> installed.<br>
	 * If Seasons is installed, a better reader replaces it.
	 * <p>
	 * This is the default static reader that is initialized that returns NotInstalled.
	 */
	public static class DefaultSeasonReader{
		protected Season getSeason(World world, BlockPos position){
			return NotInstalled;
		}
		protected Season getSeason(World world, int x, int y, int z){
			return NotInstalled;
		}
		@SideOnly(Side.CLIENT)
		protected Season getSeason_Client(int x, int y, int z){
			return NotInstalled;
		}
		@SideOnly(Side.CLIENT)
		protected Season getSeason_Client(BlockPos position){
			return NotInstalled;
		}
		protected boolean isSeasonsInstalled(){
			return false;
		}
	}
}
