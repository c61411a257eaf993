// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockStaticLiquid: still water or lava.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStaticLiquid extends BlockLiquid {
	protected BlockStaticLiquid(Material material) {
		super(material);
	}
}
