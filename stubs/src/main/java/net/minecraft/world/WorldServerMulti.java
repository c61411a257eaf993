// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldServerMulti: another dimension of the same save
package net.minecraft.world;

import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.DerivedWorldInfo;
import net.minecraft.world.storage.ISaveHandler;

public class WorldServerMulti extends WorldServer {
	private final WorldServer delegate;

	public WorldServerMulti(MinecraftServer server, ISaveHandler saveHandler, int dimensionId, WorldServer delegate, Profiler profiler) {
		super(server, saveHandler, new DerivedWorldInfo(delegate.func_72912_H()), dimensionId, profiler);
		// Minecraft also makes this world's border follow the delegate's; not here.
		this.delegate = delegate;
	}

	@Override
	protected void func_73042_a() throws MinecraftException {
	}

	@Override
	public World func_175643_b() {
		return this;
	}
}
