// Stand-in for Forge 1.8.9's net.minecraftforge.event.ForgeEventFactory: builds and posts Forge events for game code.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

public class ForgeEventFactory {
	/** Posts ExplosionEvent.Detonate with the entities the explosion reaches (listeners may edit the list). */
	public static void onExplosionDetonate(World world, Explosion explosion, List<Entity> list, double diameter) {
		MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, explosion, list));
	}
}
