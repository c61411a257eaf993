// Stand-in for Minecraft 1.8.9's net.minecraft.network.login.server.S00PacketDisconnect: the login was refused.
package net.minecraft.network.login.server;

import net.minecraft.network.Packet;
import net.minecraft.network.login.INetHandlerLoginClient;
import net.minecraft.util.IChatComponent;

/**
 * Lacks Minecraft's no-argument constructor and buffer read and write.
 */
public class S00PacketDisconnect implements Packet<INetHandlerLoginClient> {
	private final IChatComponent reason;

	public S00PacketDisconnect(IChatComponent reasonIn) {
		this.reason = reasonIn;
	}

	public void func_148833_a(INetHandlerLoginClient handler) {
		handler.func_147388_a(this);
	}

	/** getReason */
	public IChatComponent func_149603_c() {
		return this.reason;
	}
}
