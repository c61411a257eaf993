// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.Gui: base of the screens' drawing helpers.
// No drawing here: rendering is a no-op.
package net.minecraft.client.gui;

public class Gui {
	/** drawCenteredString */
	public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color) {
	}

}
