// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockLeaves: tree leaves (no decay here).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeaves extends Block {
	protected BlockLeaves() {
		super(Material.leaves);
		this.func_149713_g(1);
		this.func_149711_c(0.2F);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}
}
