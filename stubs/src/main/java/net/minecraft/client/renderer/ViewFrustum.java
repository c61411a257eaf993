// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.ViewFrustum: the chunk renderers of the
// area around the viewer (2*renderDistance+1 chunks square, 16 sections high).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike the game's class, which takes the world renderer and a chunk factory and later moves its
 * renderers with the viewer, this stub places them once, around the given view chunk.
 */
public class ViewFrustum {
	protected final World world;
	public RenderChunk[] renderChunks;
	protected int countChunksY;
	protected int countChunksX;
	protected int countChunksZ;

	public ViewFrustum(World worldIn, int renderDistanceChunks, int viewChunkX, int viewChunkZ) {
		this.world = worldIn;
		int size = renderDistanceChunks * 2 + 1;
		this.countChunksX = size;
		this.countChunksY = 16;
		this.countChunksZ = size;
		this.renderChunks = new RenderChunk[this.countChunksX * this.countChunksY * this.countChunksZ];
		int index = 0;
		for (int x = 0; x < this.countChunksX; ++x) {
			for (int y = 0; y < this.countChunksY; ++y) {
				for (int z = 0; z < this.countChunksZ; ++z) {
					BlockPos pos = new BlockPos((viewChunkX - renderDistanceChunks + x) * 16, y * 16, (viewChunkZ - renderDistanceChunks + z) * 16);
					this.renderChunks[index] = new RenderChunk(worldIn, pos, index);
					++index;
				}
			}
		}
	}

	/** markBlocksForUpdate: marks the renderers of the sections that hold any of these blocks. */
	public void func_178162_a(int fromX, int fromY, int fromZ, int toX, int toY, int toZ) {
		for (RenderChunk chunk : this.renderChunks) {
			BlockPos p = chunk.getPosition();
			if (p.func_177958_n() + 15 >= fromX && p.func_177958_n() <= toX && p.func_177956_o() + 15 >= fromY && p.func_177956_o() <= toY
					&& p.func_177952_p() + 15 >= fromZ && p.func_177952_p() <= toZ) {
				chunk.setNeedsUpdate(true);
			}
		}
	}

	/** deleteGlResources */
	public void func_178160_a() {
	}
}
