// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldManager: the server's listener on a
// world (records which blocks changed since the last tick for the player manager).
package net.minecraft.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;

public class WorldManager implements IWorldAccess {
	private final MinecraftServer mcServer;
	private final WorldServer theWorldServer;
	private final Set<BlockPos> changed = new HashSet<BlockPos>();

	public WorldManager(MinecraftServer server, WorldServer world) {
		this.mcServer = server;
		this.theWorldServer = world;
	}

	@Override
	public void func_174960_a(BlockPos pos) {
		synchronized (changed) {
			changed.add(pos);
		}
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

	/** Positions changed since the last call, cleared. */
	public Set<BlockPos> takeChangedBlocks() {
		synchronized (changed) {
			Set<BlockPos> out = new HashSet<BlockPos>(changed);
			changed.clear();
			return out;
		}
	}
}
