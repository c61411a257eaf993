// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockStairs: stairs made of another block (no facing kept)
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class BlockStairs extends Block {
	private final Block modelBlock;

	protected BlockStairs(IBlockState modelState) {
		super(modelState.func_177230_c().func_149688_o());
		this.modelBlock = modelState.func_177230_c();
		this.func_149713_g(255);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

}
