// Stand-in for Minecraft 1.8.9's net.minecraft.enchantment.EnchantmentProtection: blast protection shortens explosion knockback
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;

public class EnchantmentProtection {
	/** func_92092_a: the knockback after blast protection */
	public static double func_92092_a(Entity entity, double knockback) {
		return knockback;
	}
}
