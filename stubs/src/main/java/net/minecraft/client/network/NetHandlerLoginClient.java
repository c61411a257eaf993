// Stand-in for Minecraft 1.8.9's net.minecraft.client.network.NetHandlerLoginClient: the client's
// handler while logging in; on success the connection turns to play.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.login.INetHandlerLoginClient;
import net.minecraft.network.login.server.S00PacketDisconnect;
import net.minecraft.network.login.server.S02PacketLoginSuccess;
import net.minecraft.util.IChatComponent;

public class NetHandlerLoginClient implements INetHandlerLoginClient {
	private final Minecraft field_147394_b;
	private final GuiScreen field_147395_c;
	private final NetworkManager field_147393_d;
	private GameProfile field_175091_e;

	public NetHandlerLoginClient(NetworkManager networkManagerIn, Minecraft mcIn, GuiScreen previousScreenIn) {
		this.field_147393_d = networkManagerIn;
		this.field_147394_b = mcIn;
		this.field_147395_c = previousScreenIn;
	}

	public void func_147390_a(S02PacketLoginSuccess packetIn) {
		this.field_175091_e = packetIn.func_179730_a();
		this.field_147393_d.func_150719_a(new NetHandlerPlayClient(this.field_147394_b, this.field_147395_c, this.field_147393_d, this.field_175091_e));
	}

	public void func_147388_a(S00PacketDisconnect packetIn) {
		this.field_147393_d.func_150718_a(packetIn.func_149603_c());
	}

	public void func_147231_a(IChatComponent reason) {
		System.out.println("Failed to connect to the server: " + reason.func_150260_c());
		this.field_147394_b.func_147108_a(this.field_147395_c);
	}

	public NetworkManager getNetworkManager() {
		return this.field_147393_d;
	}
}
