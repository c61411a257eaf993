// Stand-in for Minecraft 1.8.9's net.minecraft.command.PlayerNotFoundException: no such player.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
	public PlayerNotFoundException() {
		this("commands.generic.player.notFound", new Object[0]);
	}

	public PlayerNotFoundException(String message, Object... objects) {
		super(message, objects);
	}
}
