// Stand-in for Minecraft 1.8.9's net.minecraft.world.MinecraftException: a save-session failure.
package net.minecraft.world;

public class MinecraftException extends Exception {
	public MinecraftException(String message) {
		super(message);
	}
}
