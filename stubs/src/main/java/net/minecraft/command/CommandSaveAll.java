// Stand-in for Minecraft 1.8.9's net.minecraft.command.server.CommandSaveAll: /save-all saves the players and every world.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;

public class CommandSaveAll extends CommandBase {
	@Override
	public String func_71517_b() {
		return "save-all";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.save.usage";
	}

	/**
	 * Arguments are ignored here; vanilla also accepts a flush argument.
	 */
	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		MinecraftServer server = MinecraftServer.func_71276_C();
		sender.func_145747_a(new ChatComponentTranslation("commands.save.start"));
		if (server.func_71203_ab() != null) server.func_71203_ab().func_72389_g();
		server.func_71267_a(true);
		sender.func_145747_a(new ChatComponentTranslation("commands.save.success"));
	}
}
