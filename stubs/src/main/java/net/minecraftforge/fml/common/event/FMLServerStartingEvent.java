// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLServerStartingEvent: a server has loaded its worlds; mods add their commands.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends FMLStateEvent {
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/** Adds the command to the server's command manager. */
	public void registerServerCommand(ICommand command) {
		CommandHandler ch = (CommandHandler) getServer().func_71187_D();
		ch.func_71560_a(command);
	}
}
