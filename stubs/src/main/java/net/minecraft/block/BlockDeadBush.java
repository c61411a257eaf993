// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockDeadBush: a dead bush on sand or dirt.
package net.minecraft.block;

import net.minecraft.init.Blocks;

public class BlockDeadBush extends BlockBush {
	protected BlockDeadBush() {
		super();
	}

	@Override
	protected boolean func_149854_a(Block ground) {
		return ground == Blocks.field_150354_m || ground == Blocks.field_150346_d;
	}
}
