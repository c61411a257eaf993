// Stand-in for Minecraft 1.8.9's net.minecraft.command.CommandWeather: /weather clear|rain|thunder [seconds].
package net.minecraft.command;

import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.storage.WorldInfo;

public class CommandWeather extends CommandBase {
	@Override
	public String func_71517_b() {
		return "weather";
	}

	@Override
	public int func_82362_a() {
		return 2;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.weather.usage";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		if (args.length < 1 || args.length > 2) throw new WrongUsageException("commands.weather.usage");
		int ticks = (300 + new Random().nextInt(600)) * 20;
		if (args.length >= 2) ticks = func_175764_a(args[1], 1, 1000000) * 20;
		WorldInfo info = MinecraftServer.func_71276_C().func_71218_a(0).func_72912_H();
		if ("clear".equalsIgnoreCase(args[0])) {
			info.func_176142_i(ticks);
			info.func_76080_g(0);
			info.func_76090_f(0);
			info.func_76084_b(false);
			info.func_76069_a(false);
			// Feedback goes to the sender only; vanilla notifies operators instead.
			sender.func_145747_a(new ChatComponentTranslation("commands.weather.clear"));
		} else if ("rain".equalsIgnoreCase(args[0])) {
			info.func_176142_i(0);
			info.func_76080_g(ticks);
			info.func_76090_f(ticks);
			info.func_76084_b(true);
			info.func_76069_a(false);
			sender.func_145747_a(new ChatComponentTranslation("commands.weather.rain"));
		} else if ("thunder".equalsIgnoreCase(args[0])) {
			info.func_176142_i(0);
			info.func_76080_g(ticks);
			info.func_76090_f(ticks);
			info.func_76084_b(true);
			info.func_76069_a(true);
			sender.func_145747_a(new ChatComponentTranslation("commands.weather.thunder"));
		} else {
			throw new WrongUsageException("commands.weather.usage");
		}
	}

	@Override
	public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
		return args.length == 1 ? func_71530_a(args, "clear", "rain", "thunder") : null;
	}
}
