// Stand-in for Minecraft 1.8.9's net.minecraft.command.NumberInvalidException: an argument is not a valid number.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
	public NumberInvalidException() {
		this("commands.generic.num.invalid", new Object[0]);
	}

	public NumberInvalidException(String message, Object... objects) {
		super(message, objects);
	}
}
