// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockFlower: a flower.
package net.minecraft.block;

public class BlockFlower extends BlockBush {
	protected BlockFlower() {
		super();
	}
}
