// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockGlass: glass.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockGlass extends BlockBreakable {
	public BlockGlass(Material material, boolean ignoreSimilarity) {
		super(material, ignoreSimilarity);
		this.func_149711_c(0.3F);
	}
}
