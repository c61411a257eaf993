// Stand-in for Minecraft 1.8.9's net.minecraft.init.Bootstrap: registers the vanilla blocks, items and biomes once
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class Bootstrap {
	private static boolean alreadyRegistered = false;

	/** register */
	public static synchronized void func_151354_b() {
		if (alreadyRegistered) return;
		alreadyRegistered = true;
		Block.func_149671_p();
		Item.func_150900_l();
	}
}
