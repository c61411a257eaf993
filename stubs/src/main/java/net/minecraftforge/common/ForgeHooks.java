// Stand-in for Forge 1.8.9's net.minecraftforge.common.ForgeHooks: Forge's calls from game code into its events.
package net.minecraftforge.common;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingEvent;

import zalrano.partial.hook.Hooks;

public class ForgeHooks {
	/**
	 * Posts the living-update event at the start of a living entity's update.
	 *
	 * @return true if a listener cancelled it, so the update is skipped
	 */
	public static boolean onLivingUpdate(final EntityLivingBase entity) {
		Boolean cancelled = Hooks.run(null, "net.minecraftforge.common.ForgeHooks", "onLivingUpdate", "(Lnet/minecraft/entity/EntityLivingBase;)Z", () -> {
			return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
		}, entity);
		return cancelled != null && cancelled;
	}
}
