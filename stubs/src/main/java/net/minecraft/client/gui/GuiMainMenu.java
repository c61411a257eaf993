// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiMainMenu: the title screen with a splash
// line (from minecraft:texts/splashes.txt when present) and the buttons Singleplayer (1), Multiplayer
// (2), Options (0) and Quit Game (4). It does not pause the game.
package net.minecraft.client.gui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;

public class GuiMainMenu extends GuiScreen {
	private static final Random RANDOM = new Random();
	private static final ResourceLocation splashTexts = new ResourceLocation("texts/splashes.txt");
	private String splashText;

	public GuiMainMenu() {
		this.splashText = "missingno";
		Minecraft mc = Minecraft.func_71410_x();
		if (mc != null) {
			List<String> lines = new ArrayList<String>();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(mc.func_110442_L().func_110536_a(splashTexts).func_110527_b(), "UTF-8"));
				try {
					String line;
					while ((line = reader.readLine()) != null) {
						line = line.trim();
						if (!line.isEmpty()) {
							lines.add(line);
						}
					}
				} finally {
					reader.close();
				}
			} catch (IOException e) {
				// no splash file: keep the default line
			}
			if (!lines.isEmpty()) {
				this.splashText = lines.get(RANDOM.nextInt(lines.size()));
			}
		}
	}

	public boolean func_73868_f() {
		return false;
	}

	public void func_73866_w_() {
		int y = this.field_146295_m / 4 + 48;
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, y, "Singleplayer"));
		this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 100, y + 24, "Multiplayer"));
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, y + 72 + 12, 98, 20, "Options..."));
		this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 + 2, y + 72 + 12, 98, 20, "Quit Game"));
	}

	protected void func_146284_a(GuiButton button) throws IOException {
		if (button.field_146127_k == 1) {
			// The game's title screen opens the world list here, while this stub goes straight to
			// making a new world.
			this.field_146297_k.func_147108_a(new GuiCreateWorld(this));
		} else if (button.field_146127_k == 2) {
			// The game opens the server list here, while this stub connects at once to a server at
			// localhost.
			FMLClientHandler.instance().connectToServer(this, new ServerData("Minecraft Server", "localhost", false));
		} else if (button.field_146127_k == 4) {
			this.field_146297_k.func_71400_g();
		}
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_73732_a(this.field_146289_q, this.splashText, this.field_146294_l / 2 + 90, 70, -256);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
