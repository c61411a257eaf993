package zalrano.seasons.api.seasonEffects;

public class AvoidEnums {
	/**
	 * What kind of protection a listener gives.
	 */
	public static enum AvoidClassification {
		Armor, PotionEffect, Other
	}
	/**
	 * When a listener is asked, relative to the others.
	 */
	public static enum ListenerOrder {
		Start, Middle, End
	}
}
