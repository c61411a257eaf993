// Stand-in for Minecraft 1.8.9's net.minecraft.world.IWorldAccess: a listener told of changes in a world.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;

public interface IWorldAccess {
	/** markBlockForUpdate */
	void func_174960_a(BlockPos pos);

	/** notifyLightSet */
	void func_174959_b(BlockPos pos);

	/** markBlockRangeForRenderUpdate */
	void func_147585_a(int x1, int y1, int z1, int x2, int y2, int z2);

	/** onEntityAdded */
	void func_72703_a(Entity entity);

	/** onEntityRemoved */
	void func_72709_b(Entity entity);
}
