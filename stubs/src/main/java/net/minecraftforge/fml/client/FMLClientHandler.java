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

	public static FMLClientHandler instance() {
		return INSTANCE;
	}

	/** Called as the client starts an integrated server on a save (settings may be null for an existing save). */
	public void startIntegratedServer(String id, String name, WorldSettings settings) {
		FMLCommonHandler.instance().getFMLLogger().info("Starting integrated server on save " + id + " (" + name + ")");
	}

	/** Connects to a multiplayer server: with no network here, the attempt is reported and the given screen shown again. */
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
}
