// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockRail: a plain rail (the shape is not
// kept by this stand-in).
package net.minecraft.block;

public class BlockRail extends BlockRailBase {
	protected BlockRail() {
		super();
	}
}
