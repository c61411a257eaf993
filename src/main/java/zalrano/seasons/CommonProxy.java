/*
 * Holds the mod's shared services: a lazily built world-data singleton, a tick handler, overlay
 * registration, console logging and a per-thread stack of the world being ticked. Server
 * world-tick handlers push a world before the other handlers run and pop it afterwards, so
 * getCurrentWorld answers for the tick in progress. Several methods in this class are empty or
 * return fixed values.
 */
package zalrano.seasons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.minecraft.crash.CrashReport;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ReportedException;
import net.minecraft.world.World;

import zalrano.seasons.overlay.OverlayContainer;
import zalrano.seasons.overlay.OverlayEffectNone;
import zalrano.seasons.overlay.OverlayFrostEffect;
import zalrano.seasons.overlay.OverlayManager;
import zalrano.seasons.player.Seasons_PlayerData;
import zalrano.seasons.world.Seasons_WorldData;

public class CommonProxy{
	private static Seasons_WorldData worldData;
	public static Seasons_PlayerData playerData;
	private CommonTickHandler serverTH;
	/**
	 * Creates the world data on first call; after releaseWorldDatas the next call builds a fresh
	 * instance.
	 */
	public static Seasons_WorldData getWorldData(){
		if(worldData==null){
			worldData = new Seasons_WorldData();
		}
		return worldData;
	}
	static void releaseWorldDatas(){
		worldData=null;
	}

	public static boolean worldDataExists()// is the world data currently instantiated
	{
		return worldData!=null;
	}

	public void registerRenderers()
	{
		// this is where you would register all of your tile entity renderers and any other renderer or entity renderer.
	}

	public void registerTickHandler()
	{
		// Until this runs, getServerTickHandler and getAbsoluteTickHandler return null.
		this.serverTH = new CommonTickHandler();
	}

	public void registerPerkRequirements(){
	}
	
	public void registerOverlayManagement(){
		OverlayManager overlaymanager = new OverlayManager();
		// One no-op effect instance is shared by five of the six containers; only the frost
		// vignette gets its own effect.
		OverlayEffectNone normal = new OverlayEffectNone();
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"firevignette.png",100.0F,normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"frostvignette.png",300.0F,new OverlayFrostEffect()));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"Spring.png",300.0F,normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"Summer.png",300.0F,normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"Autumn.png",300.0F,normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"Winter.png",300.0F,normal));
	}

	public void logAndDisplay(String show){
		System.out.println(show);
	}
	
	public void logAndDisplay_severe(String show){
		System.out.println(show);
	}
	/**
	 * 
	 * @return true if the directory already existed or if it was successfully created
	 */
	public boolean ensureDirExists(File file){
		if(file.exists()){
			return true;
		}
		return file.mkdirs();
	}
	protected void ImClientAndJoinServer(){
		//nothing in here, only used for client stuff.
	}
	public CommonTickHandler getServerTickHandler(){
		return this.serverTH;
	}
	public CommonTickHandler getClientTickHandler(){
		return null;
	}
	public CommonTickHandler getAbsoluteTickHandler(){
		return this.serverTH;
	}
	public boolean isGameRunning(){
		return !MinecraftServer.func_71276_C().func_71241_aa();
	}
	
	public boolean isLoggingReady(){
		return true;
	}
	
	/**
	 * Logs the report text between two blank lines, then always throws, so callers never get
	 * control back.
	 */
	public void displayCrash(CrashReport crash){
		this.logAndDisplay_severe(" ");
		this.logAndDisplay_severe(crash.func_71502_e());
		this.logAndDisplay_severe(" ");
		throw new ReportedException(crash);
	}

    public void modPostInit(){
        ;
    }

    public void alternateWorldTick(World world){
		;
	}
	public boolean needsRefresh = false;
	/**
	 * Starts true, and EventListener_cpw sets it back to true whenever a player logs out off the
	 * client side.
	 */
	public boolean skipNextRefresh = true;
    public static final List<ICall> clientAlternateWorldTicks = new ArrayList(1);
    
	public void guiRefreshTime(){
		
	}
    
    
    /**
     * Each thread keeps its own stack, so a nested world tick restores the outer world when the
     * inner one pops.
     */
    private ThreadLocal<Stack<World>> currentServerWorld = new ThreadLocal<Stack<World>>();
    public World getCurrentWorld(){
    	Stack<World> stack = currentServerWorld.get();
    	// Null both when this thread never pushed and when every push has been popped.
    	if(stack==null || stack.isEmpty()){
    		return null;
    	}
    	return stack.peek();
    }
    public void setCurrentWorld(World world){
    	Stack<World> stack = currentServerWorld.get();
    	if(stack==null){
    		this.currentServerWorld.set(stack=new Stack());
    	}
    	stack.push(world);
    }
    /**
     * Throws a plain RuntimeException if this thread never pushed; a thread whose stack is empty
     * gets EmptyStackException from Stack.pop instead.
     */
    public void removeCurrentThreadWorld(){
    	Stack<World> stack = currentServerWorld.get();
    	if(stack==null){
    		throw new RuntimeException();
    	}
    	stack.pop();
    }
}
