/*
 * Drives the season cycle from FML player and tick events. Server ticks maintain worlds and
 * players at START and tick player data otherwise; each world tick advances the day counter,
 * starts season transitions, sends the new season's overlay once and applies weather flags. Two
 * world-tick handlers at highest and lowest priority push and pop the ticking world on
 * CommonProxy's per-thread stack. Client and render ticks feed the overlay manager.
 */
package zalrano.seasons;

import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.api.Season;
import zalrano.seasons.overlay.OverlayManager;
import zalrano.seasons.world.Seasons_WorldData;

public class EventListener_cpw{
	@SubscribeEvent
	public void PlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
	{
		EntityPlayer player = event.player;
	    Side side = FMLCommonHandler.instance().getEffectiveSide();
	    if(side.isServer()){
			Logger.getLogger("Seasons").finer("player joined server, logged in");
			SeasonsMod.proxy.playerData.getSettings(event.player);//initializes playerSettings.
	    }
	    if(side.isServer()){
	    	return;
	    }
		//client side only stuff from here on out
		if(player instanceof EntityPlayerSP){
			SeasonsMod.proxy.ImClientAndJoinServer();
		}
		// Every listener receives the same freshly made empty map, in list order.
		if(!SeasonsMod.clientLoggedInListeners.isEmpty()){
			HashMap<String,Object> data = new HashMap();
			for(ICall each : SeasonsMod.clientLoggedInListeners){
				each.call(data);
			}
		}
	}
	
	@SubscribeEvent
	public void PlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event)
	{
	    Side side = FMLCommonHandler.instance().getEffectiveSide();
	    if(!side.isClient()){
			SeasonsMod.proxy.skipNextRefresh=true;
	    }
	}
	
	
	
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event){
		if(event.phase==TickEvent.Phase.START){
			SeasonsMod.instance.maintainWorldsandPlayers();
		}else{
			SeasonsMod.proxy.playerData.onAbsoluteTick();
		}
	}
	
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event){
		if(event.phase==TickEvent.Phase.END){
			boolean sendUpdate=false,refresh=false;
			World world = event.world;
			Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.getWorldData().getSettings(world);
			try{
				// daytick latches a day change: the first tick with timeToChangeDay true and
				// daytick 0 adds one to seasonDay and sets daytick to 10000; later true ticks
				// count down and a false tick resets it to 0. One unbroken true stretch thus
				// advances the day once unless it lasts more than 10001 ticks. Every true tick
				// requests an update.
				if(wDat.timeToChangeDay(world)){
					if(wDat.daytick==0){
						wDat.seasonDay++;
						wDat.daytick=10000;
					}else{
						wDat.daytick--;
					}
					sendUpdate=true;
				}else{
					wDat.daytick=0;
				}


				if(wDat.shouldChangeSeason()){
					SeasonsMod.instance.seasonTransition(world,wDat);
					// refresh only matters when sendUpdate is also set, since sendUpdates is
					// called only then.
					refresh=true;
				}

				if(wDat.transitionTime>0){
					// With SeasonOverlayTransitionTime 300 and a transition starting at 300, this
					// leaves 299, the check below matches, and the packet carries 299.
					wDat.transitionTime--;
					// send the new season's overlay once, on the first tick of the transition
					if(wDat.transitionTime+1 == wDat.SeasonOverlayTransitionTime){
						Iterator<EntityPlayer> players = world.field_73010_i.iterator();
						Season newseason = wDat.getCurrentSeason();
						byte overlayforseason = (byte)(newseason.getSeasonNumber()+1);
						while(players.hasNext()){
							EntityPlayer player = players.next();
							// A failure for one player, such as one not castable to
							// EntityPlayerMP, is logged and the loop goes on.
							try{
								PacketHandler.sendAfflictionPacket(overlayforseason,wDat.transitionTime,(EntityPlayerMP)player);
							}catch(Throwable e){
								e.printStackTrace();
								Logger.getLogger("Seasons").severe("failed to send a seasonal overlay packet!");
							}
						}
					}
				}

				seasonTick(world);//includes thunder

				if(sendUpdate){
					wDat.sendUpdates(world,refresh);
				}

			}catch(Exception e){
				e.printStackTrace();
			}
	    }
    }

	public void seasonTick(World world){
		Seasons_WorldData.WorldSettings data = SeasonsMod.proxy.getWorldData().getSettings(world);
		Season season = data.getCurrentSeason();
		
		// Winter with WinterSnow forces a world-info flag every tick; summer with SummerThunder
		// sets one flag only while another reads true. Other seasons change nothing.
		if(season==Season.Winter){
			if(data.WinterSnow){
				world.func_72912_H().func_76084_b(true);
			}
		}else if(season==Season.Summer){
			if(data.SummerThunder){
				if(world.func_72912_H().func_76059_o()){
					world.func_72912_H().func_76069_a(true);
				}
			}
		}
	}

    @SideOnly(Side.CLIENT)
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onRenderTick(TickEvent.RenderTickEvent event){
        if(event.phase== TickEvent.Phase.END) {
            OverlayManager.getManager().onRenderTick();
            // guiRefreshTime runs only when the client instance's player field is set.
            if(Minecraft.func_71410_x().field_71439_g != null){
	            SeasonsMod.proxy.guiRefreshTime();
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event){
        if(event.phase== TickEvent.Phase.END){
            OverlayManager.getManager().onGameTick();
        }
    }
    

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onWorldTick_currentWorldCheck_Start(TickEvent.WorldTickEvent event){
	    if(!event.side.isServer())return;
		if(event.phase == TickEvent.Phase.START){
			onWorldStartsControl(event.world);
		}
	}
	
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onWorldTick_currentWorldCheck_End(TickEvent.WorldTickEvent event){
	    if(!event.side.isServer())return;
		if(event.phase == TickEvent.Phase.END){
			onWorldEndsControl();
		}
	}
    
    public static void onWorldStartsControl(World world){
    	SeasonsMod.proxy.setCurrentWorld(world);
    }
    public static void onWorldEndsControl(){
    	SeasonsMod.proxy.removeCurrentThreadWorld();
    }
}
