/*
 * Acts as the Forge entry point of the seasons mod: its lifecycle handlers set up metadata,
 * listeners, items, recipes, packets, commands and crop data in stage order, and endInit marks
 * loading as finished. On server start it replaces the player data and builds the crop settings
 * for the server's world; on stop it saves and releases world data. Per-world crop settings are
 * cached in static collections shared between threads, guarded by a monitor for membership and by
 * a read-write lock so that a reset or shutdown waits for any base still being built. The
 * remaining methods are helpers for world and player bookkeeping, tick-based time checks, season
 * advancement and an armor check.
 */
package zalrano.seasons;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import zalrano.partial.launch.PMLMain;
import zalrano.pml_minecraft_otherloaders.Information;
import zalrano.seasons.api.Season;
import zalrano.seasons.api_seasons.SeasonsAPI_setup;
import zalrano.seasons.command.NormalSeasonCommands;
import zalrano.seasons.modinteraction.BaseInteraction;
import zalrano.seasons.player.Seasons_PlayerData;
import zalrano.seasons.world.ActualClientWorld;
import zalrano.seasons.world.SeasonInfo;
import zalrano.seasons.world.SeasonsNBT;
import zalrano.seasons.world.Seasons_WorldData;
import zalrano.seasons.world.crop.BiomeSettings;
import zalrano.seasons.world.crop.CropManagerBase;
import zalrano.seasons.world.crop.CropTypes;
import zalrano.seasons_experimental.MenuOverhaul;
import zalrano.seasons_experimental.menu.MenuFML;

/**
 * The main mod class
 */
@Mod(
	modid = SeasonsMod.modId, name = "The Seasons Mod",
	version = SeasonVersioning.SeasonCurrentVersion, acceptedMinecraftVersions = SeasonVersioning.AcceptedMinecraftVersionRange, canBeDeactivated = false,
    dependencies="required-after:mcpml@[10.1,)"
)
public class SeasonsMod
{
	/**
	 * Relative path config/Seasons/Json Settings, resolved against the working directory; general
	 * crop settings are loaded from it into the template at load completion and after each
	 * restart.
	 */
	Path cropGeneralSave = new File(new File("config", "Seasons"), "Json Settings").toPath();
	public static final String modId = "seasonsmod";
	/**
	 * Shared template for all crop settings; each world gets either a loaded clone of it or, when
	 * per-world settings are off, this same object.
	 */
	public static final CropManagerBase cropTemplate = new CropManagerBase();
	public static final boolean CropEdits = true;
	public static final boolean SeasonalHotCold = true;
	/**
	 * Set true only as the last step of endInit, after the crop template and the proxy's final
	 * setup are done.
	 */
	public static boolean hasFinishedLoading = false;

	@Mod.Instance(value = modId)
	public static SeasonsMod instance;

    // Says where the client and server 'proxy' code is loaded.
    @SidedProxy(clientSide="zalrano.seasons.client.ClientProxy", serverSide="zalrano.seasons.CommonProxy")
    public static CommonProxy proxy;
    
    @Mod.Metadata(value=modId)
    public static ModMetadata metadata;
    
    /**
     * On the client the folder sits under a config folder inside a directory taken from the
     * Minecraft instance; on a dedicated server it sits under config relative to the working
     * directory. The folder is not created here.
     */
    public static final File getConfigFolderFile(){
    	Side side = FMLCommonHandler.instance().getSide();
    	File ret = null;
    	if(side.isClient()){
    	    ret = new File(Minecraft.func_71410_x().field_71412_D, "/config");
    	}else{
    		ret = new File("config");
    	}
	    ret = new File(ret,"Seasons");
    	return ret;
    }
    /**
     * Like the two helpers below, it asks the proxy to create the Seasons folder first, so callers
     * can write the returned file without creating its parents.
     */
    public static final File getSavedVersionDataFile(){
	    File ret = getConfigFolderFile();
	    proxy.ensureDirExists(ret);
	    ret = new File(ret,"Seasons.wpvd");
    	return ret;
    }
    public static final File getSaveSeasonWorldTemplate(){
	    File ret = getConfigFolderFile();
	    proxy.ensureDirExists(ret);
	    ret = new File(ret,"SeasonsDataTemplate.dat");
    	return ret;
    }
    public static final File getConfigReadmeSave(){
	    File ret = getConfigFolderFile();
	    proxy.ensureDirExists(ret);
	    ret = new File(ret,"README.txt");
    	return ret;
    }
    
