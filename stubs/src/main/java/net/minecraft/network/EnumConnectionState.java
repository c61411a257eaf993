// Stand-in for Minecraft 1.8.9's net.minecraft.network.EnumConnectionState: the protocol phase of a connection.
package net.minecraft.network;

public enum EnumConnectionState {
	HANDSHAKING(-1),
	PLAY(0),
	STATUS(1),
	LOGIN(2);

	private final int id;

	private EnumConnectionState(int id) {
		this.id = id;
	}

	/** getId */
	public int func_150759_c() {
		return this.id;
	}
}
