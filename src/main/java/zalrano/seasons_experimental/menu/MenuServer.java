/*
 * An integrated server for the menu world. It uses its own player list and loads its worlds as
 * MenuWorld instances. Each tick it copies the client's view distance setting into the player
 * list. Shutdown is asked for from another thread through a flag that the server's own tick acts
 * on.
 */
package zalrano.seasons_experimental.menu;

import net.minecraft.client.Minecraft;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.WorldManager;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MenuServer extends IntegratedServer{
	public MenuServer(Minecraft mcIn, String folderNameIn, String worldNameIn, WorldSettings settings){
		super(mcIn, folderNameIn, worldNameIn, settings);
		// The settings are kept in this class's field because world loading below builds WorldInfo
		// from them when the save has none.
		this.field_71350_m = settings;
		this.func_152361_a(new MenuServerConfigurationManager(this));
	}
	protected final WorldSettings field_71350_m;
	/**
	 * volatile because the client thread sets it and the server tick thread reads it.
	 */
	volatile boolean startShutdown = false;
	/**
	 * Blocks the caller, sleeping 50 ms between checks, until the server reports it has stopped.
	 * Interrupts are swallowed.
	 */
	public void shutDownMainMenuServer(){
		startShutdown = true;
		while(!this.func_71241_aa()){
			try{
				Thread.sleep(50);
			}catch(Throwable t){}
		}
	}
	@Override
	public void func_71217_p(){
		// The stop call runs on the tick thread, and that tick does no normal work.
		if(startShutdown){
			this.func_71263_m();
			startShutdown = false;
		}else{
			if(Minecraft.func_71410_x().field_71474_y.field_151451_c != this.func_71203_ab().func_72395_o()){
	             this.func_71203_ab().func_152611_a(Minecraft.func_71410_x().field_71474_y.field_151451_c);
			}
			super.func_71217_p();
		}
	}
	/**
	 * Dimension 0 is a MenuWorld built from the save's info, or from the stored settings if the
	 * save has none. Every other static dimension id gets a MenuWorldMulti tied to dimension 0.
	 * Each world gets a WorldManager and a posted WorldEvent.Load, but only dimension 0 is passed
	 * to the player list.
	 */
	protected void func_71247_a(String folderName, String worldName, long seed, WorldType worldtype, String generatorOptions){
		this.func_71237_c(folderName);
		ISaveHandler isavehandler = this.func_71254_M().func_75804_a(folderName, true);
		this.func_175584_a(this.func_71270_I(), isavehandler);
		WorldInfo worldinfo = isavehandler.func_75757_d();
        if (worldinfo == null)
        {
            worldinfo = new WorldInfo(this.field_71350_m, worldName);
        }
        else
        {
            worldinfo.func_76062_a(worldName);
        }
        WorldServer[] aworldserver = new WorldServer[] {(WorldServer)(new MenuWorld(this, isavehandler, worldinfo, 0, this.field_71304_b)).func_175643_b()};
        aworldserver[0].func_72963_a(this.field_71350_m);
        Integer[] array = DimensionManager.getStaticDimensionIDs();
        for(int dim : array){
        	WorldServer world = (dim == 0 ? aworldserver[0] : (WorldServer)(new MenuWorld.MenuWorldMulti(this, isavehandler, dim, aworldserver[0], this.field_71304_b)).func_175643_b());
        	world.func_72954_a(new WorldManager(this, world));
        	// The world's game type is taken from the server only when func_71264_H is false.
        	if (!this.func_71264_H())
            {
                world.func_72912_H().func_76060_a(this.func_71265_f());
            }
        	MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        }
        this.func_71203_ab().func_72364_a(aworldserver);
        // When dimension 0's info returns null from func_176130_y, the server takes its value from
        // the client's game settings.
        if (aworldserver[0].func_72912_H().func_176130_y() == null)
        {
            this.func_147139_a(Minecraft.func_71410_x().field_71474_y.field_74318_M);
        }
	}
	@SuppressWarnings("deprecation")
	@Override
	public ISaveFormat func_71254_M(){
		return super.func_71254_M();
	}
}
