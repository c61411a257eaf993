// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.network.simpleimpl.MessageContext: where a received message arrived.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
	/** The side that received the message. */
	public final Side side;

	public MessageContext(Side side) {
		this.side = side;
	}
}
