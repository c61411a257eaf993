package zalrano.seasons.donator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Perks for players who donated. There is no list or service to ask who donated, so nobody is a
 * donator: no entity gets a perk and the client needs nothing for them.
 */
public class DonatorPerks {
	/**
	 * Runs for every entity that joins a world, on both sides.
	 */
	public static void attachPerks(Entity entity){
		if(!(entity instanceof EntityPlayer) || !isDonator((EntityPlayer)entity)){
			return;
		}
		// The only perk is the scarf, and DonatorScarfTexture is not finished, so there is
		// nothing to attach yet.
	}
	/**
	 * Always false, like an unpaid answer.
	 */
	private static boolean isDonator(EntityPlayer player){
		return false;
	}
	/**
	 * Client post-init. No perk is given out, so no texture is registered.
	 */
	public static void registerPerkRequirements(){
	}
}
