// Stand-in for Forge 1.8.9's net.minecraftforge.common.MinecraftForge: the Forge event bus.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
	/** Game events: world load/save/unload, entities, GUI, rendering and mod events. */
	public static final EventBus EVENT_BUS = new EventBus();
}
