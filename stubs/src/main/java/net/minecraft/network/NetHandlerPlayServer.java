// Stand-in for Minecraft 1.8.9's net.minecraft.network.NetHandlerPlayServer: the server's handler of
// one playing client. It sends the client what it needs to see the world (join, position, time,
// weather, the loaded chunks near the player), runs the player's chat and commands, and kicks.
package net.minecraft.network;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.server.S01PacketJoinGame;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S21PacketChunkData;
import net.minecraft.network.play.server.S2BPacketChangeGameState;
import net.minecraft.network.play.server.S40PacketDisconnect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class NetHandlerPlayServer implements INetHandlerPlayServer {
	/** netManager */
	public final NetworkManager field_147371_a;
	private final MinecraftServer field_147367_d;
	/** playerEntity */
	public EntityPlayerMP field_147369_b;
	private int networkTickCount;
	private boolean wasRaining;
	private World lastWorld;
	private final Set<Long> sentChunks = new HashSet<Long>();

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManagerIn, EntityPlayerMP playerIn) {
		this.field_147367_d = server;
		this.field_147371_a = networkManagerIn;
		networkManagerIn.func_150719_a(this);
		this.field_147369_b = playerIn;
		playerIn.field_71135_a = this;
	}

	/** Sends the client its join: entity id, game mode, dimension, difficulty, then place, time and chunks. */
	void sendJoinGame() {
		EntityPlayerMP player = this.field_147369_b;
		World world = player.field_70170_p;
		this.func_147359_a(new S01PacketJoinGame(player.func_145782_y(), player.field_71134_c.func_73081_b(), world.func_72912_H().func_76093_s(),
				world.field_73011_w.func_177502_q(), world.func_175659_aa(), this.field_147367_d.func_71203_ab().func_72352_l(),
				world.func_72912_H().func_76067_t(), false));
		this.func_147364_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
		this.sendWorldState();
	}

	/** update: runs once per server tick while the connection is open. */
	public void func_73660_a() {
		++this.networkTickCount;
		if (this.networkTickCount % 20 == 0) {
			this.sendWorldState();
		} else {
			this.sendWeatherIfChanged();
		}
	}

	private void sendWorldState() {
		World world = this.field_147369_b.field_70170_p;
		if (world == null) {
			return;
		}
		if (world != this.lastWorld) {
			this.lastWorld = world;
			this.sentChunks.clear();
		}
		this.func_147359_a(new S03PacketTimeUpdate(world.func_82737_E(), world.func_72820_D(), world.func_82736_K().func_82766_b("doDaylightCycle")));
		this.wasRaining = !world.func_72896_J();
		this.sendWeatherIfChanged();
		this.sendChunks();
	}

	private void sendWeatherIfChanged() {
		World world = this.field_147369_b.field_70170_p;
		if (world != null && world.func_72896_J() != this.wasRaining) {
			this.wasRaining = world.func_72896_J();
			this.func_147359_a(new S2BPacketChangeGameState(this.wasRaining ? 2 : 1, 0.0F));
		}
	}

	/** Sends the chunks the server has loaded within the view distance that the client does not have yet. */
	private void sendChunks() {
		World world = this.field_147369_b.field_70170_p;
		IChunkProvider provider = world.func_72863_F();
		int view = this.field_147367_d.func_71203_ab().func_72395_o();
		int cx = MathHelper.func_76128_c(this.field_147369_b.field_70165_t) >> 4;
		int cz = MathHelper.func_76128_c(this.field_147369_b.field_70161_v) >> 4;
		for (int x = cx - view; x <= cx + view; ++x) {
			for (int z = cz - view; z <= cz + view; ++z) {
				long key = ChunkCoordIntPair.func_77272_a(x, z);
				if (!this.sentChunks.contains(key) && provider.chunkExists(x, z)) {
					this.sentChunks.add(key);
					this.func_147359_a(new S21PacketChunkData(provider.provideChunk(x, z)));
				}
			}
		}
	}

	/** getNetworkManager */
	public NetworkManager func_147362_b() {
		return this.field_147371_a;
	}

	/** kickPlayerFromServer */
	public void func_147360_c(String reason) {
		final ChatComponentText text = new ChatComponentText(reason);
		this.func_147359_a(new S40PacketDisconnect(text));
		this.field_147371_a.func_150718_a(text);
	}

	/** setPlayerLocation: moves the player and tells the client. */
	public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
		this.field_147369_b.func_70080_a(x, y, z, yaw, pitch);
		this.func_147359_a(new S08PacketPlayerPosLook(x, y, z, yaw, pitch));
	}

	/** sendPacket */
	public void func_147359_a(Packet<?> packetIn) {
		this.field_147371_a.func_179290_a(packetIn);
	}

	/** processChatMessage: a line starting with "/" is a command the player runs; others go to everyone. */
	public void func_147354_a(C01PacketChatMessage packetIn) {
		String s = packetIn.func_149439_c().trim();
		if (s.isEmpty()) {
			return;
		}
		if (s.startsWith("/")) {
			this.field_147367_d.func_71187_D().func_71556_a(this.field_147369_b, s);
		} else {
			IChatComponent line = new ChatComponentText("<" + this.field_147369_b.func_70005_c_() + "> " + s);
			this.field_147367_d.func_71203_ab().func_148539_a(line);
		}
	}

	/** onDisconnect: the player leaves the server. */
	public void func_147231_a(IChatComponent reason) {
		System.out.println(this.field_147369_b.func_70005_c_() + " lost connection: " + reason.func_150260_c());
		this.field_147367_d.func_71203_ab().func_72367_e(this.field_147369_b);
		net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper.removeLocalClientPlayer(this.field_147369_b);
	}
}
