// Stand-in for Minecraft 1.8.9's net.minecraft.client.Minecraft: the client. It holds the game folder,
// options, resources (read from the class path), textures, the screen shown, the client world and
// player, and the integrated server it plays on (in the same process, over a local connection).
// Rendering and sound are no-ops. The host drives it: construct it, boot the mods, refreshResources
// (func_110436_a), show the title screen (func_147108_a), then call runTick (func_71407_l) per client
// tick and renderFrame per frame.
package net.minecraft.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerLoginClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.Entity;
import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.handshake.client.C00Handshake;
import net.minecraft.network.login.client.C00PacketLoginStart;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ReportedException;
import net.minecraft.util.Session;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.storage.AnvilSaveConverter;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;

import zalrano.partial.hook.Hooks;

public class Minecraft {
	private static Minecraft theMinecraft;

	/** mcDataDir: the game folder (config, saves, options). */
	public final File field_71412_D;
	/** displayWidth, displayHeight */
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	/** theWorld */
	public WorldClient field_71441_e;
	/** thePlayer */
	public EntityPlayerSP field_71439_g;
	/** currentScreen */
	public GuiScreen field_71462_r;
	/** gameSettings */
	public GameSettings field_71474_y;
	/** inGameHasFocus */
	public boolean field_71415_G;
	/** renderGlobal */
	public RenderGlobal field_71438_f;
	/** fontRendererObj */
	public FontRenderer field_71466_p;
	/** mcProfiler */
	public final Profiler field_71424_I = new Profiler();
	/** running: false once the game is shut down. */
	public volatile boolean field_71425_J = true;

	private IntegratedServer theIntegratedServer;
	private boolean integratedServerIsRunning;
	private NetworkManager myNetworkManager;

	private final Session session;
	private final MinecraftSessionService sessionService;
	private final ISaveFormat saveLoader;
	private final SimpleReloadableResourceManager mcResourceManager;
	private final LanguageManager mcLanguageManager;
	private final TextureManager renderEngine;
	private final TextureMap textureMapBlocks;
	private final ModelManager modelManager;
	private final RenderItem renderItem;
	private final SoundHandler mcSoundHandler;
	private Entity renderViewEntity;
	private boolean isGamePaused;

	/**
	 * Starts the client in the game folder mcDataDir with the given session (the local player's
	 * name and id). It becomes the one Minecraft that func_71410_x returns.
	 */
	public Minecraft(File mcDataDir, Session sessionIn) {
		theMinecraft = this;
		this.field_71412_D = mcDataDir;
		mcDataDir.mkdirs();
		this.session = sessionIn;
		this.sessionService = new OfflineSessionService();
		this.saveLoader = new AnvilSaveConverter(new File(mcDataDir, "saves"));
		this.field_71474_y = new GameSettings();
		this.field_71466_p = new FontRenderer();
		this.mcResourceManager = new SimpleReloadableResourceManager(new File(mcDataDir, "resourcepacks"));
		this.mcLanguageManager = new LanguageManager(this.field_71474_y.field_74363_ab);
		this.mcResourceManager.func_110542_a(this.mcLanguageManager);
		this.renderEngine = new TextureManager(this.mcResourceManager);
		this.mcResourceManager.func_110542_a(this.renderEngine);
		this.mcSoundHandler = new SoundHandler();
		this.textureMapBlocks = new TextureMap("textures");
		this.renderEngine.func_110580_a(TextureMap.field_110575_b, this.textureMapBlocks);
		this.modelManager = new ModelManager(this.textureMapBlocks);
		this.renderItem = new RenderItem(this.renderEngine, this.modelManager);
		this.modelManager.setItemModelMesher(this.renderItem.func_175037_a());
		this.mcResourceManager.func_110542_a(this.modelManager);
		this.mcResourceManager.func_110542_a(this.renderItem);
		this.field_71438_f = new RenderGlobal(this);
		this.mcResourceManager.func_110542_a(this.field_71438_f);
	}

	/** A client for the player name, with an offline session. */
	public Minecraft(File mcDataDir, String playerName) {
		this(mcDataDir, new Session(playerName, java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString().replace("-", ""), "0", "legacy"));
	}

	/** getMinecraft */
	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	/** getSession */
	public Session func_110432_I() {
		return this.session;
	}

	/** getSessionService */
	public MinecraftSessionService func_152347_ac() {
		return this.sessionService;
	}

	/** getSaveLoader */
	public ISaveFormat func_71359_d() {
		return this.saveLoader;
	}

	/** getResourceManager */
	public IResourceManager func_110442_L() {
		return this.mcResourceManager;
	}

	/** getTextureManager */
	public TextureManager func_110434_K() {
		return this.renderEngine;
	}

