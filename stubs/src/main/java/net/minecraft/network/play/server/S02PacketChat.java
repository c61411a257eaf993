// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.server.S02PacketChat: a chat line for the client.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.IChatComponent;

/**
 * Has no message-type byte or two-argument constructor, unlike Minecraft's.
 */
public class S02PacketChat implements Packet<INetHandlerPlayClient> {
	private final IChatComponent chatComponent;
	public S02PacketChat(IChatComponent component) {
		this.chatComponent = component;
	}

	public void func_148833_a(INetHandlerPlayClient handler) {
		handler.func_147251_a(this);
	}

	/** getChatComponent */
	public IChatComponent func_148915_c() {
		return this.chatComponent;
	}

}
