// Stand-in for Minecraft 1.8.9's net.minecraft.command.CommandHandler: the registered commands by name and alias
package net.minecraft.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

public class CommandHandler implements ICommandManager {
	private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();
	private final Set<ICommand> commandSet = new HashSet<ICommand>();

	@Override
	public int func_71556_a(ICommandSender sender, String rawCommand) {
		rawCommand = rawCommand.trim();
		if (rawCommand.startsWith("/")) rawCommand = rawCommand.substring(1);
		String[] parts = rawCommand.split(" ");
		String name = parts[0];
		String[] args = new String[parts.length - 1];
		System.arraycopy(parts, 1, args, 0, args.length);
		ICommand command = this.commandMap.get(name);
		if (command == null) {
			// The error messages in this stub carry no red colour, unlike those of the real
			// handler.
			sender.func_145747_a(new ChatComponentTranslation("commands.generic.notFound"));
			return 0;
		}
		if (!command.func_71519_b(sender)) {
			sender.func_145747_a(new ChatComponentTranslation("commands.generic.permission"));
			return 0;
		}
		// The command runs once here; the real handler expands an entity selector argument, runs
		// once per matched entity and returns that count.
		if (this.tryExecute(sender, args, command, rawCommand)) return 1;
		return 0;
	}

	/** tryExecute */
	protected boolean tryExecute(ICommandSender sender, String[] args, ICommand command, String input) {
		try {
			command.func_71515_b(sender, args);
			return true;
		} catch (WrongUsageException e) {
			sender.func_145747_a(new ChatComponentTranslation("commands.generic.usage", new ChatComponentTranslation(e.getMessage(), e.func_74844_a())));
		} catch (CommandException e) {
			sender.func_145747_a(new ChatComponentTranslation(e.getMessage(), e.func_74844_a()));
		} catch (Throwable t) {
			sender.func_145747_a(new ChatComponentTranslation("commands.generic.exception"));
			System.err.println("Couldn't process command: '" + input + "'");
			t.printStackTrace();
		}
		return false;
	}

	/** registerCommand */
	public ICommand func_71560_a(ICommand command) {
		this.commandMap.put(command.func_71517_b(), command);
		this.commandSet.add(command);
		List<String> aliases = command.func_71514_a();
		if (aliases != null) {
			for (String alias : aliases) {
				ICommand existing = this.commandMap.get(alias);
				if (existing == null || !existing.func_71517_b().equals(alias)) this.commandMap.put(alias, command);
			}
		}
		return command;
	}

	@Override
	public List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos) {
		String[] parts = input.split(" ", -1);
		String name = parts[0];
		List<String> out = new ArrayList<String>();
		if (parts.length == 1) {
			for (Map.Entry<String, ICommand> e : this.commandMap.entrySet()) {
				if (CommandBase.func_71523_a(name, e.getKey()) && e.getValue().func_71519_b(sender)) out.add(e.getKey());
			}
			return out;
		}
		ICommand command = this.commandMap.get(name);
		if (command != null && command.func_71519_b(sender)) {
			String[] args = new String[parts.length - 1];
			System.arraycopy(parts, 1, args, 0, args.length);
			List<String> r = command.func_180525_a(sender, args, pos);
			if (r != null) return r;
		}
		return out;
	}

	@Override
	public List<ICommand> func_71557_a(ICommandSender sender) {
		List<ICommand> out = new ArrayList<ICommand>();
		for (ICommand c : this.commandSet) if (c.func_71519_b(sender)) out.add(c);
		return out;
	}

	@Override
	public Map<String, ICommand> func_71555_a() {
		return this.commandMap;
	}
}