	/** getTextureMapBlocks */
	public TextureMap func_147117_R() {
		return this.textureMapBlocks;
	}

	/** getModelManager */
	public ModelManager getModelManager() {
		return this.modelManager;
	}

	/** getRenderItem */
	public RenderItem func_175599_af() {
		return this.renderItem;
	}

	/** getSoundHandler */
	public SoundHandler func_147118_V() {
		return this.mcSoundHandler;
	}

	/** refreshResources: every reload listener reloads (languages, textures, models). */
	public void func_110436_a() {
		this.mcResourceManager.reloadResources();
	}

	/** getRenderViewEntity */
	public Entity func_175606_aa() {
		return this.renderViewEntity;
	}

	/** setRenderViewEntity */
	public void func_175607_a(Entity viewingEntity) {
		this.renderViewEntity = viewingEntity;
	}

	/** getIntegratedServer */
	public IntegratedServer func_71401_C() {
		return this.theIntegratedServer;
	}

	/** isIntegratedServerRunning */
	public boolean func_71387_A() {
		return this.integratedServerIsRunning && this.theIntegratedServer != null;
	}

	/** isSingleplayer */
	public boolean func_71356_B() {
		return this.func_71387_A();
	}

	/** getNetHandler: the play connection's handler, or null. */
	public NetHandlerPlayClient func_147114_u() {
		NetworkManager manager = this.myNetworkManager;
		if (manager != null) {
			INetHandler handler = manager.func_150729_e();
			if (handler instanceof NetHandlerPlayClient) {
				return (NetHandlerPlayClient) handler;
			}
		}
		return null;
	}

	/** The client's end of its connection to the server, or null. */
	public NetworkManager getNetworkManager() {
		return this.myNetworkManager;
	}

