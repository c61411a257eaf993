// Stand-in for Minecraft 1.8.9's net.minecraft.network.EnumConnectionState: the protocol phase of a connection.
package net.minecraft.network;

public enum EnumConnectionState {
	LOGIN
}
