// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.server.S40PacketDisconnect: the server
// drops the client, with a reason.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.IChatComponent;

public class S40PacketDisconnect implements Packet<INetHandlerPlayClient> {
	private final IChatComponent reason;

	public S40PacketDisconnect(IChatComponent reasonIn) {
		this.reason = reasonIn;
	}

	public void func_148833_a(INetHandlerPlayClient handler) {
		handler.func_147253_a(this);
	}

	/** getReason */
	public IChatComponent func_149165_c() {
		return this.reason;
	}
}
