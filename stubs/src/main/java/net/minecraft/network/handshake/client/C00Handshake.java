// Stand-in for Minecraft 1.8.9's (Forge-patched) net.minecraft.network.handshake.client.C00Handshake:
// the first packet a client sends, naming the protocol and the phase it wants next.
package net.minecraft.network.handshake.client;

import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.Packet;
import net.minecraft.network.handshake.INetHandlerHandshakeServer;

public class C00Handshake implements Packet<INetHandlerHandshakeServer> {
	private final EnumConnectionState requestedState;

	public C00Handshake(int version, String ip, int port, EnumConnectionState requestedState, boolean addFMLMarker) {
		this.requestedState = requestedState;
	}

	public void func_148833_a(INetHandlerHandshakeServer handler) {
		handler.func_147383_a(this);
	}

	/** getRequestedState */
	public EnumConnectionState func_149594_c() {
		return this.requestedState;
	}
}
