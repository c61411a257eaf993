// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockPackedIce: packed ice (does not melt).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockPackedIce extends Block {
	public BlockPackedIce() {
		super(Material.packedIce);
		this.field_149765_K = 0.98F;
		this.func_149711_c(0.5F);
	}
}
