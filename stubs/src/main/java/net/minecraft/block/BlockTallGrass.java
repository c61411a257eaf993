// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockTallGrass: tall grass.
package net.minecraft.block;

public class BlockTallGrass extends BlockBush {
	protected BlockTallGrass() {
		super();
	}
}
