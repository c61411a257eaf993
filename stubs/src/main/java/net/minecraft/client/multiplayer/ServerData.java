// Stand-in for Minecraft 1.8.9's net.minecraft.client.multiplayer.ServerData: a server list entry.
package net.minecraft.client.multiplayer;

public class ServerData {
	/** serverIP */
	public String field_78845_b;

	public ServerData(String name, String ip, boolean isLan) {
		this.field_78845_b = ip;
	}

}
