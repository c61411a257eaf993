/*
 * Loads the mod's boolean settings from a Forge Configuration file, stores them in static fields
 * and derives summary flags from them. dealWithConfigFileSettings resolves the file path, reads
 * each season's flower, grass and per-tree leaf flags plus item, extra-content and crop flags,
 * saves the file, then calls computeMasters. The master fields only reflect the file after that
 * sequence; before it they hold their initializers.
 */
package zalrano.seasons;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class Configurables{
	public static String CATEGORY_ITEM = "item";
	/**
	 * A client builds on a directory taken from the client Minecraft instance, a dedicated server
	 * on a path relative to the working directory, giving config/Seasons/Settings.cfg there. The
	 * Seasons folder is created through the proxy before the file name is appended.
	 */
	public static final File getConfigFolder_ConfigFile(){
		Side side = FMLCommonHandler.instance().getSide();
		File ret=null;
		if(side.isClient())
			ret = new File(Minecraft.func_71410_x().field_71412_D,"config");
		else ret = new File("config");
		ret = new File(ret,"Seasons");
		SeasonsMod.proxy.ensureDirExists(ret);
		ret=new File(ret,"Settings.cfg");
		return ret;
	}
	/**The master flags are recomputed from the per-season flags in computeMasters().
	 */
	public static boolean
	MasterAutumnFoliageColoring = true,
	MasterAutumnFlowers = true,
	MasterAutumnGrass = true;
	
	/**
	 * Each season's group of seven holds flowers, grass, a derived foliage master and four tree
	 * types. The *_MasterAutumnFoliageColoring entries are never read from the file;
	 * computeMasters overwrites them.
	 */
	public static boolean
	Spring_AutumnFlowers = false,
	Spring_AutumnGrass = false,
	Spring_MasterAutumnFoliageColoring = false,
	Spring_AutumnLeaves_Oak = false,
	Spring_AutumnLeaves_Spruce = false,
	Spring_AutumnLeaves_Birch = false,
	Spring_AutumnLeaves_Jungle = false,
	
	Summer_AutumnFlowers = false,
	Summer_AutumnGrass = false,
	Summer_MasterAutumnFoliageColoring = false,
	Summer_AutumnLeaves_Oak = false,
	Summer_AutumnLeaves_Spruce = false,
	Summer_AutumnLeaves_Birch = false,
	Summer_AutumnLeaves_Jungle = false,
	
	Autumn_AutumnFlowers = true,
	Autumn_AutumnGrass = true,
	Autumn_MasterAutumnFoliageColoring = true,
	Autumn_AutumnLeaves_Oak = true,
	Autumn_AutumnLeaves_Spruce = false,
	Autumn_AutumnLeaves_Birch = true,
	Autumn_AutumnLeaves_Jungle = true,
	
	Winter_AutumnFlowers = false,
	Winter_AutumnGrass = false,
	Winter_MasterAutumnFoliageColoring = false,
	Winter_AutumnLeaves_Oak = false,
	Winter_AutumnLeaves_Spruce = false,
	Winter_AutumnLeaves_Birch = false,
	Winter_AutumnLeaves_Jungle = false;
	
	public static boolean
	doNotAddItems = false,
	doNotAddAchievements = false,
	onlySnowInSSP = false,
	addAdditionalContent = true;
	public static String CATEGORY_CROP = "jsons";
	
	public static boolean cropSettings_general = true;
	public static boolean cropSettings_world = false;
	public static boolean cropSettings_dimension = false;
	
	public static void dealWithConfigFileSettings(){
		Configuration config = new Configuration(getConfigFolder_ConfigFile());
		// Loading before any get() lets stored values win; a key absent from the file is added
		// with the default passed to get().
		config.load();
		
		Property current;
		current=config.get("Season_Spring", "Spring_AutumnFlowers", false);
		Spring_AutumnFlowers = current.getBoolean(false);
		current = config.get("Season_Spring", "Spring_AutumnGrass", false);
		Spring_AutumnGrass = current.getBoolean(false);
		current = config.get("Season_Spring", "Spring_AutumnLeaves_Oak", false);
		Spring_AutumnLeaves_Oak = current.getBoolean(false);
		current = config.get("Season_Spring", "Spring_AutumnLeaves_Spruce", false);
		Spring_AutumnLeaves_Spruce = current.getBoolean(false);
		current = config.get("Season_Spring", "Spring_AutumnLeaves_Birch", false);
		Spring_AutumnLeaves_Birch = current.getBoolean(false);
		current = config.get("Season_Spring", "Spring_AutumnLeaves_Jungle", false);
		Spring_AutumnLeaves_Jungle = current.getBoolean(false);
		
		current=config.get("Season_Summer", "Summer_AutumnFlowers", false);
		Summer_AutumnFlowers = current.getBoolean(false);
		current = config.get("Season_Summer", "Summer_AutumnGrass", false);
		Summer_AutumnGrass = current.getBoolean(false);
		current = config.get("Season_Summer", "Summer_AutumnLeaves_Oak", false);
		Summer_AutumnLeaves_Oak = current.getBoolean(false);
		current = config.get("Season_Summer", "Summer_AutumnLeaves_Spruce", false);
		Summer_AutumnLeaves_Spruce = current.getBoolean(false);
		current = config.get("Season_Summer", "Summer_AutumnLeaves_Birch", false);
		Summer_AutumnLeaves_Birch = current.getBoolean(false);
		current = config.get("Season_Summer", "Summer_AutumnLeaves_Jungle", false);
		Summer_AutumnLeaves_Jungle = current.getBoolean(false);

		current=config.get("Season_Autumn", "Autumn_AutumnFlowers", true);
		Autumn_AutumnFlowers = current.getBoolean(true);
		current = config.get("Season_Autumn", "Autumn_AutumnGrass", true);
		Autumn_AutumnGrass = current.getBoolean(true);
		current = config.get("Season_Autumn", "Autumn_AutumnLeaves_Oak", true);
		Autumn_AutumnLeaves_Oak = current.getBoolean(true);
		current = config.get("Season_Autumn", "Autumn_AutumnLeaves_Spruce", false);
		Autumn_AutumnLeaves_Spruce = current.getBoolean(false);
		current = config.get("Season_Autumn", "Autumn_AutumnLeaves_Birch", true);
		Autumn_AutumnLeaves_Birch = current.getBoolean(true);
		// Once this method runs, the default passed here rather than the field initializer decides
		// a missing key, so Autumn_AutumnLeaves_Jungle becomes false even though its field starts
		// true.
		current = config.get("Season_Autumn", "Autumn_AutumnLeaves_Jungle", false);
		Autumn_AutumnLeaves_Jungle = current.getBoolean(false);

		current=config.get("Season_Winter", "Winter_AutumnFlowers", false);
		Winter_AutumnFlowers = current.getBoolean(false);
		current = config.get("Season_Winter", "Winter_AutumnGrass", false);
		Winter_AutumnGrass = current.getBoolean(false);
		current = config.get("Season_Winter", "Winter_AutumnLeaves_Oak", false);
		Winter_AutumnLeaves_Oak = current.getBoolean(false);
		current = config.get("Season_Winter", "Winter_AutumnLeaves_Spruce", false);
		Winter_AutumnLeaves_Spruce = current.getBoolean(false);
		current = config.get("Season_Winter", "Winter_AutumnLeaves_Birch", false);
		Winter_AutumnLeaves_Birch = current.getBoolean(false);
		current = config.get("Season_Winter", "Winter_AutumnLeaves_Jungle", false);
		Winter_AutumnLeaves_Jungle = current.getBoolean(false);
		
		current = config.get(CATEGORY_ITEM, "doNotAddItems", false, "equivalent to setting Season Watch and Thermometer item ID numbers to 0 (old-school style)");
		doNotAddItems = current.getBoolean(false);
		
		// getSide reports the physical side, so only a dedicated server reads this key; a client
		// keeps the field's current value and never adds the key.
		if(FMLCommonHandler.instance().getSide().isServer()){
			addAdditionalContent = config.get("Additional_Content", "Add_Additional_Content", addAdditionalContent)
					.getBoolean();
		}
		
		// These pass the current field values as defaults, so a missing key takes whatever the
		// field holds at call time.
		cropSettings_general = config.get(CATEGORY_CROP, "cropSettings_general", cropSettings_general).getBoolean();
		cropSettings_world = config.get(CATEGORY_CROP, "cropSettings_world", cropSettings_world).getBoolean();
		cropSettings_dimension = config.get(CATEGORY_CROP, "cropSettings_dimension", cropSettings_dimension).getBoolean();
		
		// Saving writes back every key added with a default above, so after the first run the file
		// lists all these settings.
		config.save();

		// Must follow the reads so the masters reflect the values just loaded.
		computeMasters();
	}
	
	/**
	 * ORs flags together: a season's foliage master is true if any of its four tree flags is, and
	 * each global master is true if any season's matching flag is. With the defaults,
	 * Autumn_AutumnLeaves_Oak being true makes Autumn_MasterAutumnFoliageColoring and
	 * MasterAutumnFoliageColoring true, while MasterAutumnFlowers is true only through
	 * Autumn_AutumnFlowers.
	 */
	private static void computeMasters(){
		Spring_MasterAutumnFoliageColoring = Spring_AutumnLeaves_Oak | Spring_AutumnLeaves_Spruce | Spring_AutumnLeaves_Birch | Spring_AutumnLeaves_Jungle;
		Summer_MasterAutumnFoliageColoring = Summer_AutumnLeaves_Oak | Summer_AutumnLeaves_Spruce | Summer_AutumnLeaves_Birch | Summer_AutumnLeaves_Jungle;
		Autumn_MasterAutumnFoliageColoring = Autumn_AutumnLeaves_Oak | Autumn_AutumnLeaves_Spruce | Autumn_AutumnLeaves_Birch | Autumn_AutumnLeaves_Jungle;
		Winter_MasterAutumnFoliageColoring = Winter_AutumnLeaves_Oak | Winter_AutumnLeaves_Spruce | Winter_AutumnLeaves_Birch | Winter_AutumnLeaves_Jungle;
		MasterAutumnFlowers = Spring_AutumnFlowers | Summer_AutumnFlowers | Autumn_AutumnFlowers | Winter_AutumnFlowers;
		MasterAutumnGrass = Spring_AutumnGrass | Summer_AutumnGrass | Autumn_AutumnGrass | Winter_AutumnGrass;
		MasterAutumnFoliageColoring = Spring_MasterAutumnFoliageColoring | Summer_MasterAutumnFoliageColoring | Autumn_MasterAutumnFoliageColoring | Winter_MasterAutumnFoliageColoring;
	}
}
