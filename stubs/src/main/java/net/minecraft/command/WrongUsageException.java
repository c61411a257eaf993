// Stand-in for Minecraft 1.8.9's net.minecraft.command.WrongUsageException: the command was used wrongly (the message is the usage).
package net.minecraft.command;

public class WrongUsageException extends SyntaxErrorException {
	public WrongUsageException() {
		this("commands.generic.syntax", new Object[0]);
	}

	public WrongUsageException(String message, Object... objects) {
		super(message, objects);
	}
}
