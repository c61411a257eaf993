// Stand-in for Minecraft 1.8.9's net.minecraft.command.CommandGameRule: /gamerule [rule [value]].
package net.minecraft.command;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.GameRules;

public class CommandGameRule extends CommandBase {
	@Override
	public String func_71517_b() {
		return "gamerule";
	}

	@Override
	public int func_82362_a() {
		return 2;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.gamerule.usage";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		GameRules rules = MinecraftServer.func_71276_C().func_71218_a(0).func_82736_K();
		String rule = args.length > 0 ? args[0] : "";
		String value = args.length > 1 ? func_180529_a(args, 1) : "";
		switch (args.length) {
			case 0:
				sender.func_145747_a(new ChatComponentText(String.join(", ", rules.func_82763_b())));
				break;
			case 1:
				if (!rules.func_82765_e(rule)) throw new CommandException("commands.gamerule.norule", rule);
				sender.func_145747_a(new ChatComponentText(rule).func_150258_a(" = ").func_150258_a(rules.func_82767_a(rule)));
				break;
			default:
				// Any value is stored as given, while the real command rejects a non-boolean value
				// for a boolean rule and reports success to operators.
				rules.func_82764_b(rule, value);
				sender.func_145747_a(new ChatComponentTranslation("commands.gamerule.success"));
		}
	}

	@Override
	public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
		if (args.length == 1) return func_71530_a(args, MinecraftServer.func_71276_C().func_71218_a(0).func_82736_K().func_82763_b());
		if (args.length == 2) return func_71530_a(args, "true", "false");
		return null;
	}
}
