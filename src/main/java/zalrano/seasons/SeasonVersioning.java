/*
 * Holds the mod's version and target game version as constants, and parses version strings into
 * integer components.
 */
package zalrano.seasons;

public class SeasonVersioning {
	public static final String ForumsURL = "http://www.minecraftforum.net/topic/1482770-";
	public static final String SeasonCurrentVersion = "pre-3.0beta14";
	public static final String Codename = "Threaten";
	public static final String CodenameLanguage = "Threaten";
	public static final int[] SeasonCurrentVersionComponents = readVersion(SeasonCurrentVersion);
	public static final int DerpUpdateNumber = 0;
	public static final String MinecraftVersion = "1.8.9";
	/**
	 * Square brackets form a single-member version range, so only exactly MinecraftVersion is
	 * accepted.
	 */
	public static final String AcceptedMinecraftVersionRange = "["+MinecraftVersion+"]";
	
	/**
	 * Each run of digits is one component, e.g. "1.8.9" gives {1, 8, 9} and "pre-3.0beta14" gives
	 * {3, 0, 14}.
	 */
	public static int[] readVersion(String in){
		// Leading non-digits are stripped first, or split would yield an empty first token for
		// "pre-…"; split drops trailing empties. A string with no digits leaves [""], and parseInt
		// then throws NumberFormatException.
		String[] versiontokes = in.replaceAll("^\\D+", "").split("\\D+");
		int[] ints = new int[versiontokes.length];
		for(int cur = 0; cur < versiontokes.length; cur++){
			ints[cur] = Integer.parseInt(versiontokes[cur]);
		}
		return ints;
	}
	
}
