// Stand-in for Minecraft 1.8.9's net.minecraft.client.multiplayer.ServerData: a server list entry.
package net.minecraft.client.multiplayer;

public class ServerData {
	/** serverName, serverIP */
	public String field_78847_a;
	public String field_78845_b;
	private final boolean lanServer;

	public ServerData(String name, String ip, boolean isLan) {
		this.field_78847_a = name;
		this.field_78845_b = ip;
		this.lanServer = isLan;
	}

	/** isOnLAN */
	public boolean func_181041_d() {
		return this.lanServer;
	}
}
