// Stand-in for the game's host program: boots PML and Forge with the mods on the class path, then runs a dedicated server or a client with its integrated server, driven by lines from standard input (README, "Start").
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import zalrano.partial.api.mod.PMLModFactory;
import zalrano.partial.launch.PMLMain;
import zalrano.pml_minecraft.MCSide;

public final class Launcher {
	public static Minecraft mc;
	public static MinecraftServer server;
	private static List<Chunk> biomeChunks;

	public static void main(String[] args) throws Exception {
		run(args.length > 0 && args[0].equals("client"), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
		System.exit(0);
	}

	/** Starts in the working directory and follows the lines until "stop" or their end. */
	@SuppressWarnings("unchecked")
	public static void run(boolean client, BufferedReader in) throws Exception {
		Side side = client ? Side.CLIENT : Side.SERVER;
		File dir = new File(".");
		Loader.reset();
		FMLCommonHandler.instance().setSide(side);
		PMLMain.boot(client ? MCSide.CLIENT : MCSide.SERVER, "1.8.9", Loader.findClasses("zalrano/partial/api/mod/PMLModFactory", PMLModFactory.class).toArray(new Class[0]));
		mc = client ? new Minecraft(dir, "Player") : null;
		server = client ? null : new DedicatedServer(dir);
		Loader.registerExternalMod("mcpml", "10.1");
		Loader.loadMods(side, dir);
		PMLMain.loadedExternalMods.addAll(Loader.getLoadedModIds());
		Loader.preInit();
		Loader.init();
		Loader.postInit();
		if (client)
			mc.func_110436_a();
		Loader.loadComplete();
		if (client) {
			mc.func_147108_a(new GuiMainMenu());
			if (mc.func_71401_C() != null)
				waitForWorld();
		} else if (!server.startInProcess())
			throw new IllegalStateException("The server did not start");
		System.out.println(client ? "Screen: " + mc.field_71462_r.getClass().getSimpleName() : "Done");
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				line(line.trim());
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (client) {
			MinecraftServer s = mc.func_71401_C();
			mc.func_71403_a(null);
			while (s != null && !s.func_71241_aa())
				Thread.sleep(10);
			mc.func_71400_g();
		} else {
			server.stopInProcess();
		}
		System.out.println("Stopped");
	}

	private static void line(final String line) throws Exception {
		String[] w = line.split(" +", 3);
		if (line.isEmpty())
			return;
		if (line.equals("play") && mc != null) {
			mc.field_71462_r.pressButton(1);
			mc.field_71462_r.pressButton(6);
			mc.field_71462_r.pressButton(0);
			waitForWorld();
			System.out.println("Screen: " + (mc.field_71462_r == null ? "none, playing" : mc.field_71462_r.getClass().getSimpleName()));
		} else if (line.equals("reload") && mc != null) {
			mc.func_110436_a();
		} else if (w[0].equals("tick")) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				if (mc != null)
					clientTick();
				else
					server.func_71217_p();
			}
		} else if (line.startsWith("/") && mc != null) {
			mc.field_71439_g.func_71165_d(line);
			settle();
		} else {
			onServer(new Runnable() {
				public void run() {
					serverLine(line);
				}
			});
			if (mc != null)
				settle();
			// the client's copies, once the chunks already on their way have arrived
			if (mc != null && w[0].equals("biome"))
				for (Chunk c : biomeChunks)
					if (mc.field_71441_e.func_72863_F().chunkExists(c.field_76635_g, c.field_76647_h))
						mc.field_71441_e.func_72964_e(c.field_76635_g, c.field_76647_h).func_76616_a(c.func_76605_m().clone());
		}
	}

	private static void serverLine(String line) {
		String[] w = line.split(" +", 3);
		String rest = line.substring(w[0].length()).trim();
		MinecraftServer s = mc != null ? mc.func_71401_C() : server;
		ServerConfigurationManager players = s.func_71203_ab();
		WorldServer world = s.func_71218_a(0);
		if (w[0].startsWith("/")) {
			s.func_71187_D().func_71556_a(s, line);
		} else if (w[0].equals("join")) {
			EntityPlayerMP p = players.func_148545_a(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + w[1]).getBytes(StandardCharsets.UTF_8)), w[1]));
			players.func_72355_a(null, p, null);
		} else if (w[0].equals("as")) {
			s.func_71187_D().func_71556_a(player(players, w[1]), w[2]);
		} else if (w[0].equals("portal")) {
			players.func_72356_a(player(players, w[1]), Integer.parseInt(w[2]));
		} else if (w[0].equals("use")) {
			EntityPlayerMP p = player(players, w[1]);
			new ItemStack(item(w[2])).func_77957_a(p.field_70170_p, p);
		} else if (w[0].equals("setblock") || w[0].equals("getblock")) {
			String[] a = rest.split(" ");
			BlockPos pos = new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
			if (w[0].equals("setblock"))
				world.func_175656_a(pos, Block.func_149684_b(a[3]).func_176203_a(a.length > 4 ? Integer.parseInt(a[4]) : 0));
			System.out.println(pos + " " + world.func_180495_p(pos));
		} else if (w[0].equals("terraqueous")) {
			String[] a = rest.split(" ");
			Terraqueous.printChances(world, new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2])));
		} else if (w[0].equals("biome")) {
			BiomeGenBase biome = null;
			for (BiomeGenBase b : BiomeGenBase.func_150565_n())
				if (b != null && b.field_76791_y.equals(rest))
					biome = b;
			if (biome == null)
				throw new IllegalArgumentException("No biome " + rest);
			biomeChunks = new ArrayList<Chunk>(world.field_73059_b.func_152380_a());
			for (Chunk c : biomeChunks)
				Arrays.fill(c.func_76605_m(), (byte) biome.field_76756_M);
		} else {
			System.out.println("Unknown line; lines are: /<command>, tick <n>, join <name>, as <name> /<command>, use <name> <item>, portal <name> <dim>, setblock <x> <y> <z> <block> [meta], getblock <x> <y> <z>, biome <name>, terraqueous <x> <y> <z>, play, reload, stop");
		}
	}

	private static EntityPlayerMP player(ServerConfigurationManager players, String name) {
		EntityPlayerMP p = players.func_152612_a(name);
		if (p == null)
			throw new IllegalArgumentException("No player " + name);
		return p;
	}

	private static Item item(String name) {
		for (ResourceLocation key : Item.field_150901_e.func_148742_b())
			if (key.toString().equals(name) || key.func_110623_a().equals(name))
				return Item.field_150901_e.func_82594_a(key);
		throw new IllegalArgumentException("No item " + name);
	}

	/** Runs on the server's thread (the integrated server's, on the client). */
	private static void onServer(Runnable r) throws Exception {
		if (mc == null)
			r.run();
		else
			try {
				mc.func_71401_C().func_152344_a(r).get(10, TimeUnit.SECONDS);
			} catch (ExecutionException e) {
				throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : e;
			}
	}

	private static void clientTick() throws InterruptedException {
		mc.func_71407_l();
		mc.renderFrame(1.0F);
		Thread.sleep(50);
	}

	/** Client ticks until the client plays in the world its server sent (at most 30 s). */
	private static void waitForWorld() throws InterruptedException {
		for (int i = 0; i < 600 && (mc.field_71441_e == null || mc.field_71439_g == null || mc.field_71439_g.field_70170_p != mc.field_71441_e); i++)
			clientTick();
	}

	/** Two server ticks (what the client sent is handled), then a few client ticks, so that the server's answer reaches the client. */
	private static void settle() throws Exception {
		for (int i = 0; i < 2 && mc.func_71401_C() != null; i++)
			onServer(() -> {});
		for (int i = 0; i < 3; i++)
			clientTick();
	}
}
