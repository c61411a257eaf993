// Stand-in for Minecraft 1.8.9's net.minecraft.util.MovementInput: a player's movement keys.
package net.minecraft.util;

public class MovementInput {
	public float field_78902_a;
	public float field_78900_b;
	public boolean field_78901_c;
	public boolean field_78899_d;

	/** updatePlayerMoveState */
	public void func_78898_a() {
	}
}
