// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.INetHandlerPlayServer: the server's
// handler of a playing client's packets.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.client.C01PacketChatMessage;

public interface INetHandlerPlayServer extends INetHandler {
	/** processChatMessage */
	void func_147354_a(C01PacketChatMessage packet);
}
