// Stand-in for Minecraft 1.8.9's net.minecraft.client.network.NetHandlerPlayClient: the client's
// handler while playing. Joining makes the client world and player; the first position closes the
// terrain screen; time, weather, chunks and chat follow the server.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.server.S01PacketJoinGame;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S21PacketChunkData;
import net.minecraft.network.play.server.S2BPacketChangeGameState;
import net.minecraft.network.play.server.S40PacketDisconnect;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldSettings;

public class NetHandlerPlayClient implements INetHandlerPlayClient {
	private final NetworkManager field_147302_e;
	private final GameProfile field_175107_d;
	private final GuiScreen field_147307_j;
	private Minecraft field_147299_f;
	private WorldClient field_147300_g;
	private boolean field_147309_h;

	public NetHandlerPlayClient(Minecraft mcIn, GuiScreen previousScreen, NetworkManager networkManagerIn, GameProfile profile) {
		this.field_147299_f = mcIn;
		this.field_147307_j = previousScreen;
		this.field_147302_e = networkManagerIn;
		this.field_175107_d = profile;
	}

	/** cleanup */
	public void func_147296_c() {
		this.field_147300_g = null;
	}

	public void func_147282_a(S01PacketJoinGame packetIn) {
		WorldSettings settings = new WorldSettings(0L, packetIn.func_149198_e(), false, packetIn.func_149195_d(), packetIn.func_149196_i());
		this.field_147300_g = new WorldClient(this, settings, packetIn.func_149194_f(), packetIn.func_149192_g(), this.field_147299_f.field_71424_I);
		this.field_147299_f.func_71403_a(this.field_147300_g);
		EntityPlayerSP player = this.field_147299_f.field_71439_g;
		player.field_71093_bK = packetIn.func_149194_f();
		player.func_145769_d(packetIn.func_149197_c());
		player.setGameType(packetIn.func_149198_e());
		this.field_147299_f.func_147108_a(new GuiDownloadTerrain(this));
	}

	public void func_147251_a(S02PacketChat packetIn) {
		EntityPlayerSP player = this.field_147299_f.field_71439_g;
		if (player != null) {
			player.func_145747_a(packetIn.func_148915_c());
		} else {
			EntityPlayerSP.printChat(packetIn.func_148915_c());
		}
	}

	public void func_147285_a(S03PacketTimeUpdate packetIn) {
		if (this.field_147300_g != null) {
			this.field_147300_g.func_82738_a(packetIn.func_149366_c());
			this.field_147300_g.setWorldTimeFromServer(packetIn.func_149365_d());
		}
	}

	public void func_147258_a(S08PacketPlayerPosLook packetIn) {
		EntityPlayerSP player = this.field_147299_f.field_71439_g;
		if (player == null) {
			return;
		}
		player.func_70080_a(packetIn.func_148932_c(), packetIn.func_148928_d(), packetIn.func_148933_e(), packetIn.func_148931_f(), packetIn.func_148930_g());
		player.field_70169_q = player.field_70142_S = player.field_70165_t;
		player.field_70167_r = player.field_70137_T = player.field_70163_u;
		player.field_70166_s = player.field_70136_U = player.field_70161_v;
		if (!this.field_147309_h) {
			this.field_147309_h = true;
			this.field_147299_f.func_147108_a((GuiScreen) null);
		}
	}

	public void func_147263_a(S21PacketChunkData packetIn) {
		if (this.field_147300_g != null) {
			this.field_147300_g.receiveChunk(packetIn);
		}
	}

	public void func_147252_a(S2BPacketChangeGameState packetIn) {
		int state = packetIn.func_149138_c();
		if (this.field_147300_g != null && (state == 1 || state == 2)) {
			this.field_147300_g.func_72912_H().func_76084_b(state == 2);
		} else if (state == 3 && this.field_147299_f.field_71439_g != null) {
			this.field_147299_f.field_71439_g.setGameType(WorldSettings.GameType.func_77146_a((int) packetIn.func_149137_d()));
		}
	}

	public void func_147253_a(S40PacketDisconnect packetIn) {
		this.field_147302_e.func_150718_a(packetIn.func_149165_c());
	}

	/** onDisconnect: leaves the world and goes back to the previous screen (or the title screen). */
	public void func_147231_a(IChatComponent reason) {
		System.out.println("Disconnected from the server: " + reason.func_150260_c());
		this.field_147299_f.func_71403_a((WorldClient) null);
		this.field_147299_f.func_147108_a(this.field_147307_j != null ? this.field_147307_j : new GuiMainMenu());
	}

	/** addToSendQueue */
	public void func_147297_a(Packet<?> packetIn) {
		this.field_147302_e.func_179290_a(packetIn);
	}

	/** getNetworkManager */
	public NetworkManager func_147298_b() {
		return this.field_147302_e;
	}

	/** getGameProfile */
	public GameProfile func_175105_e() {
		return this.field_175107_d;
	}

	/** The client world made when joining (null before). */
	public WorldClient getWorld() {
		return this.field_147300_g;
	}
}
