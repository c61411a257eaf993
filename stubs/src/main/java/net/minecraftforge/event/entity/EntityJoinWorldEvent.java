// Stand-in for Forge 1.8.9's net.minecraftforge.event.entity.EntityJoinWorldEvent: an entity is being added to a world (cancel to keep it out).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
	public final World world;

	public EntityJoinWorldEvent(Entity entity, World world) {
		super(entity);
		this.world = world;
	}
}
