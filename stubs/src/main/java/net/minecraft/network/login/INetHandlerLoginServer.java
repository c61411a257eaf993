// Stand-in for Minecraft 1.8.9's net.minecraft.network.login.INetHandlerLoginServer.
package net.minecraft.network.login;

import net.minecraft.network.INetHandler;
import net.minecraft.network.login.client.C00PacketLoginStart;

/**
 * Lacks Minecraft's encryption-response handler.
 */
public interface INetHandlerLoginServer extends INetHandler {
	/** processLoginStart */
	void func_147316_a(C00PacketLoginStart packet);
}
