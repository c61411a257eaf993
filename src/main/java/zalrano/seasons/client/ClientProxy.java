/*
 * Client-side proxy that overrides the common proxy's hooks with client behaviour. Renderer
 * registration creates the client world, sets up texture handling and adds a resource-reload
 * listener that resets language metadata. Log messages are echoed to chat when a player exists,
 * and the world and tick handler are chosen by the effective side. guiRefreshTime reads and clears
 * the inherited needsRefresh and skipNextRefresh flags to redraw block renderers.
 */
package zalrano.seasons.client;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.CommonTickHandler;
import zalrano.seasons.ICall;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.donator.DonatorPerks;
import zalrano.seasons.pml.Seasons_PMLEditMod;
import zalrano.seasons.pml.edits.client.renderer.RenderGlobalEdits;
import zalrano.seasons.resourcetexturing.TextureMaintainerHolder;
import zalrano.seasons.world.ActualClientWorld;

public class ClientProxy extends CommonProxy {

	private CommonTickHandler clientTH;

	/**
	 * Any Throwable from addPOI is rethrown unchecked, so initTextureStuff runs only after the
	 * edit was added.
	 */
	private void setupTextureStuff() {
		try{
			Seasons_PMLEditMod.addPOI(this.getClass().getClassLoader());
		}catch(Throwable e){throw new RuntimeException(e);}
		initTextureStuff();
	}
	private void initTextureStuff(){
		TextureMaintainerHolder.init();
	}

	public ClientProxy() {
	}

	@Override
	public void registerRenderers() {
		// Later hooks such as ImClientAndJoinServer and modPostInit read this field without a null
		// check, so registerRenderers must run before them.
		SeasonsMod.clientworld = new ActualClientWorld(false);
		this.setupTextureStuff();
		((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(new IResourceManagerReloadListener() {
			public void func_110549_a(IResourceManager resourceManager) {
				SeasonsMod.setModMetadata_Language();
			}
		});
	}

	@Override
	public void registerTickHandler() {
		super.registerTickHandler();
	}

	@Override
	public void registerPerkRequirements() {
		DonatorPerks.registerPerkRequirements();
	}

	@Override
	public void logAndDisplay(String show) {
		// The common proxy logs first; chat gets a copy only when a player exists, since before
		// joining a world there is no one to receive it.
		super.logAndDisplay(show);
		EntityPlayer Player = Minecraft.func_71410_x().field_71439_g;
		if (Player != null) {
			Player.func_145747_a(new ChatComponentText(show));
		}
	}

	@Override
	protected void ImClientAndJoinServer() {
		SeasonsMod.clientworld.knownSeasons = false;
	}

	@Override
	public CommonTickHandler getClientTickHandler() {
		return this.clientTH;
	}

	@Override
	public CommonTickHandler getAbsoluteTickHandler() {
		return this.clientTH;
	}

	public CommonTickHandler getEffectiveTickHandler() {
		// The same proxy serves both threads in a client, so the effective side decides which
		// handler applies.
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if (side.isClient())
			return this.getClientTickHandler();
		return this.getServerTickHandler();
	}

	@Override
	public boolean isGameRunning() {
		return true;
	}

	@Override
	public boolean isLoggingReady() {
		// refreshClientWorld checks this before warning, so the warning waits until a player can
		// see it.
		return Minecraft.func_71410_x().field_71439_g != null;
	}

	@Override
	public void displayCrash(CrashReport crash) {
		Minecraft.func_71410_x().func_71377_b(crash);
	}

	@Override
	public void alternateWorldTick(World world) {
		// No map is built when no callbacks are registered; each callback gets the same map,
		// holding the world under the key "world".
		if(!this.clientAlternateWorldTicks.isEmpty()){
			HashMap<String, Object> data = new HashMap();
			data.put("world", world);
			for(ICall each : this.clientAlternateWorldTicks){
				each.call(data);
			}
		}
	}

	/**
	 * Static, so the warning shows at most once per launch; it is set only when the warning is
	 * actually displayed, so failures before a player exists leave it false.
	 */
	private static boolean erroredAlready = false;
	private void refreshClientWorld(){
		Minecraft mc = Minecraft.func_71410_x();
		try{
			RenderGlobalEdits.refreshAllBlockRenderers(mc.field_71438_f);
		}catch(Throwable e){
			if(!erroredAlready && SeasonsMod.proxy.isLoggingReady()){
				erroredAlready = true;
				SeasonsMod.proxy.logAndDisplay("Warning: The Seasons Mod is reverting to its slow refresh method for this launch. (Try removing Optifine if it's installed.)");
				e.printStackTrace(System.err);
			}
			// The slow full reload runs on every failure, not just the first.
			mc.field_71438_f.func_72712_a();
		}
	}
	
	
	@Override
	public void guiRefreshTime() {
		// needsRefresh is cleared whether or not a redraw happened; skipNextRefresh swallows
		// exactly one pending refresh.
		if (this.needsRefresh)
		{
			if(this.skipNextRefresh)
				this.skipNextRefresh = false;
			else{
				this.refreshClientWorld();
			}
			needsRefresh = false;
		}
	}

	@Override
	public World getCurrentWorld() {
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if (side.isClient())
			return Minecraft.func_71410_x().field_71441_e;
		return super.getCurrentWorld();
	}

	@Override
	public void modPostInit() {
		// Needs cropTemplate filled in and clientworld already set by registerRenderers.
		SeasonsMod.clientworld.setClientCrops(SeasonsMod.cropTemplate.extrapolateClient());
	}

}
