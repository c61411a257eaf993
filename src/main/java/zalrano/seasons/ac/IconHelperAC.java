/*
 * Holds texture ResourceLocations in the seasonsmod domain: four achievement icons and three item
 * textures. It also gathers all seven into one array for callers that need the whole set at once.
 */
package zalrano.seasons.ac;

import net.minecraft.util.ResourceLocation;

public class IconHelperAC {
	
	public static final ResourceLocation Achievement_MyFace = new ResourceLocation("seasonsmod:WIP/WPf");
	public static final ResourceLocation Achievement_MyCM = new ResourceLocation("seasonsmod:WIP/Mcm");
	public static final ResourceLocation Achievement_OtherPony = new ResourceLocation("seasonsmod:WIP/oPy");
	public static final ResourceLocation Achievement_Questionmark = new ResourceLocation("seasonsmod:WIP/Questionmark");
	
	public static final ResourceLocation Item_WIP = new ResourceLocation("seasonsmod:WIP/WIP");
	public static final ResourceLocation Item_BlueFeather = new ResourceLocation("seasonsmod:WIP/BlueFeather");
	public static final ResourceLocation Item_Snowflake = new ResourceLocation("seasonsmod:WIP/Snowflake");
	
	/**
	 * The array keeps the order of the constants above. getAllHiddenResourceModelTextures hands
	 * out this same array instance, so a caller that writes into it changes what every later
	 * caller sees.
	 */
	private static final ResourceLocation[] hiddenResourceModelTextures = new ResourceLocation[]{
		Achievement_MyFace,
		Achievement_MyCM,
		Achievement_OtherPony,
		Achievement_Questionmark,

		Item_WIP,
		Item_BlueFeather,
		Item_Snowflake
	};
	
	public static ResourceLocation[] getAllHiddenResourceModelTextures(){
		return hiddenResourceModelTextures;
	}

}
