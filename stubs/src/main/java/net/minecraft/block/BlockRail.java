// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockRail: a plain rail (no shape kept)
package net.minecraft.block;

public class BlockRail extends BlockRailBase {
	protected BlockRail() {
		super();
	}
}
