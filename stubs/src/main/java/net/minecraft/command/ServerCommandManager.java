// Stand-in for Minecraft 1.8.9's net.minecraft.command.ServerCommandManager: the server's command handler with a few vanilla commands
package net.minecraft.command;

public class ServerCommandManager extends CommandHandler {
	public ServerCommandManager() {
		this.func_71560_a(new CommandTime());
		this.func_71560_a(new CommandWeather());
		this.func_71560_a(new CommandGameRule());
		this.func_71560_a(new CommandOp());
		this.func_71560_a(new CommandDeOp());
		this.func_71560_a(new CommandBroadcast());
		this.func_71560_a(new CommandHelp());
		this.func_71560_a(new CommandSaveAll());
	}
}
