// Stand-in for Minecraft 1.8.9's net.minecraft.network.NetworkManager: one end of a connection. Only
// in-process (local) connections exist here: a sent packet goes into the other end's queue and is handed
// to that end's handler when its owner (the client tick or the server's network tick) processes it.
package net.minecraft.network;

import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class NetworkManager {
	private final Queue<Packet<?>> receivedPackets = new ConcurrentLinkedQueue<Packet<?>>();
	private volatile NetworkManager peer;
	private volatile INetHandler packetListener;
	private volatile boolean channelOpen = true;
	private volatile IChatComponent terminationReason;
	private boolean disconnected;

	/** provideLocalClient: connects to the in-process server listening on the address. */
	public static NetworkManager func_150722_a(SocketAddress address) {
		NetworkManager client = new NetworkManager();
		NetworkSystem.connectLocal(address, client);
		return client;
	}

	/** Joins two ends of a local connection. */
	static void pair(NetworkManager client, NetworkManager server) {
		client.peer = server;
		server.peer = client;
	}

	/** setNetHandler */
	public void func_150719_a(INetHandler handler) {
		this.packetListener = handler;
	}

	/** getNetHandler */
	public INetHandler func_150729_e() {
		return this.packetListener;
	}

	/** sendPacket: the packet goes to the other end, if the connection is open. */
	public void func_179290_a(Packet<?> packet) {
		NetworkManager to = this.peer;
		if (this.channelOpen && to != null && to.channelOpen) {
			to.receivedPackets.add(packet);
		}
	}

	/**
	 * processReceivedPackets: hands every queued packet to the current handler, in order (a handler
	 * may change on the way, as at login).
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void func_74428_b() {
		Packet packet;
		while ((packet = this.receivedPackets.peek()) != null) {
			INetHandler handler = this.packetListener;
			if (handler == null) {
				return;
			}
			this.receivedPackets.poll();
			packet.func_148833_a(handler);
		}
	}

	/** closeChannel: closes both ends; each end's handler hears of it at its next check. */
	public void func_150718_a(IChatComponent message) {
		if (this.channelOpen) {
			this.channelOpen = false;
			this.terminationReason = message;
			NetworkManager other = this.peer;
			if (other != null && other.channelOpen) {
				other.channelOpen = false;
				other.terminationReason = message;
			}
		}
	}

	/** isChannelOpen */
	public boolean func_150724_d() {
		return this.channelOpen;
	}

	/**
	 * checkDisconnected: once the channel is closed and the packets that came before the close are
	 * handled, tells the handler once.
	 */
	public void func_179293_l() {
		if (!this.channelOpen && !this.disconnected && this.receivedPackets.isEmpty()) {
			this.disconnected = true;
			INetHandler handler = this.packetListener;
			if (handler != null) {
				handler.func_147231_a(this.terminationReason != null ? this.terminationReason : new ChatComponentText("Disconnected"));
			}
		}
	}

	/** True once the handler has been told of the disconnection. */
	public boolean isDisconnected() {
		return this.disconnected;
	}
}
