// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockDynamicLiquid: flowing water or lava.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDynamicLiquid extends BlockLiquid {
	protected BlockDynamicLiquid(Material material) {
		super(material);
	}
}
