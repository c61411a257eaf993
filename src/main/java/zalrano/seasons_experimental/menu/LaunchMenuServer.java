/*
 * Starts a private integrated server for a fixed menu world and connects the client to it.
 * Launching runs FML's startIntegratedServer and reads or builds the world settings, forcing
 * spectator mode. It then builds a MenuServer and writes it, and the running flag, into private
 * Minecraft fields by name through refhelp. Last, it opens a local connection, sends a handshake
 * and a login start, and stores the connection on the client. The static field server holds the
 * running instance between launch and stop. refhelp is filled in by the static initializer before
 * any method runs.
 */
package zalrano.seasons_experimental.menu;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerLoginClient;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.handshake.client.C00Handshake;
import net.minecraft.network.login.client.C00PacketLoginStart;
import net.minecraft.util.ReportedException;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.client.FMLClientHandler;

import zalrano.partial.hook.ReflectionAssistance;
import zalrano.seasons.pml.Seasons_PMLEditMod;

public class LaunchMenuServer {
	private static ReflectionAssistance refhelp;
	/**
	 * The owner class name passed to each reflective field write.
	 */
	protected static final String MinecraftClassName = "net.minecraft.client.Minecraft";
	static{
		init(Seasons_PMLEditMod.getReflectionAssistance());
	}
	public static void init(ReflectionAssistance refhelp){
		LaunchMenuServer.refhelp = refhelp;
	}
	public static void launchMenuServer(){
		launchMenuServer(folderName, worldName);
	}
	protected static final String folderName = "Seasons_MainMenu";
	protected static final String worldName = "Seasons_MainMenu";
	/**
	 * Null when no menu server is running. stopAndWaitForShutdown uses it as its guard.
	 */
	private static MenuServer server;
	@SuppressWarnings("deprecation")
	private static void launchMenuServer(String folderName, String worldName){
		Minecraft mc = Minecraft.func_71410_x();
		
		// The client's world is set to null right after FML's start call, before the save is read.
		FMLClientHandler.instance().startIntegratedServer(folderName, worldName, null);
        mc.func_71403_a((WorldClient)null);

        System.gc();
        ISaveFormat isaveformat = mc.func_71359_d();
        ISaveHandler isavehandler = isaveformat.func_75804_a(folderName, false);
        WorldInfo worldinfo = isavehandler.func_75757_d();
        WorldSettings worldsettings;

        // With no saved info the world gets creative settings with a random seed. Otherwise the
        // settings are copied from the saved info. In both cases the game type on the info is then
        // set to spectator.
        if (worldinfo == null)
        {   //world should exist, but just in case
            worldsettings = new WorldSettings(new Random().nextLong(), WorldSettings.GameType.CREATIVE, true, false, WorldType.field_77137_b);
            worldsettings.func_82750_a(worldName);
            worldinfo = new WorldInfo(worldsettings, folderName);
        } else {
            worldinfo.func_76062_a(folderName);
            worldsettings = new WorldSettings(worldinfo);
        }
        worldinfo.func_76060_a(WorldSettings.GameType.SPECTATOR);
        
        
        
        
        try
        {
			// The server is written into the client before it is started and the running flag only
			// after, so the field names given as strings must match the client's fields at
			// runtime.
			server = new MenuServer(mc, folderName, worldName, worldsettings);
			refhelp.setFieldValue_instance(MinecraftClassName, "theIntegratedServer", mc, server);
			
			server.func_71256_s();
			
			refhelp.setFieldValue_instance(MinecraftClassName, "integratedServerIsRunning", mc, true);
        }
        catch (Throwable throwable)
        {
            CrashReport crashreport = CrashReport.func_85055_a(throwable, "Starting integrated server");
            CrashReportCategory crashreportcategory = crashreport.func_85058_a("Starting integrated server");
            crashreportcategory.func_71507_a("Level ID", folderName);
            crashreportcategory.func_71507_a("Level Name", worldName);
            throw new ReportedException(crashreport);
        }
        
        // Connects to the server's local address and sends a login handshake with protocol number
        // 47, then a login start carrying the client's profile.
        SocketAddress socketaddress = server.func_147137_ag().func_151270_a();
        NetworkManager networkmanager = NetworkManager.func_150722_a(socketaddress);
        networkmanager.func_150719_a(new NetHandlerLoginClient(networkmanager, mc, (GuiScreen)null));
        networkmanager.func_179290_a(new C00Handshake(47, socketaddress.toString(), 0, EnumConnectionState.LOGIN, true));
        GameProfile gameprofile = mc.func_110432_I().func_148256_e();

        // Profile properties are fetched only when the session has none cached.
        if (!mc.func_110432_I().hasCachedProperties())
        {
            gameprofile = mc.func_152347_ac().fillProfileProperties(gameprofile, true);
            mc.func_110432_I().setProperties(gameprofile.getProperties());
        }
        networkmanager.func_179290_a(new C00PacketLoginStart(gameprofile));
        
        // The new connection replaces the client's own network manager field.
        refhelp.setFieldValue_instance(MinecraftClassName, "myNetworkManager", mc, networkmanager);
	}
	
	
	
	/**
	 * Does nothing when no server is running. shutDownMainMenuServer already blocks until the
	 * server reports it has stopped, and the loop below then spins on the same check. Clearing
	 * server afterwards makes a second call a no-op.
	 */
	public static void stopAndWaitForShutdown(){
		if(server == null) return;
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e.func_72882_A();
		server.shutDownMainMenuServer();
		while(!server.func_71241_aa()){
		}
		server = null;
	}
}
