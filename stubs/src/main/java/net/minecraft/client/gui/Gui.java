// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.Gui: base of the screens' drawing helpers.
// No drawing here: rendering is a no-op.
package net.minecraft.client.gui;

public class Gui {
	/** zLevel */
	protected float field_73735_i;

	/** drawCenteredString */
	public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color) {
	}

	/** drawString */
	public void func_73731_b(FontRenderer fontRendererIn, String text, int x, int y, int color) {
	}

	/** drawRect */
	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
	}
}
