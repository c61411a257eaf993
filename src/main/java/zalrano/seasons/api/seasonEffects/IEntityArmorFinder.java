package zalrano.seasons.api.seasonEffects;

import net.minecraft.entity.EntityLiving;
import net.minecraft.item.Item;

/**
 * Optionally can implement me interface<br>
 * I'm here so that Seasons can find the armor of an entity.
 */
public interface IEntityArmorFinder{
	/**
	 * an array of items that are to be considered "armor" by Seasons<br>
	 */
	public Item[] getArmor(EntityLiving entity);
	/**
	 * Whether this finder applies to the given entity class.
	 */
	public boolean doesEntityApply(Class<? extends EntityLiving> clazz);
}
