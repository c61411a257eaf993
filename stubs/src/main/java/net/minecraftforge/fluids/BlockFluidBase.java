// Stand-in for Forge 1.8.9's net.minecraftforge.fluids.BlockFluidBase: the base block of Forge fluids.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class BlockFluidBase extends Block {
	public BlockFluidBase(Material material) {
		super(material);
	}
}
