// Stand-in for Minecraft 1.8.9's net.minecraft.network.Packet. Connections here are in-process, so a
// packet object is handed to the other end as it is (no byte encoding).
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
	/** processPacket: hands this packet to the receiving handler. */
	void func_148833_a(T handler);
}
