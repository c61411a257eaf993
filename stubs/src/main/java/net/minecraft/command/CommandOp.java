// Stand-in for Minecraft 1.8.9's net.minecraft.command.server.CommandOp: /op <player> makes a player an operator
package net.minecraft.command;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;

public class CommandOp extends CommandBase {
	@Override
	public String func_71517_b() {
		return "op";
	}

	@Override
	public int func_82362_a() {
		return 3;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.op.usage";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		if (args.length != 1 || args[0].length() == 0) throw new WrongUsageException("commands.op.usage");
		// The real command resolves the name to a profile first, failing if it can't.
		MinecraftServer.func_71276_C().func_71203_ab().func_152605_a(new GameProfile(null, args[0]));
		sender.func_145747_a(new ChatComponentTranslation("commands.op.success", args[0]));
	}
}
