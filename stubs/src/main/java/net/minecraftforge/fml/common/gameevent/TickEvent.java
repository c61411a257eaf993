// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.gameevent.TickEvent: start and end of each server, world, client and render tick.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Unlike Forge, there is no type field: tick kinds differ only by subclass.
 */
public class TickEvent extends Event {
	public enum Phase {
		START, END;
	}

	public final Side side;
	public final Phase phase;

	public TickEvent(Side side, Phase phase) {
		this.side = side;
		this.phase = phase;
	}

	public static class ServerTickEvent extends TickEvent {
		public ServerTickEvent(Phase phase) {
			super(Side.SERVER, phase);
		}
	}

	public static class ClientTickEvent extends TickEvent {
		public ClientTickEvent(Phase phase) {
			super(Side.CLIENT, phase);
		}
	}

	public static class WorldTickEvent extends TickEvent {
		public final World world;

		public WorldTickEvent(Side side, Phase phase, World world) {
			super(side, phase);
			this.world = world;
		}
	}

	/**
	 * There is no renderTickTime partial tick here, unlike Forge.
	 */
	public static class RenderTickEvent extends TickEvent {
		public RenderTickEvent(Phase phase) {
			super(Side.CLIENT, phase);
		}
	}
}
