// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.server.S08PacketPlayerPosLook: where the
// server puts the client's player (absolute position and look).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S08PacketPlayerPosLook implements Packet<INetHandlerPlayClient> {
	private final double x;
	private final double y;
	private final double z;
	private final float yaw;
	private final float pitch;

	public S08PacketPlayerPosLook(double xIn, double yIn, double zIn, float yawIn, float pitchIn) {
		this.x = xIn;
		this.y = yIn;
		this.z = zIn;
		this.yaw = yawIn;
		this.pitch = pitchIn;
	}

	public void func_148833_a(INetHandlerPlayClient handler) {
		handler.func_147258_a(this);
	}

	/** getX, getY, getZ, getYaw, getPitch */
	public double func_148932_c() {
		return this.x;
	}

	public double func_148928_d() {
		return this.y;
	}

	public double func_148933_e() {
		return this.z;
	}

	public float func_148931_f() {
		return this.yaw;
	}

	public float func_148930_g() {
		return this.pitch;
	}
}
