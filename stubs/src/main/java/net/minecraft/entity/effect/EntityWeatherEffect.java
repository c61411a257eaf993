// Stand-in for Minecraft 1.8.9's net.minecraft.entity.effect.EntityWeatherEffect: an entity made by the weather
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityWeatherEffect extends Entity {
	public EntityWeatherEffect(World world) {
		super(world);
	}
}
