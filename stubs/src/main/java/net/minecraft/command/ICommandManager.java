// Stand-in for Minecraft 1.8.9's net.minecraft.command.ICommandManager: runs command lines.
package net.minecraft.command;

import java.util.List;
import java.util.Map;

import net.minecraft.util.BlockPos;

public interface ICommandManager {
	/** executeCommand: 0 when it failed */
	int func_71556_a(ICommandSender sender, String rawCommand);

	/** getTabCompletionOptions */
	List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos);

	/** getPossibleCommands */
	List<ICommand> func_71557_a(ICommandSender sender);

	/** getCommands */
	Map<String, ICommand> func_71555_a();
}
