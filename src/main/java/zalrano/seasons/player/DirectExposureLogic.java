/*
 * Exposure logic whose tick does nothing, so every player's exposure state stays unchanged.
 */
package zalrano.seasons.player;

import zalrano.seasons.world.Seasons_WorldData;

public class DirectExposureLogic extends ExposureLogic {

	@Override
	public void onTick(Seasons_WorldData.WorldSettings wDat, Seasons_PlayerData.PlayerSettings settings) {
	}
	
}
