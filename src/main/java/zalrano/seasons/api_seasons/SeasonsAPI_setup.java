package zalrano.seasons.api_seasons;

/**
 * Installs the Seasons readers behind the public API.
 */
public class SeasonsAPI_setup {
	public static void setup(){
		new SeasonsSeasonReader();
		new SeasonsBiomeReader();
	}
}
