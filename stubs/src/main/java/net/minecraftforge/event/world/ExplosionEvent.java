// Stand-in for Forge 1.8.9's net.minecraftforge.event.world.ExplosionEvent: an explosion starts or has found what it affects.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ExplosionEvent extends Event {
	public final World world;
	public final Explosion explosion;

	public ExplosionEvent(World world, Explosion explosion) {
		this.world = world;
		this.explosion = explosion;
	}

	/** The explosion has listed the entities it reaches; listeners may change the list. */
	public static class Detonate extends ExplosionEvent {
		public final List<Entity> affectedEntities;

		public Detonate(World world, Explosion explosion, List<Entity> affectedEntities) {
			super(world, explosion);
			this.affectedEntities = affectedEntities;
		}
	}
}
