// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper: a mod channel whose messages are encoded to bytes and decoded and handled on the receiving side of this process.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * No network: a message to a player reaches the client only if that player is the local client's
 * (on a dedicated server nothing arrives); one to the server reaches the server in this process.
 * Delivery is at once, on the sending thread, with the effective side set to the receiving side.
 */
public class SimpleNetworkWrapper {
	/** One delivery attempt, kept for inspection (the last 1000). */
	public static final class Sent {
		public final String channel;
		public final String messageType;
		public final Side to;
		public final String player;
		public final boolean delivered;

		Sent(String channel, String messageType, Side to, String player, boolean delivered) {
			this.channel = channel;
			this.messageType = messageType;
			this.to = to;
			this.player = player;
			this.delivered = delivered;
		}

		@Override
		public String toString() {
			return channel + ":" + messageType + " -> " + to + (player == null ? "" : " " + player) + (delivered ? "" : " (not delivered)");
		}
	}

	private static final class Registration {
		final Class<? extends IMessage> messageType;
		final IMessageHandler<IMessage, IMessage> handler;

		Registration(Class<? extends IMessage> messageType, IMessageHandler<IMessage, IMessage> handler) {
			this.messageType = messageType;
			this.handler = handler;
		}
	}

	private static final Set<EntityPlayerMP> localClientPlayers = Collections.newSetFromMap(new java.util.IdentityHashMap<EntityPlayerMP, Boolean>());
	private static final List<Sent> log = new ArrayList<Sent>();

	private final String channelName;
	private final Map<Side, Map<Integer, Registration>> handlers = new EnumMap<Side, Map<Integer, Registration>>(Side.class);
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
		handlers.put(Side.CLIENT, new HashMap<Integer, Registration>());
		handlers.put(Side.SERVER, new HashMap<Integer, Registration>());
	}

	// ---- host side: who is the local client ----

	public static void addLocalClientPlayer(EntityPlayerMP player) {
		synchronized (localClientPlayers) {
			localClientPlayers.add(player);
		}
	}

	public static void removeLocalClientPlayer(EntityPlayerMP player) {
		synchronized (localClientPlayers) {
			localClientPlayers.remove(player);
		}
	}

	public static void clearLocalClientPlayers() {
		synchronized (localClientPlayers) {
			localClientPlayers.clear();
		}
	}

	private static boolean isLocalClientPlayer(EntityPlayer player) {
		if (FMLCommonHandler.instance().getSide() != Side.CLIENT)
			return false;
		synchronized (localClientPlayers) {
			return localClientPlayers.contains(player);
		}
	}

	private static EntityPlayerMP anyLocalClientPlayer() {
		synchronized (localClientPlayers) {
			return localClientPlayers.isEmpty() ? null : localClientPlayers.iterator().next();
		}
	}

	/** The recent delivery attempts, oldest first. */
	public static List<Sent> getLog() {
		synchronized (log) {
			return new ArrayList<Sent>(log);
		}
	}

	public static void clearLog() {
		synchronized (log) {
			log.clear();
		}
	}

	private void record(IMessage message, Side to, EntityPlayer player, boolean delivered) {
		synchronized (log) {
			if (log.size() >= 1000)
				log.remove(0);
			log.add(new Sent(channelName, message.getClass().getName(), to, player == null ? null : String.valueOf(player), delivered));
		}
	}

	// ---- registration ----

	/** Registers the message type under the discriminator, handled on the given (receiving) side by a new handlerClass. */
	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler,
			Class<REQ> requestMessageType, int discriminator, Side side) {
		IMessageHandler<REQ, REPLY> handler;
		try {
			java.lang.reflect.Constructor<? extends IMessageHandler<REQ, REPLY>> ctor = messageHandler.getDeclaredConstructor();
			ctor.setAccessible(true);
			handler = ctor.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("Could not create message handler " + messageHandler.getName(), e);
		}
		registerMessage(handler, requestMessageType, discriminator, side);
	}

	@SuppressWarnings("unchecked")
	public synchronized <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler,
			Class<REQ> requestMessageType, int discriminator, Side side) {
		if (discriminator < 0 || discriminator > 255)
			throw new IllegalArgumentException("Discriminator " + discriminator + " is not in 0..255");
		Integer known = discriminators.get(requestMessageType);
		if (known != null && known != discriminator)
			throw new IllegalArgumentException(requestMessageType.getName() + " is already registered as " + known);
		discriminators.put(requestMessageType, discriminator);
		handlers.get(side).put(discriminator, new Registration(requestMessageType, (IMessageHandler<IMessage, IMessage>) messageHandler));
	}

	// ---- sending ----

	/** To one player's client. */
	public void sendTo(IMessage message, EntityPlayerMP player) {
		if (isLocalClientPlayer(player)) {
			record(message, Side.CLIENT, player, true);
			deliver(message, Side.CLIENT, player);
		} else {
			record(message, Side.CLIENT, player, false);
		}
	}

	/** From the client to the server it plays on. */
	public void sendToServer(IMessage message) {
		boolean serverHere = FMLCommonHandler.instance().getSide() == Side.CLIENT && FMLCommonHandler.instance().getMinecraftServerInstance() != null;
		EntityPlayerMP sender = anyLocalClientPlayer();
		record(message, Side.SERVER, sender, serverHere);
		if (serverHere)
			deliver(message, Side.SERVER, sender);
	}

	/** Encodes the message, decodes a fresh copy and hands it to the receiving side's handler; a reply goes back. */
	private void deliver(IMessage message, Side to, EntityPlayerMP player) {
		Integer discriminator;
		synchronized (this) {
			discriminator = discriminators.get(message.getClass());
		}
		if (discriminator == null)
			throw new IllegalArgumentException("Message type " + message.getClass().getName() + " is not registered on channel " + channelName);
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);

		int received = buf.readUnsignedByte();
		Registration reg;
		synchronized (this) {
			reg = handlers.get(to).get(received);
		}
		if (reg == null) {
			FMLCommonHandler.instance().getFMLLogger().warn("Channel " + channelName + ": no " + to + " handler for discriminator " + received);
			return;
		}
		IMessage copy;
		try {
			java.lang.reflect.Constructor<? extends IMessage> ctor = reg.messageType.getDeclaredConstructor();
			ctor.setAccessible(true);
			copy = ctor.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("Could not create message " + reg.messageType.getName(), e);
		}
		FMLCommonHandler fml = FMLCommonHandler.instance();
		Side previous = fml.setEffectiveSide(to);
		IMessage reply;
		try {
			copy.fromBytes(buf);
			reply = reg.handler.onMessage(copy, new MessageContext(to));
		} finally {
			fml.setEffectiveSide(previous);
			buf.release();
		}
		if (reply != null) {
			if (to == Side.CLIENT)
				sendToServer(reply);
			else if (player != null)
				sendTo(reply, player);
		}
	}
}
