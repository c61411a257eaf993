// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiGameOver: the death screen; "Title menu"
// (button 1) leaves the world.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.multiplayer.WorldClient;

public class GuiGameOver extends GuiScreen {
	/**
	 * Only the title menu button is made; the game's death screen also offers respawn.
	 */
	public void func_73866_w_() {
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 96, "Title menu"));
	}

	protected void func_146284_a(GuiButton button) throws IOException {
		if (button.field_146127_k == 1) {
			if (this.field_146297_k.field_71441_e != null) {
				this.field_146297_k.field_71441_e.func_72882_A();
			}
			this.field_146297_k.func_71403_a((WorldClient) null);
			this.field_146297_k.func_147108_a(new GuiMainMenu());
		}
	}

	public boolean func_73868_f() {
		return false;
	}
}
