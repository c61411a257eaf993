// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.client.C01PacketChatMessage: a chat line
// or a "/command" typed by the player.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C01PacketChatMessage implements Packet<INetHandlerPlayServer> {
	private final String message;

	public C01PacketChatMessage(String messageIn) {
		if (messageIn.length() > 100) {
			messageIn = messageIn.substring(0, 100);
		}
		this.message = messageIn;
	}

	public void func_148833_a(INetHandlerPlayServer handler) {
		handler.func_147354_a(this);
	}

	/** getMessage */
	public String func_149439_c() {
		return this.message;
	}
}
