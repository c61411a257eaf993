// Stand-in for Minecraft 1.8.9's net.minecraft.command.CommandHelp: /help lists the commands the sender may use, with their usage
package net.minecraft.command;

import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;

public class CommandHelp extends CommandBase {
	@Override
	public String func_71517_b() {
		return "help";
	}

	@Override
	public int func_82362_a() {
		return 0;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.help.usage";
	}

	@Override
	public List<String> func_71514_a() {
		return Collections.singletonList("?");
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		// Arguments are ignored here; the real command pages the list and can show one command's
		// usage.
		List<ICommand> commands = MinecraftServer.func_71276_C().func_71187_D().func_71557_a(sender);
		Collections.sort(commands);
		for (ICommand c : commands) {
			sender.func_145747_a(new ChatComponentText("/" + c.func_71517_b() + " - ").func_150257_a(new ChatComponentTranslation(c.func_71518_a(sender))));
		}
	}
}
