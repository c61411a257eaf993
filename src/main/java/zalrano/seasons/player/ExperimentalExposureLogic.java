/*
 * Runs one exposure tick for a player. It first updates wetness from water, biome moisture and
 * temperature, clamped to 0..100. In a hot or cold listed biome it then posts a cancellable timer
 * event and adds heat or frost progress, scaled by wetness and divided by the event's avoid total.
 * Any opposite progress is used up first. Reaching the world's interval deals damage, sends a
 * vignette packet and sets a cooldown.
 */
package zalrano.seasons.player;

import java.io.IOException;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;

import zalrano.seasons.PacketHandler;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.BiomeHelper;
import zalrano.seasons.impact.LivingSeasonalEvent;
import zalrano.seasons.world.Seasons_WorldData;
import zalrano.util.misc.RandomUtility;

public class ExperimentalExposureLogic extends ExposureLogic {

	@Override
	public void onTick(Seasons_WorldData.WorldSettings wDat, Seasons_PlayerData.PlayerSettings settings) {
		EntityPlayer player = settings.player;
		BlockPos position = player.func_180425_c();

		// Players who cannot be damaged get both progresses reset and skip everything below,
		// including the cooldown countdown and the wetness changes.
		if(!SeasonsMod.isPlayerDamagable(player, null)){
			settings.heatProgress = 0f;
			settings.frostProgress = 0f;
			return;
		}
		
		if(settings.damageWait > 0){
			settings.damageWait--;
		}
		

		float temperature = player.field_70170_p.func_180494_b(position).func_180626_a(position);
		if(player.func_70026_G()){//if the player is being logically rain effected (though this doesn't assure rain at the pos here)
			// Swimming closes one eighth of the gap to 100 and then adds 0.5: at wetness 60 the
			// gap is 40, so wetness becomes 65.5.
			if(player.func_70090_H()){//if swimming, count all wetness
				float dry = 100-settings.wetness;
				settings.wetness += dry*0.125;
				settings.wetness+=.5;
			}else{
				float dry = 100-settings.wetness;
				settings.wetness += dry*0.025;
				settings.wetness+=.05;
			}
		}else{
			// The 0.15 reduction stays in temperature, so the drying steps below also see the
			// cooler value whenever the player is out of rain.
			temperature -= 0.15;
			settings.wetness -= settings.wetness*(0.0125*(temperature+0.01))*0.5;//dry off as a side effect of temperature
			settings.wetness -= 0.0025*1;
		}
		
		Random rand = player.field_70170_p.field_73012_v;

		float moisture = BiomeHelper.biomeInfoReader.getFloatMoisture(player.field_70170_p, position);
		// The absolute difference of two random floats is below 1, so moisture adds a non-negative
		// amount of at most 0.0025 times moisture.
		settings.wetness += ((Math.abs(rand.nextFloat()-rand.nextFloat()))*0.0025*moisture);
		
		settings.wetness -= (((rand.nextFloat()-rand.nextFloat()))*0.005*temperature);
		// Temperature of either sign dries by half to all of its size per tick.
		settings.wetness -= RandomUtility.getFloat(Math.abs(temperature)*0.5f, Math.abs(temperature));
		
		
		
		// Clamping after all the changes keeps the heat factor below between 0.0125 and 1, and the
		// cold factor between 1 and 1.875.
		if(settings.wetness > 100){
			settings.wetness = 100;
		}else if(settings.wetness < 0){
			settings.wetness = 0;
		}
		
		// Hot is tested first, so a biome that counts as hot never reaches the cold branch, even
		// at night when the hot branch does nothing.
		if(Seasons_PlayerData.isHot(player,wDat)) {//check if the biome is hot
			if(player.field_70170_p.func_72935_r()) {// this is daytime
				LivingSeasonalEvent.LivingSeasonalHotColdEvent.LivingSeasonalHotColdTimerEvent event = new LivingSeasonalEvent.LivingSeasonalHotColdEvent.LivingSeasonalHotColdTimerEvent(settings.player, true, settings.player.field_71071_by.field_70460_b,settings.wetness);
				MinecraftForge.EVENT_BUS.post(event);
				if(event.isCanceled())
					return;
				// Wetness slows heat: dry adds 1 per tick, fully wet adds 0.0125, both divided by 1
				// plus getAvoidTotal (no avoid: full progress).
				float moreProgress = (float) (1-(settings.wetness/100f)*0.9875);
				// With an avoid total of 1 the step is halved: at wetness 50, a step of 0.50625
				// becomes 0.253125.
				moreProgress /= 1+event.getAvoidTotal();
				// Stored frost is burned off before heat grows: with frost at 0.3 and a step of
				// 0.5, frost drops to 0 and heat gains 0.2.
				if(settings.frostProgress > 0){
					if(settings.frostProgress > moreProgress){
						settings.frostProgress -= moreProgress;
						moreProgress = 0;
					}else{
						moreProgress -= settings.frostProgress;
						settings.frostProgress = 0;
					}
				}
				settings.heatProgress += moreProgress;
				if(settings.heatProgress >= wDat.SummerDesertInterval){
					// Dividing by two thirds subtracts one and a half intervals: with an interval
					// of 20, a progress of 20 drops to -10 and needs 30 more before the next hit.
					settings.heatProgress -= wDat.SummerDesertInterval/(2.0/3.0);
					// Damage is uniform from 1 to SummerDesertDamage; nextInt throws if that
					// setting is not positive.
					player.func_70097_a(DamageSource.field_76377_j, settings.rand.nextInt(wDat.SummerDesertDamage)+1);
					try {
						// The cast requires a server-side player; a failed send is only logged and
						// the tick carries on.
						PacketHandler.sendAfflictionPacket(PacketHandler.FireVignette, settings.heatTime, (EntityPlayerMP) player);
					} catch (IOException e) {
						e.printStackTrace();
						System.err.println("failed to send a burn affliction packet!");
					}
					// The cooldown is half the interval rounded up: an interval of 7 gives 3, and
					// because 3*2 is not 7 it becomes 4.
					settings.damageWait = wDat.SummerDesertInterval/2;
					if(wDat.SummerDesertInterval/2*2 != wDat.SummerDesertInterval)
						settings.damageWait++;
				}
			}
		}
		else if(Seasons_PlayerData.isCold(player,wDat)) {//check if the biome is cold
			
			LivingSeasonalEvent.LivingSeasonalHotColdEvent.LivingSeasonalHotColdTimerEvent event = new LivingSeasonalEvent.LivingSeasonalHotColdEvent.LivingSeasonalHotColdTimerEvent(player, false, settings.player.field_71071_by.field_70460_b, settings.wetness);
			MinecraftForge.EVENT_BUS.post(event);
			if(event.isCanceled())
				return;
			// The cold branch has no daytime check, and here wetness speeds progress up: a dry
			// player gains 1 per tick and a fully wet one gains 1.875, before the avoid division.
			float moreProgress = (float) (1+(settings.wetness/100f)*0.875);
			moreProgress /= 1+event.getAvoidTotal();
			if(settings.heatProgress > 0){
				if(settings.heatProgress > moreProgress){
					settings.heatProgress -= moreProgress;
					moreProgress = 0;
				}else{
					moreProgress -= settings.heatProgress;
					settings.heatProgress = 0;
				}
			}
			settings.frostProgress += moreProgress;
			// The progress reset, damage roll and cooldown follow the hot branch, using the winter
			// interval, the winter damage and frostTime.
			if(settings.frostProgress >= wDat.WinterFrostInterval){
				settings.frostProgress -= wDat.WinterFrostInterval/(2.0/3.0);
				player.func_70097_a(DamageSource.field_76377_j, settings.rand.nextInt(wDat.WinterFrostDamage)+1);
				try {
					PacketHandler.sendAfflictionPacket(PacketHandler.FrostVignette, settings.frostTime, (EntityPlayerMP) player);
				} catch (IOException e) {
					e.printStackTrace();
					System.err.println("failed to send a burn affliction packet!");
				}
				settings.damageWait = wDat.WinterFrostInterval/2;
				if(wDat.WinterFrostInterval/2*2 != wDat.WinterFrostInterval)
					settings.damageWait++;//if the interval is an odd number, then add on an extra cool-down.
			}
		}
	}
	
}
