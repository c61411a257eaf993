// Stand-in for Minecraft 1.8.9's net.minecraft.command.server.CommandBroadcast: /say <message> to everyone.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;

public class CommandBroadcast extends CommandBase {
	@Override
	public String func_71517_b() {
		return "say";
	}

	@Override
	public int func_82362_a() {
		return 1;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.say.usage";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		if (args.length == 0 || args[0].length() == 0) throw new WrongUsageException("commands.say.usage");
		// The text is joined as typed; the real command also expands entity selectors in it.
		ChatComponentTranslation msg = new ChatComponentTranslation("chat.type.announcement", sender.func_145748_c_(), func_180529_a(args, 0));
		MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(msg);
		if (!(sender instanceof net.minecraft.entity.player.EntityPlayerMP)) sender.func_145747_a(msg);
	}
}
