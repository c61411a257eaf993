// Stand-in for Minecraft 1.8.9's net.minecraft.util.MovementInput: a player's movement keys.
package net.minecraft.util;

public class MovementInput {

	/** updatePlayerMoveState */
	public void func_78898_a() {
	}
}