    private void setModMetadata(){
    	metadata.modId = SeasonsMod.modId;
    	setModMetadata_Language();
    }
    /**
     * On a server the plain codename and author name are used; on a client both go through
     * translation. The translated codename is appended only if it differs, so codename C
     * translated to T gives a version ending in "- C [T]", while an identical translation leaves
     * it ending in "- C".
     */
    public static void setModMetadata_Language(){
    	Side side = FMLCommonHandler.instance().getSide();
    	metadata.name = "The Seasons Mod";
    	metadata.description = "Adds Seasons to Minecraft. Closely based on the mod that was created by OrigAuthor and updated by UpdaterOne and UpdaterTwo.  Flower textures by TextureArtist";
    	metadata.autogenerated = false;
    	metadata.credits = "Original mod by OrigAuthor, remade by Lead_Author with help from faithful users";
    	metadata.version = SeasonVersioning.SeasonCurrentVersion+" - "+SeasonVersioning.Codename;
    	String translatedCodename = side.isServer()?SeasonVersioning.Codename:LanguageHelper.translate(LanguageHelper.CodenamePrefix+SeasonVersioning.CodenameLanguage);
    	if(!translatedCodename.equals(SeasonVersioning.Codename))
    		metadata.version += " ["+translatedCodename+']';
    	metadata.url = "http://forum.example/topic/1000000-";
    	String translatedMyName = side.isServer()?"Lead_Author":LanguageHelper.translate("seasons.info.LeadAuthor");
    	metadata.authorList = new ArrayList<String>();
    	metadata.authorList.add("Lead_Author"+(translatedMyName.equals("Lead_Author")?"":" ("+translatedMyName+")"));
    	metadata.authorList.add("OrigAuthor");
    	metadata.authorList.add("UpdaterOne");
    	metadata.authorList.add("UpdaterTwo");
    }
    
	public static String NBTSaveTagName = "SeasonWorldData";

	/**
	 * Created in preInit and handed to SeasonsNBT, which uses it for the mod's custom world data
	 * storage.
	 */
	public SeasonInfo sinfo;// stores data
	public static ActualClientWorld clientworld;
	public static Seasons_PlayerData.PlayerSettings clientplayer;
	
	public static Item SeasonWatch;
	public static Item Thermometer;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
	{
		// Metadata is set before the PML check, so it is in place even when that check throws an
		// IllegalStateException and stops the mod from loading.
		setModMetadata();
        if(!Information.wasNamedPMLModLoadedAndIsActive("SeasonsMod"))throw new IllegalStateException("The Seasons Mod is not available in PML");
        if(MenuOverhaul.enable)MinecraftForge.EVENT_BUS.register(new MenuFML());
        MinecraftForge.EVENT_BUS.register(new EventListener());
        FMLCommonHandler.instance().bus().register(new EventListener_cpw());
        
        sinfo = new SeasonInfo();
    	SeasonsNBT.addModForNBT(sinfo);// sets up custom data storage for this mod
        
        // Config values are read here, before the API setup and before load checks
        // Configurables.doNotAddItems.
        Configurables.dealWithConfigFileSettings();
        
        SeasonsAPI_setup.setup();
        
        // The class is looked up by name and its static no-argument callFromMainMod is invoked;
        // any exception, including the class being absent, is swallowed so loading goes on without
        // it.
        try{
        	Class<?> AC_ModH = Class.forName("zalrano.seasons.ac.SeasonsACModH");
        	Method AC_ModH_callFromMain = AC_ModH.getMethod("callFromMainMod");
        	AC_ModH_callFromMain.invoke(null);
        }catch(Exception ex){
        	//nothing
        }
    }
    
