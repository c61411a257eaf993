/*
 * Holds string keys for achievements and items, and on the client maps two exact texture names to
 * their custom sprite classes.
 */
package zalrano.seasons;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.client.TextureSeasonsWatch;
import zalrano.seasons.client.TextureThermometer;

public class IconHelper {
public static final String Achievement_Spring = "seasonsmod:Spring";
public static final String Achievement_Summer = "seasonsmod:Summer";
public static final String Achievement_Autumn = "seasonsmod:Autumn";
public static final String Achievement_Winter = "seasonsmod:Winter";
	
public static final String SeasonWatch = "seasonsmod:seasonwatch";
public static final String ThermometerBase = "seasonsmod:thermometer";


@SideOnly(Side.CLIENT)
public static final TextureAtlasSprite makeSpecialSprite(String name){
	// Matching is exact on the full name, including the items/ path. Any other name yields null,
	// and one that still contains seasonwatch is printed to standard error.
	switch(name){
	case "seasonsmod:items/seasonwatch":
		return new TextureSeasonsWatch(name);
	case "seasonsmod:items/thermometerbase":
		return new TextureThermometer(name);
	default:
		if (name.contains("seasonwatch"))System.err.println("seasonwatch = "+name);
		return null;
	}
}


}
