// Stand-in for Forge 1.8.9's net.minecraftforge.fml.client.FMLClientHandler: FML's client-side bookkeeping.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.fml.common.FMLCommonHandler;

import zalrano.partial.hook.Hooks;

public class FMLClientHandler {
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();

	private String integratedFolderName;
	private String integratedWorldName;
	private WorldSettings integratedSettings;

	public static FMLClientHandler instance() {
		return INSTANCE;
	}

	public Minecraft getClient() {
		return Minecraft.func_71410_x();
	}

	/**
	 * Called as the client starts an integrated server on a save: notes which save is being
	 * played (settings may be null for an existing save).
	 */
	public void startIntegratedServer(String id, String name, WorldSettings settings) {
		synchronized (this) {
			integratedFolderName = id;
			integratedWorldName = name;
			integratedSettings = settings;
		}
		FMLCommonHandler.instance().getFMLLogger().info("Starting integrated server on save " + id + " (" + name + ")");
	}

	/** The save folder of the last integrated server started, or null. */
	public synchronized String getIntegratedFolderName() {
		return integratedFolderName;
	}

	public synchronized String getIntegratedWorldName() {
		return integratedWorldName;
	}

	public synchronized WorldSettings getIntegratedSettings() {
		return integratedSettings;
	}

	/**
	 * Connects the client to a multiplayer server. This game has no network, so the attempt is
	 * reported and the given screen is shown again.
	 */
	public void connectToServer(final GuiScreen guiMultiplayer, final ServerData serverEntry) {
		Hooks.run(this, "net.minecraftforge.fml.client.FMLClientHandler", "connectToServer", "(Lnet/minecraft/client/gui/GuiScreen;Lnet/minecraft/client/multiplayer/ServerData;)V", () -> {
			String address = serverEntry == null ? "?" : serverEntry.field_78845_b;
			FMLCommonHandler.instance().getFMLLogger().warn("Cannot connect to " + address + ": there is no network here");
			Minecraft mc = Minecraft.func_71410_x();
			if (mc != null)
				mc.func_147108_a(guiMultiplayer);
			return null;
		}, guiMultiplayer, serverEntry);
	}

	public boolean hasOptifine() {
		return false;
	}
}
