// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.server.S2BPacketChangeGameState: a change
// of game state (1 rain ends, 2 rain begins, 3 game mode = value, 7 rain strength, 8 thunder strength).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S2BPacketChangeGameState implements Packet<INetHandlerPlayClient> {
	private final int state;
	private final float value;

	public S2BPacketChangeGameState(int stateIn, float valueIn) {
		this.state = stateIn;
		this.value = valueIn;
	}

	public void func_148833_a(INetHandlerPlayClient handler) {
		handler.func_147252_a(this);
	}

	/** getGameState */
	public int func_149138_c() {
		return this.state;
	}

	/** func_149137_d: the value */
	public float func_149137_d() {
		return this.value;
	}
}
