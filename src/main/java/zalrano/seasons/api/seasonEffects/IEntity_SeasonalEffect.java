package zalrano.seasons.api.seasonEffects;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * A way to be registered to have something happen to the entity during a tick event.<br>
 */
public interface IEntity_SeasonalEffect{
	/**
	 * return the entity class this effect is for<br>
	 * NOTE: classes, not interfaces!
	 * @return {@linkplain Entity}.class for example
	 */
	public Class<? extends Entity> getEntityType();
	/**
	 * something for this Entity to do every tick.<br>
	 * This MUST take the form:<br>
	 * if(isWinter){
	 * some-effect, such as potion effects
	 * }
	 */
	public void SeasonalEffect_everyTick(World world, Entity ent, boolean isWinter);
}
