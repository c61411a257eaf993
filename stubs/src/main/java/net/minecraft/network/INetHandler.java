// Stand-in for Minecraft 1.8.9's net.minecraft.network.INetHandler: the receiver of a connection's packets.
package net.minecraft.network;

import net.minecraft.util.IChatComponent;

public interface INetHandler {
	/** onDisconnect: the connection closed, for the given reason. */
	void func_147231_a(IChatComponent reason);
}
