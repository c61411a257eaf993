// Stand-in for Minecraft 1.8.9's net.minecraft.enchantment.EnchantmentHelper: enchantment levels an entity wears (always 0 here)
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;

public class EnchantmentHelper {
	/** getDepthStriderModifier */
	public static int func_180318_b(Entity entity) {
		return 0;
	}
}
