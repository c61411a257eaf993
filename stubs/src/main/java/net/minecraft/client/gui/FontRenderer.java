// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.FontRenderer: measures text (6 pixels a
// character, 9 a line); drawing is a no-op.
package net.minecraft.client.gui;

public class FontRenderer {
	/** FONT_HEIGHT */
	public int field_78288_b = 9;

	/** getStringWidth */
	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	/** drawStringWithShadow: returns the x after the text. */
	public int func_175063_a(String text, float x, float y, int color) {
		return (int) x + this.func_78256_a(text);
	}

	/** drawString */
	public int func_78276_b(String text, int x, int y, int color) {
		return x + this.func_78256_a(text);
	}
}
