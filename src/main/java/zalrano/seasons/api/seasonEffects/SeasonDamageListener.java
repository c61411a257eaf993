package zalrano.seasons.api.seasonEffects;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * The registry files each listener by the ordinals of getClassification and getListeningOrder,
 * read once at registration.
 */
public interface SeasonDamageListener{
	/**
	 * @return the classification usage for this<br>
	 * 		{@linkplain AvoidEnums.AvoidClassification}<br>
	 */
	AvoidEnums.AvoidClassification getClassification();
	/**
	 * When does this get sent, should it be at the start, or the end?
	 * @return {@linkplain AvoidEnums.ListenerOrder}
	 */
	AvoidEnums.ListenerOrder getListeningOrder();
	double getAvoid(World world, EntityLiving mobile, boolean isWinter, Object... dataStack);
}