    @Mod.EventHandler
    public void load(FMLInitializationEvent event)
    {
    	Side side = event.getSide();
    	// With doNotAddItems set, neither item nor its recipe is registered, so SeasonWatch and
    	// Thermometer stay null.
    	if(!Configurables.doNotAddItems){
    		//SeasonWatch item
    		SeasonWatch = new ItemsSeason(0).func_77655_b("seasonwatch");
	        GameRegistry.registerItem(SeasonWatch,"seasonwatch");

	        // Shaped 3x3 recipe whose letters map to the items listed after the pattern: the watch
	        // takes two I, two G and one R, and the thermometer below takes three I, one G and one
	        // R.
	        GameRegistry.addRecipe(new ItemStack(SeasonWatch),
	        " I ",
	        "GRG",
	        " I ",
	        'I', Items.field_151042_j,
	        'G', Items.field_151043_k,
	        'R', Items.field_151137_ax);
	        //thermometer
	        Thermometer = new ItemsSeason(1).func_77655_b("thermometer");
	        GameRegistry.registerItem(Thermometer,"thermometer");
	        GameRegistry.addRecipe(new ItemStack(Thermometer),
	        " G ",
	        "IRI",
	        " I ",
	        'I', Items.field_151042_j,
	        'G', Items.field_151043_k,
	        'R', Items.field_151137_ax);
	        
	        if(side == Side.CLIENT){//prevent server.jar breaking
	        	// Renderer and model registration use client-only classes, so this block runs only
	        	// when the initialization event reports the client side.
	        	RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
	        	renderItem.func_175037_a().func_178086_a(SeasonWatch, 0, new ModelResourceLocation(SeasonsMod.modId+":seasonwatch", "inventory"));
	        	renderItem.func_175037_a().func_178086_a(Thermometer, 0, new ModelResourceLocation(SeasonsMod.modId+":thermometer", "inventory"));
	        }
    	}
        
        // These proxy calls run whether or not items were added; the client and server proxies
        // chosen by SidedProxy each supply their own behavior.
        proxy.registerRenderers();
        proxy.registerTickHandler();

        PacketHandler.init();
        NormalSeasonCommands.init();
        
        // Crop types are registered in this stage, before endInit expands the crop template at
        // load completion.
        CropTypes.register();
        BaseInteraction.registerInteractions();
        BiomeSettings.register();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
    	proxy.registerOverlayManagement();
	    proxy.registerPerkRequirements();
    }
    @Mod.EventHandler
    public void endInit(FMLLoadCompleteEvent event){
    	// The template's own synchronization lock is held across expansion and loading, the same
    	// way restartCropSettings holds it around its restart.
    	cropTemplate.acquireSynchronizationLock();
    	cropTemplate.expand(false);
    	// General settings are read from cropGeneralSave only when cropSettings_general is
    	// enabled; otherwise the template keeps only what expand produced.
    	if(Configurables.cropSettings_general)cropTemplate.load(cropGeneralSave);
    	cropTemplate.releaseSynchronizationLock();
    	proxy.modPostInit();
    	hasFinishedLoading = true;
    }
    
	public static class ClientStatics{
		public static String blurlocation = "seasonsmod:textures/misc/";
	
		public static String AutumnColorizerGrass = "AutumnColorizerGrass";
		public static String AutumnColorGrassFile = "seasonsmod:textures/colormap/grasscolor.autumn.png";
		public static String AutumnColorizerFoliage = "AutumnColorizerFoliage";
		public static String AutumnColorFoliageFile = "seasonsmod:textures/colormap/foliagecolor.autumn.png";
		public static String AutumnColorFoliageJSON = "seasonsmod:textures/colormap/foliagecolor.autumn.txt";
	}
	
