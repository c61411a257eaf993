// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiCreateWorld: makes a new single player
// world ("New World", random seed, survival, default type) in a free save folder and starts it on the
// integrated server (button 0); button 1 goes back; button 6 toggles "Allow Cheats".
package net.minecraft.client.gui;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class GuiCreateWorld extends GuiScreen {
	private final GuiScreen parentScreen;
	private String worldName = "New World";
	private boolean created;
	private boolean allowCheats;

	public GuiCreateWorld(GuiScreen parent) {
		this.parentScreen = parent;
	}

	public void func_73866_w_() {
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 155, this.field_146295_m - 28, 150, 20, "Create New World"));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 5, this.field_146295_m - 28, 150, 20, "Cancel"));
		this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 5, 151, 150, 20, "Allow Cheats: OFF"));
	}

	protected void func_146284_a(GuiButton button) throws IOException {
		if (button.field_146127_k == 1) {
			this.field_146297_k.func_147108_a(this.parentScreen);
		} else if (button.field_146127_k == 6) {
			this.allowCheats = !this.allowCheats;
			button.field_146126_j = "Allow Cheats: " + (this.allowCheats ? "ON" : "OFF");
		} else if (button.field_146127_k == 0 && !this.created) {
			this.created = true;
			String folder = freeFolderName(new File(this.field_146297_k.field_71412_D, "saves"), this.worldName);
			WorldSettings settings = new WorldSettings(new Random().nextLong(), WorldSettings.GameType.SURVIVAL, true, false, WorldType.field_77137_b);
			if (this.allowCheats) {
				settings.func_77166_b();
			}
			this.field_146297_k.launchIntegratedServer(folder, this.worldName, settings);
		}
	}

	/** The world name made a folder name, with "-" added while such a folder exists. */
	private static String freeFolderName(File saves, String name) {
		String folder = name.replaceAll("[\\\\/:*?\"<>|.]", "_").trim();
		if (folder.isEmpty()) {
			folder = "World";
		}
		while (new File(saves, folder).exists()) {
			folder = folder + "-";
		}
		return folder;
	}
}
