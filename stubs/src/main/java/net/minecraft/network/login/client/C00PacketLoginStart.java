// Stand-in for Minecraft 1.8.9's net.minecraft.network.login.client.C00PacketLoginStart: the client's
// profile, sent to log in.
package net.minecraft.network.login.client;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.Packet;
import net.minecraft.network.login.INetHandlerLoginServer;

public class C00PacketLoginStart implements Packet<INetHandlerLoginServer> {
	private final GameProfile profile;

	public C00PacketLoginStart(GameProfile profileIn) {
		this.profile = profileIn;
	}

	public void func_148833_a(INetHandlerLoginServer handler) {
		handler.func_147316_a(this);
	}

	/** getProfile */
	public GameProfile func_149304_c() {
		return this.profile;
	}
}
