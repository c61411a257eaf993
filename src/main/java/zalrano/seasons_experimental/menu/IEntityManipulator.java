/*
 * A callback that sets a camera entity's position and angles each tick.
 */
package zalrano.seasons_experimental.menu;

import net.minecraft.entity.Entity;

public interface IEntityManipulator{
	public void update(Entity camera);
}