	/**
	 * The add-or-refresh pass runs first, then the removal pass.
	 */
	public void maintainWorldsandPlayers(){
		addorRefreshPlayersandAddWorlds();
		removeMissingPlayersandWorlds();
	}
	/**
	 * Walks every loaded server world and touches its settings in the proxy's world data, then
	 * compares each player in that world with the world recorded for them. Any mismatch counts as
	 * a change of world, including a recorded world of null.
	 */
	public void addorRefreshPlayersandAddWorlds(){
		WorldServer worlds[] = MinecraftServer.func_71276_C().field_71305_c;// gets list of worlds
		int worldcount = worlds.length;// length of that list
		for(int currentworldnum = 0;currentworldnum<worldcount;currentworldnum++){// for each world:
			World currentworld = worlds[currentworldnum];

			proxy.getWorldData().getSettings(currentworld);
			

			@SuppressWarnings("unchecked")
			Iterator<EntityPlayer> iter = currentworld.field_73010_i.iterator();// this will iterate through each player in this dimension
			while(iter.hasNext()){
				// The cast assumes the world's player list holds only server-side players.
				EntityPlayerMP curp = (EntityPlayerMP) iter.next();// sets the next player to the current player
				Seasons_PlayerData.PlayerSettings pDat = proxy.playerData.getSettings(curp);
				if(!currentworld.equals(pDat.lastknownworld)){
					playerChangedWorld(curp,currentworld);
				}

			}
		}
	}
	/**
	 * The new world is recorded before that world's settings handle the join, so a later refresh
	 * no longer sees a mismatch for this player.
	 */
	public void playerChangedWorld(EntityPlayerMP player, World world){
		Seasons_PlayerData.PlayerSettings pDat = proxy.playerData.getSettings2(player);
		pDat.lastknownworld = world;
    	proxy.getWorldData().getSettings(world).playerJoinedWorld(player);
	}
	public void removeMissingPlayersandWorlds(){
	}

	@Mod.EventHandler
	public void ServerStarting(FMLServerStartingEvent event){
		// Player data is replaced before anything else, giving each server run a fresh player
		// store.
		startingserver();
		FMLCommonHandler.instance().getFMLLogger().info("Seasons: Server started");
		// Any Throwable from registration is caught so the server still starts; the message goes
		// to the proxy's logger when it is ready, otherwise to the FML logger.
		try{
			event.registerServerCommand(NormalSeasonCommands.SeasonsCommand);
		}catch(Throwable e){
			String bad = "Seasons: Was unable to register the '/seasons' command. Is Coros' Weather Mod installed?";
			if(proxy.isLoggingReady()){
				proxy.logAndDisplay_severe(bad);
			}else FMLCommonHandler.instance().getFMLLogger().warn(bad);
		}
		
		// Builds and caches the crop settings for the server's world name up front, passing a null
		// world so the save folder is found by name.
		String worldname = event.getServer().func_71270_I();
		getWorldlyBase(worldname, null);
	}
	/**
	 * Cache of finished crop settings by world name; getWorldlyBase adds entries, and restart and
	 * server stop clear them.
	 */
	private static Map<String, CropManagerBase> worldlycropbases = new HashMap<String, CropManagerBase>();
	/**
	 * Names whose settings are being built right now; a second caller for the same name waits on
	 * cropprocessingLock until the builder removes the name.
	 */
	private static Collection<String> worldlycropprocessings = new ArrayList<String>(1);
	/**
	 * Monitor that guards both collections and carries the wait and notifyAll between builders and
	 * waiters.
	 */
	private static Object cropprocessingLock = new Object();
	/**
	 * Callers of getWorldlyBase hold the read lock for their whole build, so several worlds can
	 * build at once, while restartCropSettings and ServerStopping take the write lock and wait
	 * until no build is in progress.
	 */
	private static ReentrantReadWriteLock croplock = new ReentrantReadWriteLock();
	/**
	 * Clears every cached world base and restarts the template, reloading general settings when
	 * enabled, so the next getWorldlyBase call for each world rebuilds from the fresh template.
	 */
	public void restartCropSettings(){
		croplock.writeLock().lock();//get to writing mode
		synchronized(cropprocessingLock){//make sure currently processing worlds have their info
			cropTemplate.acquireSynchronizationLock();
			worldlycropbases.clear();
			cropTemplate.restart();
			if(Configurables.cropSettings_general)cropTemplate.load(cropGeneralSave);
			cropTemplate.releaseSynchronizationLock();
		}
		croplock.writeLock().unlock();
	}
	/**
	 * Retrieves the cached CropManagerBase for a world, or builds one from the template.
	 * @param worldname the name the base is cached under
	 * @param world the world whose save folder is used, or null to look it up by name
	 */
	public static CropManagerBase getWorldlyBase(String worldname, World world){
		// A cached name returns at once after the read lock is released; a name in progress waits
		// and rechecks after each notify or interrupt; an unknown name is claimed by this thread,
		// which then builds its base outside the monitor.
		boolean questioning = true;
		// The read lock is taken before the monitor, so a restartCropSettings or ServerStopping call
		// cannot take the write lock between marking the name and building its base, and no thread
		// waits for the read lock while it holds the monitor that such a call needs.
		croplock.readLock().lock();//get to reading mode and do stuff
		synchronized(cropprocessingLock){
			while(questioning){
				if(worldlycropbases.containsKey(worldname)){
					croplock.readLock().unlock();
					return worldlycropbases.get(worldname);
				}else if(worldlycropprocessings.contains(worldname)){
					try{
						cropprocessingLock.wait();
					}catch(InterruptedException ex){
						//continue and maybe try again
					}
				}else{
					worldlycropprocessings.add(worldname);
					questioning = false;
				}
			}
		}
		// A null world means the save folder is found from the name alone, as ServerStarting does.
		Path worldSave = world != null?(SeasonsNBT.WorldBase(world).toPath().resolve("SeasonSettings_world")):SeasonsNBT.WorldBase(worldname).toPath().resolve("SeasonSettings_world");
		
		// With per-world settings off, the template itself is cached and returned, so every world
		// shares it; with them on, each world gets a clone loaded from its own
		// SeasonSettings_world path.
		CropManagerBase worldBase = cropTemplate;
		if(Configurables.cropSettings_world){
			worldBase = worldBase.clone();
			worldBase.load(worldSave);
		}
		// Publishing the base, dropping the in-progress mark and waking waiters all happen under
		// the monitor, so a waiter finds the finished entry when it rechecks; only after that is
		// the read lock released.
		synchronized(cropprocessingLock){
			worldlycropbases.put(worldname, worldBase);// put the first server/world that runs this method into the collection
			worldlycropprocessings.remove(worldname);
			cropprocessingLock.notifyAll();
			croplock.readLock().unlock();
		}
		return worldBase;
	}
	public void startingserver(){
		proxy.playerData = new Seasons_PlayerData();// What to do here? put in the overworld? which world is first?
	}

	
	@Mod.EventHandler
	public void ServerStopping(FMLServerStoppingEvent event){
		worldlycropbases.clear();

		proxy.playerData = null;
		// Every world known to the proxy is saved here, before its world data is released after
		// the loop.
		Iterator<WorldServer> worlds = proxy.getWorldData().getWorlds();
		while(worlds.hasNext())
			saveSettings(worlds.next());
		proxy.releaseWorldDatas();
		
		// Taking the write lock waits for any getWorldlyBase build still running, and the cache is
		// then cleared again so a base published during shutdown does not remain.
		croplock.writeLock().lock();//just - block out any listening threads
		synchronized(cropprocessingLock){
			worldlycropbases.clear();
		}
		croplock.writeLock().unlock();
	}
	
