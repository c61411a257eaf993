package zalrano.seasons_experimental.menu;

import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldServerMulti;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

/**
 * Overworld of the menu server. It is only the backdrop of the main menu, so level saving is
 * switched off (field_73058_d) and neither its chunks nor its level info are ever written.
 */
public class MenuWorld extends WorldServer{
	public MenuWorld(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimensionId, Profiler profiler){
		super(server, saveHandler, info, dimensionId, profiler);
		this.field_73058_d = true;
	}
	
	/**
	 * The menu server's other dimensions, sharing the overworld's info. Never saved either.
	 */
	public static class MenuWorldMulti extends WorldServerMulti{
		public MenuWorldMulti(MinecraftServer server, ISaveHandler saveHandler, int dimensionId, WorldServer delegate, Profiler profiler){
			super(server, saveHandler, dimensionId, delegate, profiler);
			this.field_73058_d = true;
		}
	}
}
