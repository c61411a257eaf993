// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiScreen: a screen with its buttons. It is
// shown by Minecraft.displayGuiScreen, which sets it up (setWorldAndResolution -> initGui); a button is
// pressed with pressButton (what a click on it does). Drawing is a no-op.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	/** mc */
	public Minecraft field_146297_k;
	/** width, height */
	public int field_146294_l;
	public int field_146295_m;
	/** buttonList */
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	/** fontRendererObj */
	protected FontRenderer field_146289_q;

	/** drawScreen: draws the buttons. */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : this.field_146292_n) {
			button.func_146112_a(this.field_146297_k, mouseX, mouseY);
		}
	}

	/** actionPerformed: what pressing the button does. */
	protected void func_146284_a(GuiButton button) throws IOException {
	}

	/**
	 * Presses the enabled, visible button with this id, as a mouse click on it would. Returns false
	 * when the screen has no such button.
	 */
	public boolean pressButton(int id) {
		for (GuiButton button : new ArrayList<GuiButton>(this.field_146292_n)) {
			if (button.field_146127_k == id && button.field_146124_l && button.field_146125_m) {
				try {
					this.func_146284_a(button);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
				return true;
			}
		}
		return false;
	}

	/** setWorldAndResolution */
	public void func_146280_a(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
	}

	/** initGui */
	public void func_73866_w_() {
	}

	/** updateScreen: once per client tick while shown. */
	public void func_73876_c() {
	}

	/** onGuiClosed */
	public void func_146281_b() {
	}

	/** doesGuiPauseGame */
	public boolean func_73868_f() {
		return true;
	}
}
