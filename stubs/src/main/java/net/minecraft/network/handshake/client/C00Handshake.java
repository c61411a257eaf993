// Stand-in for Minecraft 1.8.9's (Forge-patched) net.minecraft.network.handshake.client.C00Handshake:
// the first packet a client sends, naming the protocol and the phase it wants next.
package net.minecraft.network.handshake.client;

import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.Packet;
import net.minecraft.network.handshake.INetHandlerHandshakeServer;

public class C00Handshake implements Packet<INetHandlerHandshakeServer> {
	private final int protocolVersion;
	private final String ip;
	private final int port;
	private final EnumConnectionState requestedState;
	private final boolean hasFMLMarker;

	public C00Handshake(int version, String ip, int port, EnumConnectionState requestedState, boolean addFMLMarker) {
		this.protocolVersion = version;
		this.ip = ip;
		this.port = port;
		this.requestedState = requestedState;
		this.hasFMLMarker = addFMLMarker;
	}

	public void func_148833_a(INetHandlerHandshakeServer handler) {
		handler.func_147383_a(this);
	}

	/** getRequestedState */
	public EnumConnectionState func_149594_c() {
		return this.requestedState;
	}

	/** getProtocolVersion */
	public int func_149595_d() {
		return this.protocolVersion;
	}

	public String getIp() {
		return this.ip;
	}

	public int getPort() {
		return this.port;
	}

	public boolean hasFMLMarker() {
		return this.hasFMLMarker;
	}
}
