// Stand-in for Minecraft 1.8.9's net.minecraft.world.demo.DemoWorldManager: the item-in-world manager of a demo game
package net.minecraft.world.demo;

import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;

public class DemoWorldManager extends ItemInWorldManager {
	public DemoWorldManager(World world) {
		super(world);
	}
}
