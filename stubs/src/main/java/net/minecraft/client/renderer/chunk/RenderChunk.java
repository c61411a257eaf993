// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.chunk.RenderChunk: the renderer of one
// 16x16x16 section. No drawing: it keeps its place and whether it needs rebuilding.
package net.minecraft.client.renderer.chunk;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class RenderChunk {
	private final World world;
	private BlockPos position;
	private boolean needsUpdate = true;
	private final int index;

	public RenderChunk(World worldIn, BlockPos blockPosIn, int indexIn) {
		this.world = worldIn;
		this.position = blockPosIn;
		this.index = indexIn;
	}

	public BlockPos getPosition() {
		return this.position;
	}

	public void setPosition(BlockPos pos) {
		this.position = pos;
		this.needsUpdate = true;
	}

	public void setNeedsUpdate(boolean needsUpdateIn) {
		this.needsUpdate = needsUpdateIn;
	}

	public boolean isNeedsUpdate() {
		return this.needsUpdate;
	}

	public World getWorld() {
		return this.world;
	}
}
