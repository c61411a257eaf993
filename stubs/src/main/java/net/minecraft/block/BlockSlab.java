// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockSlab: a bottom half slab.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockSlab extends Block {
	public BlockSlab(Material material) {
		super(material);
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		this.func_149713_g(255);
		this.func_149711_c(2.0F);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

}