	public static final List<ICall> clientLoggedInListeners = new ArrayList<ICall>(1);

	/**
	 * A null world is only logged; it is still passed to addWorld.
	 */
	public Seasons_WorldData.WorldSettings loadWorld(World world){
		if(world == null)
			FMLCommonHandler.instance().getFMLLogger().warn("Seasons: world is null (SeasonsMod.loadWorld) -.-");
		return proxy.getWorldData().addWorld(world);
	}
	/**
	 * Uses the settings of the world the player is currently in.
	 */
	public void newPlayer(EntityPlayerMP player){
		proxy.getWorldData().getSettings(player.field_70170_p).playerJoinedWorld(player);
	}
	
	public void saveSettings(World world){
		if(proxy.getWorldData().hasWorld(world))
			proxy.getWorldData().saveWorld(world);
	}
	/**
	 * Returns false when either of two player flags is set. With a damage source, the player's own
	 * check for that source decides; without one, the Entity field named invulnerable is read by
	 * reflection. The player counts as damageable only when none of these checks block.
	 */
	public static boolean isPlayerDamagable(EntityPlayer player,DamageSource from){
		if(player.field_70128_L) return false;
		if(player.field_71075_bZ.field_75098_d) return false;
		if(from != null){
			if(player.func_180431_b(from)) return false;
		}else if((Boolean)PMLMain.reflectHelper.getFieldValue_instance("net.minecraft.entity.Entity", "invulnerable", player)) return false;
		return true;
	}
	
