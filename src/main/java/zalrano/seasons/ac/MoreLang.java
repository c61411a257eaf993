/*
 * Defines the language keys for the mod's achievements and items and, on the client, registers US
 * English text for some of them through Forge's LanguageRegistry. Each achievement id becomes a
 * name key and a description key by fixed string concatenation. Item info keys follow the same
 * pattern with an item prefix. addLocalizations is the entry point: it runs the normal-item step
 * and then the hidden step. The hidden step registers achievement texts and multi-line item
 * tooltips, each stored as a line count plus numbered lines.
 */
package zalrano.seasons.ac;

import net.minecraftforge.fml.common.registry.LanguageRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MoreLang {

	//The Names of things

	public static final String SeeWPonServerAchievement = "WPSameServer";
	/**
	 * These are bare achievement ids. Every key further down is built from one of them, so
	 * changing an id also changes its name key, its description key and the key any text is
	 * registered under.
	 */
	public static final String SeeWPonPremiumServerAchievement = "WPSameOnlineServer";
	public static final String SeeWPAchievement = "seeWP";
	public static final String SeeWP_PonyAchievement = "seeWPAsPony";
	public static final String SeeWPPremiumAchievement = "seeWPOnline";
	public static final String SeeWPPremium_PonyAchievement = "seeWPAsPonyOnline";
	public static final String IAmPonyAchievement = "BecomeAPony";
	public static final String SeeOtherPonyAchievement = "PlayWithPonies";
	public static final String PlayWithWP_PonyAchievement = "WPTogether";
	public static final String PlayWithWPPremium_PonyAchievement = "RealWPTogether";
	public static final String OtherSkinAchievement = "WPOther";
	public static final String HiddenAchievementsAchievement = "HiddenGoals";
	public static final String SeasonsHeardNameAchievement = "heardOfSeasons";
	public static final String SeasonsInstalledAchievement = "installedSeasons";
	
	public static final String SeeSpringAchievement = "seeSpring";
	public static final String SeeSummerAchievement = "seeSummer";
	public static final String SeeAutumnAchievement = "seeAutumn";
	public static final String SeeWinterAchievement = "seeWinter";
	
	/**
	 * The name key is "achievement." plus the id, and the description key appends ".desc". For
	 * example, seeWP gives achievement.seeWP and achievement.seeWP.desc.
	 */
	public static final String SeeWPonServerAchievementName = "achievement." + SeeWPonServerAchievement;
	public static final String SeeWPonServerAchievementDesc = "achievement." + SeeWPonServerAchievement + ".desc";
	public static final String SeeWPonPremiumServerAchievementName = "achievement." + SeeWPonPremiumServerAchievement;
	public static final String SeeWPonPremiumServerAchievementDesc = "achievement." + SeeWPonPremiumServerAchievement + ".desc";
	public static final String SeeWPAchievementName = "achievement." + SeeWPAchievement;
	public static final String SeeWPAchievementDesc = "achievement." + SeeWPAchievement + ".desc";
	public static final String SeeWP_PonyAchievementName = "achievement." + SeeWP_PonyAchievement;
	public static final String SeeWP_PonyAchievementDesc = "achievement." + SeeWP_PonyAchievement + ".desc";
	public static final String SeeWPPremiumAchievementName = "achievement." + SeeWPPremiumAchievement;
	public static final String SeeWPPremiumAchievementDesc = "achievement." + SeeWPPremiumAchievement + ".desc";
	public static final String SeeWPPremium_PonyAchievementName = "achievement." + SeeWPPremium_PonyAchievement;
	public static final String SeeWPPremium_PonyAchievementDesc = "achievement." + SeeWPPremium_PonyAchievement + ".desc";
	public static final String IAmPonyAchievementName = "achievement." + IAmPonyAchievement;
	public static final String IAmPonyAchievementDesc = "achievement." + IAmPonyAchievement + ".desc";
	public static final String SeeOtherPonyAchievementName = "achievement." + SeeOtherPonyAchievement;
	public static final String SeeOtherPonyAchievementDesc = "achievement." + SeeOtherPonyAchievement + ".desc";
	public static final String PlayWithWP_PonyAchievementName = "achievement." + PlayWithWP_PonyAchievement;
	public static final String PlayWithWP_PonyAchievementDesc = "achievement." + PlayWithWP_PonyAchievement + ".desc";
	public static final String PlayWithWPPremium_PonyAchievementName = "achievement." + PlayWithWPPremium_PonyAchievement;
	public static final String PlayWithWPPremium_PonyAchievementDesc = "achievement." + PlayWithWPPremium_PonyAchievement + ".desc";
	public static final String OtherSkinAchievementName = "achievement." + OtherSkinAchievement;
	public static final String OtherSkinAchievementDesc = "achievement." + OtherSkinAchievement + ".desc";
	public static final String HiddenAchievementsAchievementName = "achievement." + HiddenAchievementsAchievement;
	public static final String HiddenAchievementsAchievementDesc = "achievement." + HiddenAchievementsAchievement + ".desc";
	public static final String SeasonsHeardNameAchievementName = "achievement." + SeasonsHeardNameAchievement;
	public static final String SeasonsHeardNameAchievementDesc = "achievement." + SeasonsHeardNameAchievement + ".desc";
	public static final String SeasonsInstalledAchievementName = "achievement." + SeasonsInstalledAchievement;
	public static final String SeasonsInstalledAchievementDesc = "achievement." + SeasonsInstalledAchievement + ".desc";
	
	/**
	 * The season ids use the same id-to-key scheme as the achievements above.
	 */
	public static final String SeeSpringAchievementName = "achievement." + SeeSpringAchievement;
	public static final String SeeSpringAchievementDesc = "achievement." + SeeSpringAchievement + ".desc";
	public static final String SeeSummerAchievementName = "achievement." + SeeSummerAchievement;
	public static final String SeeSummerAchievementDesc = "achievement." + SeeSummerAchievement + ".desc";
	public static final String SeeAutumnAchievementName = "achievement." + SeeAutumnAchievement;
	public static final String SeeAutumnAchievementDesc = "achievement." + SeeAutumnAchievement + ".desc";
	public static final String SeeWinterAchievementName = "achievement." + SeeWinterAchievement;
	public static final String SeeWinterAchievementDesc = "achievement." + SeeWinterAchievement + ".desc";
	
	/**
	 * Item ids carry their own WIP. prefix, so the tooltip base key becomes
	 * item.WIP.blueFeather.info. hiddenItems stores the line count under that key and each line
	 * under that key plus .0, .1 and so on.
	 */
	public static final String Hidden_Feather = "WIP.blueFeather";
	public static final String Hidden_FeatherInfo = "item." + Hidden_Feather + ".info";
	public static final String Hidden_Snowflake = "WIP.snowflake";
	public static final String Hidden_SnowflakeInfo = "item." + Hidden_Snowflake + ".info";
	
	/**
	 * Built the same way as the hidden item keys, giving item.WIP.info.
	 */
	public static final String WIPItem = "WIP";
	public static final String WIPItemInfo = "item." + WIPItem + ".info";
	
	/**
	 * SideOnly(CLIENT) strips this method when the code loads on the server side, so it may only
	 * be called from client-only code. The normal-item step runs before the hidden step.
	 */
	@SideOnly(Side.CLIENT)
	public static void addLocalizations(){
		normalItems();
		hiddens();
	}
	
	private static void normalItems(){
		WIPItem();
	}
	private static void WIPItem(){}
	
	/**
	 * Achievements are registered before items. The two steps write disjoint key families
	 * (achievement.* and item.*), so swapping their order would not change the result.
	 */
	private static void hiddens(){
		hiddenAchievements();
		hiddenItems();
	}
	
	private static void hiddenAchievements(){
		// Every entry in this method is registered for en_US only. Each id gets both its
		// description key and its name key, written as consecutive pairs.
		LanguageRegistry LanguageRegInstance = LanguageRegistry.instance();
		//achievements
		LanguageRegInstance.addStringLocalization(SeeWPonServerAchievementDesc,"en_US","You were on the same server as The_CloudDancer!");
		LanguageRegInstance.addStringLocalization(SeeWPonServerAchievementName,"en_US","CloudDancer Server");
		LanguageRegInstance.addStringLocalization(SeeWPonPremiumServerAchievementDesc,"en_US","You were on the same server as The_CloudDancer! And the server was in Online Mode!!!");
		LanguageRegInstance.addStringLocalization(SeeWPonPremiumServerAchievementName,"en_US","clouddancer Online Server");
		
		// The next four ids cover seeing that player nearby, seeing them as a pony, seeing them on
		// an online-mode server, and both conditions combined.
		LanguageRegInstance.addStringLocalization(SeeWPAchievementDesc,"en_US","You saw The_CloudDancer!");
		LanguageRegInstance.addStringLocalization(SeeWPAchievementName,"en_US","clouddancer Nearby");
		
		
		LanguageRegInstance.addStringLocalization(SeeWP_PonyAchievementDesc,"en_US","You saw The_CloudDancer! As a Pony, even!");
		LanguageRegInstance.addStringLocalization(SeeWP_PonyAchievementName,"en_US","clouddancer Pony");
		
		LanguageRegInstance.addStringLocalization(SeeWPPremiumAchievementDesc,"en_US","You saw The_CloudDancer! And the server was in Online Mode!!!");
		LanguageRegInstance.addStringLocalization(SeeWPPremiumAchievementName,"en_US","clouddancer in the Flesh");
		
		LanguageRegInstance.addStringLocalization(SeeWPPremium_PonyAchievementDesc,"en_US","You saw The_CloudDancer, as a Pony, in an Online server!!");
		LanguageRegInstance.addStringLocalization(SeeWPPremium_PonyAchievementName,"en_US","clouddancer, the Full Package");
		
		
		
		// Going by their texts, these two require the pony mod with a compatible skin; the second
		// also requires seeing another pony.
		LanguageRegInstance.addStringLocalization(IAmPonyAchievementDesc,"en_US","Used MineLP with a compatible skin");
		LanguageRegInstance.addStringLocalization(IAmPonyAchievementName,"en_US","Ponies?");
		
		LanguageRegInstance.addStringLocalization(SeeOtherPonyAchievementDesc,"en_US","Used MineLP and a compatible skin, and saw somepony else");
		LanguageRegInstance.addStringLocalization(SeeOtherPonyAchievementName,"en_US","I play with Ponies");
		
		// These two combine being a pony with seeing that player as a pony; the second adds the
		// online-mode condition.
		LanguageRegInstance.addStringLocalization(PlayWithWP_PonyAchievementDesc,"en_US","You saw The_CloudDancer, as a Pony, while being a Pony!! :D");
		LanguageRegInstance.addStringLocalization(PlayWithWP_PonyAchievementName,"en_US","Pony Pals");
		
		LanguageRegInstance.addStringLocalization(PlayWithWPPremium_PonyAchievementDesc,"en_US","You saw The_CloudDancer! As a Pony!! In an Online server!!! While being a Pony!!!!!");
		LanguageRegInstance.addStringLocalization(PlayWithWPPremium_PonyAchievementName,"en_US","Ponies Forever");
		
		
		// The last two entries are a disguise variant and a meta achievement. The season ids and
		// the two mod-awareness ids declared above get no text in this method.
		LanguageRegInstance.addStringLocalization(OtherSkinAchievementDesc,"en_US","You saw The_CloudDancer with MineLP installed... but he wasn't using his normal skin");
		LanguageRegInstance.addStringLocalization(OtherSkinAchievementName,"en_US","Changeling");
		
		LanguageRegInstance.addStringLocalization(HiddenAchievementsAchievementDesc,"en_US","There are so many hidden achievements... Hope there aren't more...");
		LanguageRegInstance.addStringLocalization(HiddenAchievementsAchievementName,"en_US","Too Many Hidden Achievements");
		
		
		
	}
	
	private static void hiddenItems(){
		LanguageRegistry LanguageRegInstance = LanguageRegistry.instance();
		// Tooltip lines are stored as separate entries because each localization value is a single
		// string. The array order becomes the line numbering.
		String[] featherinfo = new String[]{"A light blue pegasus feather","blessed with a limited power of flight."};
		// The base key holds the line count as text, here "2". Concatenating with an empty string
		// turns the int into a String.
		LanguageRegInstance.addStringLocalization(Hidden_FeatherInfo,"en_US",""+featherinfo.length);
		for(int cur = 0; cur < featherinfo.length; cur++){
			// Line keys use the zero-based index, giving item.WIP.blueFeather.info.0 and
			// item.WIP.blueFeather.info.1.
			LanguageRegInstance.addStringLocalization(Hidden_FeatherInfo + "." + cur,"en_US",featherinfo[cur]);
		}
		String[] snowinfo = new String[]{"A surprisingly strong snowflake","made by a pegasus. It is","infused with a frosty power."};
		// Same layout with three lines: the base key holds "3" and the lines go to .0, .1 and .2.
		LanguageRegInstance.addStringLocalization(Hidden_SnowflakeInfo,"en_US",""+snowinfo.length);
		for(int cur = 0; cur < snowinfo.length; cur++){
			LanguageRegInstance.addStringLocalization(Hidden_SnowflakeInfo + "." + cur,"en_US",snowinfo[cur]);
		}
	}
	
	
	
}
