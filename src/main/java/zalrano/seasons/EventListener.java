/*
 * Reacts to Forge entity and world lifecycle events: attaches perks to joining entities and, off
 * the client side, loads world settings on load, drops them on unload and saves them on save.
 */
package zalrano.seasons;

import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.donator.DonatorPerks;

public class EventListener {

    @SubscribeEvent
    public void EntityjoinsWorld(EntityJoinWorldEvent event){
        // Runs for every entity on either side, with no side check.
        DonatorPerks.attachPerks(event.entity);
    }



    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void renderWorldLast(RenderWorldLastEvent event){
    }
	
    @SubscribeEvent
	public void WorldUnload(WorldEvent.Unload event){
	    // Effective side is the logical side, so an integrated server thread still passes this
	    // check.
	    if(FMLCommonHandler.instance().getEffectiveSide().isClient()){
	        return;
        }

		World world=event.world;
		// Checking existence first keeps an unload from creating world data that was never built.
		if(CommonProxy.worldDataExists()){
			if(CommonProxy.getWorldData().hasWorld(world)){
				CommonProxy.getWorldData().removeWorld(world);
			}
		}
	}

    @SubscribeEvent
	public void WorldLoad(WorldEvent.Load event){
        if(FMLCommonHandler.instance().getEffectiveSide().isClient()){
            return;
        }

        World world=event.world;
		SeasonsMod.instance.loadWorld(world);
	}
	
    @SubscribeEvent
	public void WorldSave(WorldEvent.Save event){
        Side side = FMLCommonHandler.instance().getEffectiveSide();
        World world=event.world;
	    if(!side.isClient()){
		    if(CommonProxy.worldDataExists()){
			    SeasonsMod.instance.saveSettings(world);
		    }
	    }
	}
    
    @SubscribeEvent
    public void ChunkSave(WorldEvent.Save event){
    	Side side = FMLCommonHandler.instance().getEffectiveSide();
    	if(!side.isClient()){
	    	World world = event.world;
		    if(CommonProxy.worldDataExists()){
			    SeasonsMod.instance.saveSettings(world);
		    }
    	}
    }
}
