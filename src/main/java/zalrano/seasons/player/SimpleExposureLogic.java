/*
 * Minimal exposure logic. For players who cannot be damaged it zeroes heat and frost progress;
 * otherwise it only counts the damage cooldown down toward zero.
 */
package zalrano.seasons.player;

import zalrano.seasons.SeasonsMod;
import zalrano.seasons.world.Seasons_WorldData;

public class SimpleExposureLogic extends ExposureLogic {

	@Override
	public void onTick(Seasons_WorldData.WorldSettings wDat, Seasons_PlayerData.PlayerSettings settings) {

		if(!SeasonsMod.isPlayerDamagable(settings.player, null)){
			settings.heatProgress = 0f;
			settings.frostProgress = 0f;
			return;
		}
		
		if(settings.damageWait > 0){
			settings.damageWait--;
		}
	}
	
}
