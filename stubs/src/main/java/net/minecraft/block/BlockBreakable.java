// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockBreakable: a see-through full block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBreakable extends Block {
	protected BlockBreakable(Material material, boolean ignoreSimilarity) {
		super(material);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}
}
