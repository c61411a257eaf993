// Stand-in for Minecraft 1.8.9's net.minecraft.network.login.server.S02PacketLoginSuccess: the login
// was accepted, with the profile the server uses.
package net.minecraft.network.login.server;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.Packet;
import net.minecraft.network.login.INetHandlerLoginClient;

public class S02PacketLoginSuccess implements Packet<INetHandlerLoginClient> {
	private final GameProfile profile;

	public S02PacketLoginSuccess(GameProfile profileIn) {
		this.profile = profileIn;
	}

	public void func_148833_a(INetHandlerLoginClient handler) {
		handler.func_147390_a(this);
	}

	/** getProfile */
	public GameProfile func_179730_a() {
		return this.profile;
	}
}
