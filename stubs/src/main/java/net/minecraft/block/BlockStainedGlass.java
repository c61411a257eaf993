// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockStainedGlass: coloured glass (no colour kept)
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStainedGlass extends BlockBreakable {
	public BlockStainedGlass(Material material) {
		super(material, false);
		this.func_149711_c(0.3F);
	}
}
