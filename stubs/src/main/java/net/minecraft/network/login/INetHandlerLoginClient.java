// Stand-in for Minecraft 1.8.9's net.minecraft.network.login.INetHandlerLoginClient.
package net.minecraft.network.login;

import net.minecraft.network.INetHandler;
import net.minecraft.network.login.server.S00PacketDisconnect;
import net.minecraft.network.login.server.S02PacketLoginSuccess;

/**
 * Lacks Minecraft's encryption-request and compression handlers.
 */
public interface INetHandlerLoginClient extends INetHandler {
	/** handleLoginSuccess */
	void func_147390_a(S02PacketLoginSuccess packet);

	/** handleDisconnect */
	void func_147388_a(S00PacketDisconnect packet);
}
