// Stand-in for Minecraft 1.8.9's net.minecraft.server.MinecraftServer: owns and ticks the worlds of a save
package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.network.NetworkSystem;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.World;
import net.minecraft.world.WorldManager;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldServerMulti;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.storage.AnvilSaveConverter;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class MinecraftServer implements Runnable, ICommandSender {
	private static MinecraftServer mcServer;
	private final ISaveFormat anvilConverterForAnvilFile;
	/** anvilFile: the folder of saves */
	protected final File field_71310_m;
	/** worldServers */
	public WorldServer[] field_71305_c;
	/** theProfiler */
	public final Profiler field_71304_b = new Profiler();
	private final ICommandManager commandManager;
	private ServerConfigurationManager serverConfigManager;
	private NetworkSystem networkSystem;
	private volatile boolean serverRunning = true;
	private volatile boolean serverStopped;
	private boolean serverIsRunning;
	private int tickCounter;
	private String folderName;
	private String worldName;
	private String serverOwner;
	private boolean isDemo;
	private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;
	private final Queue<ListenableFutureTask<?>> futureTaskQueue = new ArrayDeque<ListenableFutureTask<?>>();
	private Thread serverThread;
	/** Milliseconds per tick when the server runs on its own thread. */
	protected long tickMillis = 50L;

	protected MinecraftServer(File anvilFile) {
		mcServer = this;
		this.field_71310_m = anvilFile;
		this.anvilConverterForAnvilFile = new AnvilSaveConverter(anvilFile);
		this.commandManager = this.func_175582_h();
	}

	/** createNewCommandManager */
	protected ServerCommandManager func_175582_h() {
		return new ServerCommandManager();
	}

	/** startServer: loads the worlds; false if it could not start */
	protected abstract boolean func_71197_b() throws IOException;

	/** getServer */
	public static MinecraftServer func_71276_C() {
		return mcServer;
	}

	/** convertMapIfNeeded */
	protected void func_71237_c(String folder) {
		if (this.func_71254_M().func_75801_b(folder)) this.func_71254_M().func_75805_a(folder, null);
	}

	/** setResourcePackFromWorld */
	protected void func_175584_a(String folder, ISaveHandler handler) {
	}

	/** loadAllWorlds: the overworld and, as Forge does, every static dimension */
	protected void func_71247_a(String folder, String name, long seed, WorldType type, String generatorOptions) {
		this.func_71237_c(folder);
		ISaveHandler handler = this.anvilConverterForAnvilFile.func_75804_a(folder, true);
		this.func_175584_a(this.func_71270_I(), handler);
		WorldInfo info = handler.func_75757_d();
		WorldSettings settings;
		if (info == null) {
			settings = new WorldSettings(seed, this.func_71265_f(), true, false, type);
			settings.func_82750_a(generatorOptions);
			info = new WorldInfo(settings, name);
		} else {
			info.func_76062_a(name);
			settings = new WorldSettings(info);
		}
		WorldServer overWorld = (WorldServer) new WorldServer(this, handler, info, 0, this.field_71304_b).func_175643_b();
		overWorld.func_72963_a(settings);
		Integer[] dims = DimensionManager.getStaticDimensionIDs();
		WorldServer[] worlds = new WorldServer[dims.length];
		for (int i = 0; i < dims.length; ++i) {
			int dim = dims[i];
			WorldServer world = dim == 0 ? overWorld : (WorldServer) new WorldServerMulti(this, handler, dim, overWorld, this.field_71304_b).func_175643_b();
			world.func_72954_a(new WorldManager(this, world));
			if (!this.func_71264_H()) world.func_72912_H().func_76060_a(this.func_71265_f());
			worlds[i] = world;
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		}
		this.field_71305_c = orderOverworldFirst(worlds);
		this.serverConfigManager.func_72364_a(new WorldServer[] {overWorld});
		if (overWorld.func_72912_H().func_176130_y() == null) this.func_147139_a(EnumDifficulty.NORMAL);
		this.func_71222_d();
	}

	private static WorldServer[] orderOverworldFirst(WorldServer[] worlds) {
		WorldServer[] out = new WorldServer[worlds.length];
		int n = 0;
		for (WorldServer w : worlds) if (w.field_73011_w.func_177502_q() == 0) out[n++] = w;
		for (WorldServer w : worlds) if (w.field_73011_w.func_177502_q() != 0) out[n++] = w;
		return out;
	}

	/** initialWorldChunkLoad: the chunks right around the overworld spawn */
	protected void func_71222_d() {
		WorldServer world = this.func_71218_a(0);
		if (world == null) return;
		BlockPos spawn = world.func_175694_M();
		// Loads only this 3x3 chunk square around spawn, whereas Minecraft's server loads every
		// chunk within 192 blocks of spawn, 25 by 25, logging progress.
		for (int dx = -1; dx <= 1; ++dx)
			for (int dz = -1; dz <= 1; ++dz)
				world.field_73059_b.func_73158_c((spawn.func_177958_n() >> 4) + dx, (spawn.func_177952_p() >> 4) + dz);
	}

	/** Starts in the caller's thread; the caller then ticks with func_71217_p. */
	public boolean startInProcess() throws IOException {
		if (!this.func_71197_b()) return false;
		if (this.field_71305_c == null) this.field_71305_c = DimensionManager.getWorlds();
		FMLCommonHandler.instance().handleServerStarted();
		this.serverIsRunning = true;
		return true;
	}

	/** Stops what startInProcess started: FML stopping, save and unload, FML stopped. */
	public void stopInProcess() {
		FMLCommonHandler.instance().handleServerStopping();
		this.func_71260_j();
		this.serverStopped = true;
		FMLCommonHandler.instance().handleServerStopped();
	}

	/** startServerThread: runs the server on its own thread, named "Server thread" */
	public void func_71256_s() {
		this.serverThread = new Thread(this, "Server thread");
		this.serverThread.start();
	}

	@Override
	public void run() {
		try {
			if (this.func_71197_b()) {
				if (this.field_71305_c == null) this.field_71305_c = DimensionManager.getWorlds();
				FMLCommonHandler.instance().handleServerStarted();
				this.serverIsRunning = true;
				long next = System.currentTimeMillis();
				while (this.serverRunning) {
					this.func_71217_p();
					next += this.tickMillis;
					long wait = next - System.currentTimeMillis();
					// A late tick resets the schedule rather than running extra ticks, whereas
					// Minecraft's loop runs catch-up ticks and warns when it cannot keep up.
					if (wait > 0) Thread.sleep(wait);
					else next = System.currentTimeMillis();
				}
				FMLCommonHandler.instance().handleServerStopping();
			}
		} catch (Throwable t) {
			// Only prints the error, unlike Minecraft's server, which also writes a crash report
			// file.
			System.err.println("Encountered an unexpected exception");
			t.printStackTrace();
		} finally {
			try {
				this.func_71260_j();
			} catch (Throwable t) {
				t.printStackTrace();
			} finally {
				this.serverStopped = true;
				FMLCommonHandler.instance().handleServerStopped();
			}
		}
	}

	/** tick: scheduled tasks, server tick START, the worlds, END; autosave every 900 ticks */
	public void func_71217_p() {
		++this.tickCounter;
		// Queued tasks run before the FML pre-tick hook here, whereas Minecraft's server runs them
		// later, inside the world update step.
		synchronized (this.futureTaskQueue) {
			while (!this.futureTaskQueue.isEmpty()) this.futureTaskQueue.poll().run();
		}
		FMLCommonHandler.instance().onPreServerTick();
		this.func_71190_q();
		if (this.tickCounter % 900 == 0) {
			this.field_71304_b.func_76320_a("save");
			this.serverConfigManager.func_72389_g();
			this.func_71267_a(true);
			this.field_71304_b.func_76319_b();
		}
		FMLCommonHandler.instance().onPostServerTick();
	}

	/** updateTimeLightAndEntities: each world's tick START, tick, entities, tick END */
	public void func_71190_q() {
		this.field_71304_b.func_76320_a("levels");
		WorldServer[] worlds = this.field_71305_c == null ? DimensionManager.getWorlds() : this.field_71305_c;
		for (WorldServer world : worlds) {
			this.field_71304_b.func_76320_a(world.func_72912_H().func_76065_j());
			FMLCommonHandler.instance().onPreWorldTick(world);
			// Unlike Minecraft's server, no time update packets go to players every 20 ticks, and
			// no entity tracker update follows the world tick.
			world.func_72835_b();
			world.func_72939_s();
			FMLCommonHandler.instance().onPostWorldTick(world);
			this.field_71304_b.func_76319_b();
		}
		this.field_71304_b.func_76318_c("connection");
		if (this.networkSystem != null) this.networkSystem.func_151269_c();
		this.field_71304_b.func_76318_c("players");
		if (this.serverConfigManager != null) this.serverConfigManager.func_72374_b();
		this.field_71304_b.func_76319_b();
	}

	/** saveAllWorlds */
	public void func_71267_a(boolean dontLog) {
		if (this.field_71305_c == null) return;
		for (WorldServer world : this.field_71305_c) {
			if (world == null) continue;
			if (!dontLog) System.out.println("Saving chunks for level '" + world.func_72912_H().func_76065_j() + "'/" + world.field_73011_w.func_80007_l());
			try {
				world.func_73044_a(true, null);
			} catch (MinecraftException e) {
				System.err.println(e.getMessage());
			}
		}
	}

	/** stopServer: players saved and removed, connections closed, worlds saved, unloaded and forgotten */
	public void func_71260_j() {
		if (this.serverConfigManager != null) {
			this.serverConfigManager.func_72389_g();
			this.serverConfigManager.func_72392_r();
		}
		if (this.networkSystem != null) this.networkSystem.func_151268_b();
		if (this.field_71305_c != null) {
			this.func_71267_a(false);
			for (WorldServer world : this.field_71305_c) {
				MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
				world.func_73041_k();
			}
			for (WorldServer world : this.field_71305_c) DimensionManager.setWorld(world.field_73011_w.func_177502_q(), null);
		}
	}

	/** initiateShutdown */
	public void func_71263_m() {
		this.serverRunning = false;
	}

	/** isServerStopped */
	public boolean func_71241_aa() {
		return this.serverStopped;
	}

	/** worldServerForDimension */
	public WorldServer func_71218_a(int dimension) {
		WorldServer world = DimensionManager.getWorld(dimension);
		if (world != null) return world;
		if (this.field_71305_c != null) {
			for (WorldServer w : this.field_71305_c) if (w.field_73011_w.func_177502_q() == dimension) return w;
			// An unknown dimension gets the first world here, while Forge's server initializes
			// that dimension and returns it.
			if (this.field_71305_c.length > 0) return this.field_71305_c[0];
		}
		return null;
	}

	/** getEntityWorld */
	@Override
	public World func_130014_f_() {
		return this.field_71305_c == null || this.field_71305_c.length == 0 ? null : this.field_71305_c[0];
	}

	/** getConfigurationManager */
	public ServerConfigurationManager func_71203_ab() {
		return this.serverConfigManager;
	}

	/** setConfigManager */
	public void func_152361_a(ServerConfigurationManager manager) {
		this.serverConfigManager = manager;
	}

	/** getCommandManager */
	public ICommandManager func_71187_D() {
		return this.commandManager;
	}

	/** getNetworkSystem */
	public synchronized NetworkSystem func_147137_ag() {
		if (this.networkSystem == null) this.networkSystem = new NetworkSystem(this);
		return this.networkSystem;
	}

	/** getActiveAnvilConverter */
	public ISaveFormat func_71254_M() {
		return this.anvilConverterForAnvilFile;
	}

	/** getDataDirectory: the folder the saves are in */
	public File func_71238_n() {
		return this.field_71310_m;
	}

	/** getFolderName */
	public String func_71270_I() {
		return this.folderName;
	}

	/** setFolderName */
	public void func_71261_m(String name) {
		this.folderName = name;
	}

	/** getWorldName */
	public String func_71221_J() {
		return this.worldName;
	}

	/** setWorldName */
	public void func_71246_n(String name) {
		this.worldName = name;
	}

	/** getServerOwner */
	public String func_71214_G() {
		return this.serverOwner;
	}

	/** setServerOwner */
	public void func_71224_l(String owner) {
		this.serverOwner = owner;
	}

	/** isSinglePlayer */
	public boolean func_71264_H() {
		return this.serverOwner != null;
	}

	/** isDedicatedServer */
	public abstract boolean func_71262_S();

	/** getGameType */
	public WorldSettings.GameType func_71265_f() {
		return this.gameType;
	}

	/** setGameType */
	public void func_71235_a(WorldSettings.GameType type) {
		this.gameType = type;
		if (this.field_71305_c != null) for (WorldServer w : this.field_71305_c) w.func_72912_H().func_76060_a(type);
	}

	/** setDifficultyForAllWorlds */
	public void func_147139_a(EnumDifficulty difficulty) {
		WorldServer[] worlds = this.field_71305_c == null ? DimensionManager.getWorlds() : this.field_71305_c;
		for (WorldServer w : worlds) {
			// Only the stored difficulty changes, whereas Minecraft's server also forces HARD on
			// hardcore worlds and sets which mobs may spawn.
			if (w != null) w.func_72912_H().func_176144_a(difficulty);
		}
	}

	/** isDemo */
	public boolean func_71242_L() {
		// Always false, as nothing here sets it, whereas Minecraft's server has a setter for it.
		return this.isDemo;
	}

	/** getOpPermissionLevel */
	public int func_110455_j() {
		return 4;
	}

	/** addScheduledTask: runs on the server thread at the start of the next tick */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		ListenableFutureTask<Object> f = ListenableFutureTask.create(Executors.callable(task));
		// A stopped server still queues the task here, where no tick runs it, whereas Minecraft's
		// runs it at once.
		if (this.func_152345_ab()) {
			f.run();
		} else {
			synchronized (this.futureTaskQueue) {
				this.futureTaskQueue.add(f);
			}
		}
		return f;
	}

	/** isCallingFromMinecraftThread */
	public boolean func_152345_ab() {
		// Any thread counts as the server thread until func_71256_s sets one, so in-process tasks
		// run at once in the caller; Minecraft's check only compares threads.
		return this.serverThread == null || Thread.currentThread() == this.serverThread;
	}

	// ---- the console as a command sender ----

	@Override
	public String func_70005_c_() {
		return "Server";
	}

	@Override
	public IChatComponent func_145748_c_() {
		return new ChatComponentText(this.func_70005_c_());
	}

	@Override
	public void func_145747_a(IChatComponent component) {
		System.out.println(component.func_150260_c());
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		return true;
	}

	@Override
	public BlockPos func_180425_c() {
		return BlockPos.ORIGIN;
	}

	@Override
	public Vec3 func_174791_d() {
		return new Vec3(0.0D, 0.0D, 0.0D);
	}

	@Override
	public Entity func_174793_f() {
		return null;
	}

	@Override
	public boolean func_174792_t_() {
		// Fixed true here, whereas Minecraft's server reads the sendCommandFeedback game rule of
		// its first world.
		return true;
	}
}
