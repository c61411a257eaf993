// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiDownloadTerrain: shown from joining a
// world until the server has placed the player.
package net.minecraft.client.gui;

import net.minecraft.client.network.NetHandlerPlayClient;

public class GuiDownloadTerrain extends GuiScreen {
	private final NetHandlerPlayClient netHandlerPlayClient;

	public GuiDownloadTerrain(NetHandlerPlayClient netHandler) {
		this.netHandlerPlayClient = netHandler;
	}

	public boolean func_73868_f() {
		return false;
	}
}
