// Stand-in for Minecraft 1.8.9's net.minecraft.command.CommandBase: shared command behaviour
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;

public abstract class CommandBase implements ICommand {
	/** getRequiredPermissionLevel */
	public int func_82362_a() {
		return 4;
	}

	@Override
	public List<String> func_71514_a() {
		return Collections.<String>emptyList();
	}

	@Override
	public boolean func_71519_b(ICommandSender sender) {
		return sender.func_70003_b(this.func_82362_a(), this.func_71517_b());
	}

	@Override
	public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
		return null;
	}

	/** parseInt */
	public static int func_175755_a(String input) throws NumberInvalidException {
		try {
			return Integer.parseInt(input);
		} catch (NumberFormatException e) {
			throw new NumberInvalidException("commands.generic.num.invalid", input);
		}
	}

	/** parseInt with a minimum */
	public static int func_180528_a(String input, int min) throws NumberInvalidException {
		return func_175764_a(input, min, Integer.MAX_VALUE);
	}

	/** parseInt within bounds */
	public static int func_175764_a(String input, int min, int max) throws NumberInvalidException {
		int i = func_175755_a(input);
		if (i < min) throw new NumberInvalidException("commands.generic.num.tooSmall", i, min);
		if (i > max) throw new NumberInvalidException("commands.generic.num.tooBig", i, max);
		return i;
	}

	/** buildString: the arguments from index on, joined by spaces */
	public static String func_180529_a(String[] args, int index) {
		StringBuilder sb = new StringBuilder();
		for (int i = index; i < args.length; ++i) {
			if (i > index) sb.append(' ');
			sb.append(args[i]);
		}
		return sb.toString();
	}

	/** doesStringStartWith (ignoring case) */
	public static boolean func_71523_a(String start, String text) {
		return text.regionMatches(true, 0, start, 0, start.length());
	}

	/** getListOfStringsMatchingLastWord */
	public static List<String> func_71530_a(String[] args, String... possibilities) {
		List<String> list = new ArrayList<String>();
		for (String s : possibilities) list.add(s);
		return func_175762_a(args, list);
	}

	/** getListOfStringsMatchingLastWord over a collection */
	public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
		// Only the whole string is matched; when nothing matches, the real method also matches
		// ResourceLocation entries by their path alone.
		String last = args.length == 0 ? "" : args[args.length - 1];
		List<String> out = new ArrayList<String>();
		for (Object o : possibilities) {
			String s = String.valueOf(o);
			if (func_71523_a(last, s)) out.add(s);
		}
		return out;
	}

	@Override
	public int compareTo(ICommand other) {
		return this.func_71517_b().compareTo(other.func_71517_b());
	}
}