	/**
	 * displayGuiScreen: shows the screen (null closes it). Without a world, null shows the title screen;
	 * with a dead player, the death screen. Forge's GuiOpenEvent may cancel the change or swap the screen.
	 */
	public void func_147108_a(GuiScreen guiScreenIn) {
		if (guiScreenIn == null && this.field_71441_e == null) {
			guiScreenIn = new GuiMainMenu();
		} else if (guiScreenIn == null && this.field_71439_g != null && this.field_71439_g.func_110143_aJ() <= 0.0F) {
			guiScreenIn = new GuiGameOver();
		}
		GuiScreen old = this.field_71462_r;
		GuiOpenEvent event = new GuiOpenEvent(guiScreenIn);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return;
		}
		guiScreenIn = event.gui;
		if (old != null && guiScreenIn != old) {
			old.func_146281_b();
		}
		this.field_71462_r = guiScreenIn;
		if (guiScreenIn != null) {
			this.field_71415_G = false;
			guiScreenIn.func_146280_a(this, this.field_71443_c / 2, this.field_71440_d / 2);
		} else {
			this.mcSoundHandler.func_147687_e();
			this.field_71415_G = true;
		}
	}

	/**
	 * launchIntegratedServer: starts the save folderName (made with worldSettingsIn when new) on an
	 * integrated server in this process and logs the local player in over a local connection.
	 */
	public void launchIntegratedServer(final String folderName, final String worldName, final WorldSettings worldSettingsIn) {
		Hooks.run(this, "net.minecraft.client.Minecraft", "launchIntegratedServer", "(Ljava/lang/String;Ljava/lang/String;Lnet/minecraft/world/WorldSettings;)V", () -> {
			this.startIntegratedServer(folderName, worldName, worldSettingsIn);
			return null;
		}, folderName, worldName, worldSettingsIn);
	}

	private void startIntegratedServer(String folderName, String worldName, WorldSettings worldSettingsIn) {
		FMLClientHandler.instance().startIntegratedServer(folderName, worldName, worldSettingsIn);
		this.func_71403_a((WorldClient) null);
		ISaveHandler saveHandler = this.saveLoader.func_75804_a(folderName, false);
		WorldInfo worldInfo = saveHandler.func_75757_d();
		if (worldInfo == null && worldSettingsIn == null) {
			throw new IllegalStateException("No level info in save " + folderName + " and no settings to make one");
		}
		WorldSettings settings = worldSettingsIn != null ? worldSettingsIn : new WorldSettings(worldInfo);
		try {
			this.theIntegratedServer = new IntegratedServer(this, folderName, worldName, settings);
			this.theIntegratedServer.func_71256_s();
			this.integratedServerIsRunning = true;
		} catch (Throwable throwable) {
			CrashReport crashreport = CrashReport.func_85055_a(throwable, "Starting integrated server");
			CrashReportCategory category = crashreport.func_85058_a("Starting integrated server");
			category.func_71507_a("Level ID", folderName);
			category.func_71507_a("Level Name", worldName);
			throw new ReportedException(crashreport);
		}
		SocketAddress address = this.theIntegratedServer.func_147137_ag().func_151270_a();
		NetworkManager networkmanager = NetworkManager.func_150722_a(address);
		networkmanager.func_150719_a(new NetHandlerLoginClient(networkmanager, this, (GuiScreen) null));
		networkmanager.func_179290_a(new C00Handshake(47, address.toString(), 0, EnumConnectionState.LOGIN, true));
		networkmanager.func_179290_a(new C00PacketLoginStart(this.session.func_148256_e()));
		this.myNetworkManager = networkmanager;
	}

	/**
	 * loadWorld: plays in the world (making the local player), or with null leaves the world: the
	 * connection closes and the integrated server is told to stop.
	 */
	public void func_71403_a(WorldClient worldClientIn) {
		if (this.field_71441_e != null && this.field_71441_e != worldClientIn) {
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(this.field_71441_e));
		}
		if (worldClientIn == null) {
			NetHandlerPlayClient handler = this.func_147114_u();
			if (handler != null) {
				handler.func_147296_c();
			}
			if (this.myNetworkManager != null && this.myNetworkManager.func_150724_d()) {
				this.myNetworkManager.func_150718_a(new ChatComponentText("Quitting"));
			}
			if (this.theIntegratedServer != null) {
				this.theIntegratedServer.func_71263_m();
			}
			this.theIntegratedServer = null;
			this.integratedServerIsRunning = false;
			this.myNetworkManager = null;
		}
		this.field_71441_e = worldClientIn;
		this.field_71438_f.func_72732_a(worldClientIn);
		if (worldClientIn != null) {
			if (this.field_71439_g == null || this.field_71439_g.field_70170_p != worldClientIn) {
				this.field_71439_g = new EntityPlayerSP(this, worldClientIn, this.func_147114_u());
				worldClientIn.func_72838_d(this.field_71439_g);
			}
			this.renderViewEntity = this.field_71439_g;
			this.field_71438_f.func_72712_a();
		} else {
			this.field_71439_g = null;
			this.renderViewEntity = null;
		}
	}

	/**
	 * runTick: one client tick — Forge's client tick START, the screen, the textures, the connection's
	 * packets, the client world and its entities, then client tick END.
	 */
	public void func_71407_l() {
		FMLCommonHandler.instance().onPreClientTick();
		this.isGamePaused = this.func_71356_B() && this.field_71462_r != null && this.field_71462_r.func_73868_f();
		if (this.field_71462_r != null) {
			this.field_71462_r.func_73876_c();
		}
		if (!this.isGamePaused) {
			this.renderEngine.func_110550_d();
		}
		NetworkManager manager = this.myNetworkManager;
		if (manager != null) {
			manager.func_74428_b();
			if (!manager.func_150724_d()) {
				manager.func_179293_l();
			}
		}
		if (this.field_71441_e != null && !this.isGamePaused) {
			this.field_71441_e.func_72939_s();
			this.field_71441_e.func_72835_b();
		}
		FMLCommonHandler.instance().onPostClientTick();
	}

	/**
	 * One frame: Forge's render tick START, the (no-op) drawing of the world (with Forge's
	 * RenderWorldLastEvent) and of the screen, then render tick END.
	 */
	public void renderFrame(float partialTicks) {
		FMLCommonHandler.instance().onRenderTickStart(partialTicks);
		if (this.field_71441_e != null) {
			MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(this.field_71438_f, partialTicks));
		}
		if (this.field_71462_r != null) {
			this.field_71462_r.func_73863_a(0, 0, partialTicks);
		}
		FMLCommonHandler.instance().onRenderTickEnd(partialTicks);
	}

	/** shutdown: the game stops running; the world is left. */
	public void func_71400_g() {
		this.field_71425_J = false;
	}

	/**
	 * displayCrashReport: writes the report to crash-reports/ in the game folder, prints it to
	 * standard error and shuts the game down.
	 */
	public void func_71377_b(CrashReport crashReportIn) {
		String report = crashReportIn.func_71502_e();
		File dir = new File(this.field_71412_D, "crash-reports");
		File file = new File(dir, "crash-" + new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + "-client.txt");
		try {
			dir.mkdirs();
			Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				writer.write(report);
			} finally {
				writer.close();
			}
			System.err.println("#@!@# Game crashed! Crash report saved to: #@!@# " + file.getAbsolutePath());
		} catch (Exception e) {
			System.err.println("#@?@# Game crashed! Crash report could not be saved. #@?@#");
		}
		System.err.println(report);
		this.func_71400_g();
	}

	/** An offline session service: profiles keep the properties they have; nothing is fetched. */
	private static class OfflineSessionService implements MinecraftSessionService {
		public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
			return profile;
		}
	}
}
