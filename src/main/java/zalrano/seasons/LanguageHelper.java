/*
 * Collects the translation keys used across the mod and resolves them through StatCollector.
 * translateMulti reads a numbered list whose length is itself stored under a key.
 */
package zalrano.seasons;

import net.minecraft.util.StatCollector;

public class LanguageHelper {
/**
 * Seasons
 */
public static final String season = "season.";
/**
 * Each season key is the season prefix plus a lowercase name, the same form displayitemclick
 * builds when it translates a season number.
 */
public static final String Spring = "season.spring";
public static final String Summer = "season.summer";
public static final String Autumn = "season.autumn";
public static final String Winter = "season.winter";

/**
 * Achievements
 */
public static final String SeasonsHeardNameAchievement = "heardOfSeasons";
/**
 * These are short achievement ids. The matching keys below prefix them with achievement. and add
 * .desc for descriptions.
 */
public static final String SeasonsInstalledAchievement = "installedSeasons";
public static final String SeeSpringAchievement = "seeSpring";
public static final String SeeSummerAchievement = "seeSummer";
public static final String SeeAutumnAchievement = "seeAutumn";
public static final String SeeWinterAchievement = "seeWinter";

public static final String SeasonsHeardNameAchievementName = "achievement.heardOfSeasons";
public static final String SeasonsHeardNameAchievementDesc = "achievement.heardOfSeasons.desc";
public static final String SeasonsInstalledAchievementName = "achievement.installedSeasons";
public static final String SeasonsInstalledAchievementDesc = "achievement.installedSeasons.desc";
public static final String SeeSpringAchievementName = "achievement.seeSpring";
public static final String SeeSpringAchievementDesc = "achievement.seeSpring.desc";
public static final String SeeSummerAchievementName = "achievement.seeSummer";
public static final String SeeSummerAchievementDesc = "achievement.seeSummer.desc";
public static final String SeeAutumnAchievementName = "achievement.seeAutumn";
public static final String SeeAutumnAchievementDesc = "achievement.seeAutumn.desc";
public static final String SeeWinterAchievementName = "achievement.seeWinter";
public static final String SeeWinterAchievementDesc = "achievement.seeWinter.desc";

/**
 * Items
 */
public static final String Item_SeasonWatch = "seasonwatch";
public static final String Item_SeasonWatchName = "item.seasonwatch";
/**
 * displayitemclick substitutes &season&, &day1& and &day2& into this text, and &temperature&, in
 * hundredths, into the thermometer display.
 */
public static final String Item_SeasonWatchOutput = "item.seasonwatch.display";
/**
 * The displayNot keys are shown for codes 1 and 3, when the item is used where func_177495_o
 * holds.
 */
public static final String Item_SeasonWatchOutputBad = "item.seasonwatch.displayNot";
public static final String Item_Thermometer = "thermometer";
public static final String Item_ThermometerName = "item.thermometer";
public static final String Item_ThermometerOutput = "item.thermometer.display";
public static final String Item_ThermometerOutputBad = "item.thermometer.displayNot";

/**
 * Misc
 */
public static final String SeasonlessWorld = "season.noSeasonDisplay";

/**
 *  Version, Planning, credits
 */
public static final String Name_The_ZalraNo = "seasons.info.ZalraNo";
/**
 * Each codename key is this prefix followed by the codename.
 */
public static final String CodenamePrefix = "seasons.version.";
public static final String Codename_SunnyDay = "seasons.version.SunnyDay";
public static final String Codename_Overshadowed = "seasons.version.Overshadowed";
public static final String Codename_LesserLight = "seasons.version.LesserLight";
public static final String Codename_LongEnough = "seasons.version.LongEnough";
public static final String Codename_ComeAround = "seasons.version.ComeAround";
public static final String Codename_Plead = "seasons.version.Plead";
public static final String Codename_Threaten = "seasons.version.Threaten";
public static final String Codename_KnowTheWonder = "seasons.version.KnowTheWonder";
public static final String Codename_EternalLullaby = "seasons.version.EternalLullaby";
public static final String Codename_DawnsInDarkness = "seasons.version.DawnsInDarkness";
public static final String Codename_Nighttime = "seasons.version.Nighttime";
public static final String Codename_Days = "seasons.version.Days";
public static final String Codename_Years = "seasons.version.Years";
public static final String Codename_Centuries = "seasons.version.Centuries";


/**
 * Returns whatever StatCollector.func_74838_a gives for the key.
 */
public static String translate(String in){
	return StatCollector.func_74838_a(in);
}

/** Reads a count under the key, then the entries key.0 to key.(count-1). */
public static String[] translateMulti(String in){
	// The count entry must parse as an int, or Integer.parseInt throws NumberFormatException. A
	// count of 3 reads key.0, key.1 and key.2, and a negative count throws
	// NegativeArraySizeException.
	int size = Integer.parseInt(translate(in));
	String[] ret = new String[size];
	String in2 = in+".";
	for (int cur = 0; cur < size; cur++){ret[cur]=translate(in2+cur);}
	return ret;
}
}