	/**
	 * Compares time of day, not total time: both sides are reduced modulo 24000, so 6:30 matches a
	 * world time of 24500 or 48500.
	 */
	public static boolean isTime(int hour, int minute, World world) {// checks to see if it is that certain time of day or not
		long time = adjusttime(world.func_72820_D());// current world time
		long test = getTickTime(hour, minute);// checks time depending on hour and minute
		if (time == test)// if current time is equal to test time
			return true;// return true
		else
			return false;// otherwise return false
	}

	/**
	 * Hour zero starts at tick 18000, each hour adds 1000 ticks and each minute adds 1000/60 with
	 * integer division. For example getTickTime(6, 30) is 18000 + 6000 + 500 = 24500, wrapped to
	 * 500, and a single minute adds 16 ticks.
	 */
	public static long getTickTime(int hour, int minute) {// for ticktime
		long time = 18000;// midnight in world ticks
		time+=1000*hour;//picks amount of hours and converts to world ticks
		time += minute * 1000 / 60;// picks amount of minutes and converts to
									// world ticks
		return adjusttime(time);// wraps the result into a single day
	}

	/**
	 * For non-negative input the result lies in 0 to 23999; Java's % keeps the sign of its left
	 * operand, so a negative input stays negative.
	 */
	protected static long adjusttime(long in) {// when time goes past 23:59 it
												// will start over at 0:00
		in %= 24000;
		return in;
	}
	
	/**
	 * Client and Server method
	 * 
	 * @param world the world to act upon
	 * @param position position to check
	 * @return true if the position can see the sky
	 */
	public static boolean canSeeTheSky(World world, BlockPos position){
		return world.func_175710_j(position);
	}

    public void seasonTransition(World world, Seasons_WorldData.WorldSettings wDat)
    {
    	Logger.getLogger("Seasons").fine("next season in world "+world.func_72912_H().func_76065_j());
    	// One season length is taken off the day counter and the next season is set, then the
    	// season keeps advancing while the world settings still report that a change is due.
    	Season oldSeason = wDat.getCurrentSeason();
    	Season newSeason = oldSeason.getNextSeason();
    	wDat.seasonDay -= wDat.SeasonLength();
		wDat.setCurrentSeason(newSeason);
		while(wDat.shouldChangeSeason()){
			wDat.setCurrentSeason(newSeason = newSeason.getNextSeason());
		}
        // The season finally reached decides the extras. In Summer, with SummerThunder set and one
        // world-info flag true, another world-info flag is set; in Winter, with WinterSnow set, a
        // world-info flag is set. With SeasonTransition on, the overlay timer restarts at its
        // configured length.
        switch (newSeason)
        {
            default:
            	break;
            case Summer:
            {
                if (wDat.SummerThunder && world.func_72912_H().func_76059_o())
                {
                    world.func_72912_H().func_76069_a(true);
                }
                break;
            }
            case Winter:
            	if(wDat.WinterSnow){
	                world.func_72912_H().func_76084_b(true);
            	} 
	            break;
        }
		if(wDat.SeasonTransition){
			wDat.transitionTime = wDat.SeasonOverlayTransitionTime;
		}
    }
    /**
     * True only when all four armor slots, checked from slot 3 down to slot 0, hold a stack and
     * each stack matches its own fixed item; any empty slot gives false.
     */
    public boolean leatherArmor(EntityPlayer entityplayer){
		ItemStack itemstack = entityplayer.field_71071_by.field_70460_b[3];
		ItemStack itemstack1 = entityplayer.field_71071_by.field_70460_b[2];
		ItemStack itemstack2 = entityplayer.field_71071_by.field_70460_b[1];
		ItemStack itemstack3 = entityplayer.field_71071_by.field_70460_b[0];
		if((itemstack == null)||(itemstack1 == null)||(itemstack2 == null)||(itemstack3 == null)){
			return false;
		}
		Item helm = itemstack.func_77973_b();
		Item chest = itemstack1.func_77973_b();
		Item pants = itemstack2.func_77973_b();
		Item boots = itemstack3.func_77973_b();
		return helm == Items.field_151024_Q && chest == Items.field_151027_R && pants == Items.field_151026_S && boots == Items.field_151021_T;
	}
	
}
