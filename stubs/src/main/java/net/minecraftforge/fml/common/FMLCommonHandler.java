// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.FMLCommonHandler: sides, the FML event bus, the FML logger and the game's event entry points.
package net.minecraftforge.fml.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	static {
		// log4j-api alone: its simple logger, INFO and above, without the missing-implementation warning
		if (System.getProperty("log4j2.loggerContextFactory") == null) {
			try {
				Class.forName("org.apache.logging.log4j.core.impl.Log4jContextFactory");
			} catch (ClassNotFoundException e) {
				System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
				if (System.getProperty("org.apache.logging.log4j.simplelog.level") == null)
					System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
				if (System.getProperty("org.apache.logging.log4j.simplelog.showdatetime") == null)
					System.setProperty("org.apache.logging.log4j.simplelog.showdatetime", "true");
			}
		}
	}

	private final EventBus eventBus = new EventBus();
	private volatile Side side = Side.SERVER;
	private final ThreadLocal<Side> effectiveOverride = new ThreadLocal<Side>();
	private volatile MinecraftServer server;
	private Logger fmlLogger;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	/** The FML bus: tick, player and other game events. */
	public EventBus bus() {
		return eventBus;
	}

	/** The physical side: CLIENT in the game client (with its integrated server), SERVER on a dedicated server. */
	public Side getSide() {
		return side;
	}

	/** Set by the launcher before mods load. */
	public void setSide(Side side) {
		this.side = side;
	}

	/** The logical side: SERVER on a dedicated server and on the "Server thread"; setEffectiveSide overrides it per thread. */
	public Side getEffectiveSide() {
		if (side == Side.SERVER)
			return Side.SERVER;
		Side forced = effectiveOverride.get();
		if (forced != null)
			return forced;
		return "Server thread".equals(Thread.currentThread().getName()) ? Side.SERVER : Side.CLIENT;
	}

	/** Forces the effective side of the current thread (null: back to the thread rule); returns the previous forced side. */
	public Side setEffectiveSide(Side forced) {
		Side previous = effectiveOverride.get();
		if (forced == null)
			effectiveOverride.remove();
		else
			effectiveOverride.set(forced);
		return previous;
	}

	public synchronized Logger getFMLLogger() {
		if (fmlLogger == null)
			fmlLogger = LogManager.getLogger("FML");
		return fmlLogger;
	}

	/** The server that is running (integrated or dedicated), or null. */
	public MinecraftServer getMinecraftServerInstance() {
		return server;
	}

	void setMinecraftServer(MinecraftServer server) {
		this.server = server;
	}

	// ---- server lifecycle, called by the server as it starts and stops ----

	public void handleServerAboutToStart(MinecraftServer server) {
		Loader.serverAboutToStart(server);
	}

	public boolean handleServerStarting(MinecraftServer server) {
		Loader.serverStarting(server);
		return true;
	}

	public void handleServerStarted() {
		Loader.serverStarted();
	}

	public void handleServerStopping() {
		Loader.serverStopping();
	}

	public void handleServerStopped() {
		Loader.serverStopped();
	}

	// ---- game events posted on the FML bus ----

	public void onPreServerTick() {
		bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
	}

	public void onPostServerTick() {
		bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void onPreWorldTick(World world) {
		bus().post(new TickEvent.WorldTickEvent(world.field_72995_K ? Side.CLIENT : Side.SERVER, TickEvent.Phase.START, world));
	}

	public void onPostWorldTick(World world) {
		bus().post(new TickEvent.WorldTickEvent(world.field_72995_K ? Side.CLIENT : Side.SERVER, TickEvent.Phase.END, world));
	}

	public void onPreClientTick() {
		bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}

	public void onPostClientTick() {
		bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void onRenderTickStart(float timer) {
		bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
	}

	public void onRenderTickEnd(float timer) {
		bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
	}

	public void firePlayerLoggedIn(EntityPlayer player) {
		bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void firePlayerLoggedOut(EntityPlayer player) {
		bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
	}

	public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim) {
		bus().post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}
}
