/*
 * Exposure logic with an empty tick that leaves all player exposure state untouched.
 */
package zalrano.seasons.player;

import zalrano.seasons.world.Seasons_WorldData;

public class LegacyExposureLogic extends ExposureLogic {

	@Override
	public void onTick(Seasons_WorldData.WorldSettings wDat, Seasons_PlayerData.PlayerSettings settings) {
	}
	
}
