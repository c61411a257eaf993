// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.server.S03PacketTimeUpdate: the world's
// total time and time of day.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S03PacketTimeUpdate implements Packet<INetHandlerPlayClient> {
	private final long totalWorldTime;
	private final long worldTime;

	/** A negative time of day means the daylight cycle is stopped. */
	public S03PacketTimeUpdate(long totalWorldTimeIn, long worldTimeIn, boolean doDaylightCycle) {
		this.totalWorldTime = totalWorldTimeIn;
		long time = worldTimeIn;
		if (!doDaylightCycle) {
			time = -time;
			if (time == 0L) {
				time = -1L;
			}
		}
		this.worldTime = time;
	}

	public void func_148833_a(INetHandlerPlayClient handler) {
		handler.func_147285_a(this);
	}

	/** getTotalWorldTime */
	public long func_149366_c() {
		return this.totalWorldTime;
	}

	/** getWorldTime */
	public long func_149365_d() {
		return this.worldTime;
	}
}
