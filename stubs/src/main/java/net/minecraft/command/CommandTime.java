// Stand-in for Minecraft 1.8.9's net.minecraft.command.CommandTime: /time set|add <n|day|night>, /time query daytime|gametime.
package net.minecraft.command;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.WorldServer;

public class CommandTime extends CommandBase {
	@Override
	public String func_71517_b() {
		return "time";
	}

	@Override
	public int func_82362_a() {
		return 2;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.time.usage";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		if (args.length > 1) {
			MinecraftServer server = MinecraftServer.func_71276_C();
			if ("set".equals(args[0])) {
				int t = "day".equals(args[1]) ? 1000 : ("night".equals(args[1]) ? 13000 : func_180528_a(args[1], 0));
				for (WorldServer w : server.field_71305_c) w.func_72877_b((long) t);
				// Feedback goes to the sender only; vanilla notifies operators instead.
				sender.func_145747_a(new ChatComponentTranslation("commands.time.set", t));
				return;
			}
			if ("add".equals(args[0])) {
				int t = func_180528_a(args[1], 0);
				for (WorldServer w : server.field_71305_c) w.func_72877_b(w.func_72820_D() + t);
				sender.func_145747_a(new ChatComponentTranslation("commands.time.added", t));
				return;
			}
			if ("query".equals(args[0])) {
				// Reads the dimension 0 world, where vanilla reads the sender's world.
				WorldServer w = server.func_71218_a(0);
				if ("daytime".equals(args[1])) {
					sender.func_145747_a(new ChatComponentTranslation("commands.time.query", (int) (w.func_72820_D() % 24000L)));
					return;
				}
				if ("gametime".equals(args[1])) {
					sender.func_145747_a(new ChatComponentTranslation("commands.time.query", (int) (w.func_82737_E() % 2147483647L)));
					return;
				}
			}
		}
		throw new WrongUsageException("commands.time.usage");
	}

	@Override
	public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
		if (args.length == 1) return func_71530_a(args, "set", "add", "query");
		if (args.length == 2 && "set".equals(args[0])) return func_71530_a(args, "day", "night");
		if (args.length == 2 && "query".equals(args[0])) return func_71530_a(args, "daytime", "gametime");
		return null;
	}
}
