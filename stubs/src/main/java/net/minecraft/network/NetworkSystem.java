// Stand-in for Minecraft 1.8.9's net.minecraft.network.NetworkSystem: a server's listening end. Here it
// takes in-process (local) connections only: addLocalEndpoint gives an address that
// NetworkManager.provideLocalClient connects to; networkTick, run by the server each tick on its own
// thread, processes every connection's packets, drops closed ones and ticks the playing ones.
package net.minecraft.network;

import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.handshake.INetHandlerHandshakeServer;
import net.minecraft.network.handshake.client.C00Handshake;
import net.minecraft.network.login.INetHandlerLoginServer;
import net.minecraft.network.login.client.C00PacketLoginStart;
import net.minecraft.network.login.server.S00PacketDisconnect;
import net.minecraft.network.login.server.S02PacketLoginSuccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class NetworkSystem {
	private static final Map<SocketAddress, NetworkSystem> localEndpoints = new ConcurrentHashMap<SocketAddress, NetworkSystem>();
	private static final AtomicInteger nextEndpoint = new AtomicInteger(1);

	/** the server this listens for */
	private final MinecraftServer field_151273_d;
	/** isAlive */
	public volatile boolean field_151277_a;
	private final List<NetworkManager> field_151272_f = new ArrayList<NetworkManager>();
	private SocketAddress localAddress;

	public NetworkSystem(MinecraftServer server) {
		this.field_151273_d = server;
		this.field_151277_a = true;
	}

	/** addLocalEndpoint: the address in-process clients connect to (one per server). */
	public synchronized SocketAddress func_151270_a() {
		if (this.localAddress == null) {
			this.localAddress = new LocalAddress("local:E:" + Integer.toHexString(nextEndpoint.getAndIncrement()));
			localEndpoints.put(this.localAddress, this);
		}
		return this.localAddress;
	}

	/** Called by NetworkManager.provideLocalClient: makes the server's end of the connection. */
	static void connectLocal(SocketAddress address, NetworkManager client) {
		NetworkSystem system = localEndpoints.get(address);
		if (system == null || !system.field_151277_a) {
			throw new IllegalStateException("Nothing is listening on " + address);
		}
		NetworkManager server = new NetworkManager();
		server.func_150719_a(new HandshakeHandler(system.field_151273_d, server));
		NetworkManager.pair(client, server);
		synchronized (system.field_151272_f) {
			system.field_151272_f.add(server);
		}
	}

	/** terminateEndpoints: stops listening; the connections stay until closed. */
	public synchronized void func_151268_b() {
		this.field_151277_a = false;
		if (this.localAddress != null) {
			localEndpoints.remove(this.localAddress);
		}
	}

	/** networkTick */
	public void func_151269_c() {
		List<NetworkManager> managers;
		synchronized (this.field_151272_f) {
			managers = new ArrayList<NetworkManager>(this.field_151272_f);
		}
		for (NetworkManager manager : managers) {
			manager.func_74428_b();
			if (manager.func_150724_d()) {
				INetHandler handler = manager.func_150729_e();
				if (handler instanceof NetHandlerPlayServer) {
					((NetHandlerPlayServer) handler).func_73660_a();
				}
			} else {
				manager.func_179293_l();
				if (manager.isDisconnected()) {
					synchronized (this.field_151272_f) {
						this.field_151272_f.remove(manager);
					}
				}
			}
		}
	}

	/** The address of an in-process endpoint. */
	public static final class LocalAddress extends SocketAddress {
		private static final long serialVersionUID = 1L;
		private final String id;

		public LocalAddress(String id) {
			this.id = id;
		}

		public boolean equals(Object o) {
			return o instanceof LocalAddress && ((LocalAddress) o).id.equals(this.id);
		}

		public int hashCode() {
			return this.id.hashCode();
		}

		public String toString() {
			return this.id;
		}
	}

	/** The server's first handler of a local connection: the handshake picks the login phase. */
	private static class HandshakeHandler implements INetHandlerHandshakeServer {
		private final MinecraftServer server;
		private final NetworkManager networkManager;

		HandshakeHandler(MinecraftServer server, NetworkManager networkManager) {
			this.server = server;
			this.networkManager = networkManager;
		}

		public void func_147383_a(C00Handshake packet) {
			if (packet.func_149594_c() == EnumConnectionState.LOGIN) {
				this.networkManager.func_150719_a(new LoginHandler(this.server, this.networkManager));
			} else {
				this.networkManager.func_150718_a(new ChatComponentText("Unsupported connection state " + packet.func_149594_c()));
			}
		}

		public void func_147231_a(IChatComponent reason) {
		}
	}

	/**
	 * The server's login handler: takes the client's profile (an offline one when it has no id),
	 * accepts it, makes the player through the player list and sets up its play connection.
	 */
	private static class LoginHandler implements INetHandlerLoginServer {
		private final MinecraftServer server;
		private final NetworkManager networkManager;

		LoginHandler(MinecraftServer server, NetworkManager networkManager) {
			this.server = server;
			this.networkManager = networkManager;
		}

		public void func_147316_a(C00PacketLoginStart packet) {
			GameProfile profile = packet.func_149304_c();
			if (profile == null || profile.getName() == null) {
				this.disconnect("Invalid profile");
				return;
			}
			if (profile.getId() == null) {
				UUID offline = UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
				profile = new GameProfile(offline, profile.getName());
			}
			this.networkManager.func_179290_a(new S02PacketLoginSuccess(profile));
			ServerConfigurationManager players = this.server.func_71203_ab();
			EntityPlayerMP player = players.func_148545_a(profile);
			if (player == null) {
				this.disconnect("Could not create the player");
				return;
			}
			NetHandlerPlayServer handler = new NetHandlerPlayServer(this.server, this.networkManager, player);
			net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper.addLocalClientPlayer(player);
			players.func_72355_a(this.networkManager, player, handler);
			handler.sendJoinGame();
		}

		private void disconnect(String reason) {
			ChatComponentText text = new ChatComponentText(reason);
			this.networkManager.func_179290_a(new S00PacketDisconnect(text));
			this.networkManager.func_150718_a(text);
		}

		public void func_147231_a(IChatComponent reason) {
		}
	}
}
