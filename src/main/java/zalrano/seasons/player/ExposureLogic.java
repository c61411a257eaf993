/*
 * Base for per-player exposure ticks, plus a static registry. registerLogic appends a logic and
 * returns its index, getLogic looks one up by that index, and the static initializer places the
 * experimental logic at index 0.
 */
package zalrano.seasons.player;

import java.util.ArrayList;
import java.util.List;

import zalrano.seasons.world.Seasons_WorldData;

public abstract class ExposureLogic {

	
	public abstract void onTick(Seasons_WorldData.WorldSettings wDat, Seasons_PlayerData.PlayerSettings settings);
	
	private static List<ExposureLogic> logics = new ArrayList<ExposureLogic>();

	static{
		registerLogic(new ExperimentalExposureLogic());
	}

	public static ExposureLogic getLogic(int logic){
		return logics.get(logic);
	}

	protected static int registerLogic(ExposureLogic logic){
		int ret = logics.size();
		logics.add(logic);
		return ret;
	}
	
}
