package zalrano.seasons_experimental.menu;

import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldServerMulti;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

/**
 * Overworld of the menu server. It is only the backdrop of the main menu, so func_73044_a does
 * nothing and the world is never saved.
 */
public class MenuWorld extends WorldServer{
	public MenuWorld(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimensionId, Profiler profiler){
		super(server, saveHandler, info, dimensionId, profiler);
	}
	@Override
	public void func_73044_a(boolean all, IProgressUpdate progress){
	}
	
	/**
	 * The menu server's other dimensions, sharing the overworld's info. Never saved either.
	 */
	public static class MenuWorldMulti extends WorldServerMulti{
		public MenuWorldMulti(MinecraftServer server, ISaveHandler saveHandler, int dimensionId, WorldServer delegate, Profiler profiler){
			super(server, saveHandler, dimensionId, delegate, profiler);
		}
		@Override
		public void func_73044_a(boolean all, IProgressUpdate progress){
		}
	}
}
