// Stand-in for Minecraft 1.8.9's net.minecraft.command.SyntaxErrorException: a command line could not be read.
package net.minecraft.command;

public class SyntaxErrorException extends CommandException {
	public SyntaxErrorException() {
		this("commands.generic.syntax", new Object[0]);
	}

	public SyntaxErrorException(String message, Object... objects) {
		super(message, objects);
	}
}
