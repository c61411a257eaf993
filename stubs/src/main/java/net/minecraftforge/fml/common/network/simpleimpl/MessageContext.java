// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.network.simpleimpl.MessageContext: where a received message arrived.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
	/** The side that received the message. */
	public final Side side;
	/** On the server: the player who sent the message (null if unknown). */
	private final EntityPlayerMP player;

	public MessageContext(Side side, EntityPlayerMP player) {
		this.side = side;
		this.player = player;
	}

	/** On the server: the connection of the sending player. */
	public NetHandlerPlayServer getServerHandler() {
		return player == null ? null : player.field_71135_a;
	}

	/** On the server: the player who sent the message. */
	public EntityPlayerMP getSender() {
		return player;
	}
}
