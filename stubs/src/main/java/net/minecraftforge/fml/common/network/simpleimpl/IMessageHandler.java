// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler: handles a received message, optionally replying.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
	/** @return a reply sent back to the sender, or null */
	REPLY onMessage(REQ message, MessageContext ctx);
}
