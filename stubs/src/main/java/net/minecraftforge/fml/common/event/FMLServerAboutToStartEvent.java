// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent: a server is about to load its worlds.
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerAboutToStartEvent extends FMLStateEvent {
	private final MinecraftServer server;

	public FMLServerAboutToStartEvent(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}
}
