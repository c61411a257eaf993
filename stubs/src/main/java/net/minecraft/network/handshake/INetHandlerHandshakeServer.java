// Stand-in for Minecraft 1.8.9's net.minecraft.network.handshake.INetHandlerHandshakeServer.
package net.minecraft.network.handshake;

import net.minecraft.network.INetHandler;
import net.minecraft.network.handshake.client.C00Handshake;

public interface INetHandlerHandshakeServer extends INetHandler {
	/** processHandshake */
	void func_147383_a(C00Handshake packet);
}
