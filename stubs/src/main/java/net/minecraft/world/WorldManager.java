// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldManager: the server's listener on a world (no-op)
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;

/**
 * Unlike Minecraft's, this listener neither tracks entities nor sends block changes.
 */
public class WorldManager implements IWorldAccess {
	private final MinecraftServer mcServer;
	private final WorldServer theWorldServer;

	public WorldManager(MinecraftServer server, WorldServer world) {
		this.mcServer = server;
		this.theWorldServer = world;
	}

	@Override
	public void func_174960_a(BlockPos pos) {
	}

	@Override
	public void func_174959_b(BlockPos pos) {
	}

	@Override
	public void func_147585_a(int x1, int y1, int z1, int x2, int y2, int z2) {
	}

	@Override
	public void func_72703_a(Entity entity) {
	}

	@Override
	public void func_72709_b(Entity entity) {
	}

}
