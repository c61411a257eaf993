// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.GlStateManager: the cached GL state.
// There is no GL here; the colour set last is only remembered.
package net.minecraft.client.renderer;

public class GlStateManager {
	private static final float[] color = new float[] { 1.0F, 1.0F, 1.0F, 1.0F };

	/** enableBlend: nothing to switch without GL. */
	public static void func_179147_l() {
	}

	/** color */
	public static void func_179131_c(float red, float green, float blue, float alpha) {
		synchronized (color) {
			color[0] = red;
			color[1] = green;
			color[2] = blue;
			color[3] = alpha;
		}
	}

	/** The colour set last (red, green, blue, alpha). */
	public static float[] getColor() {
		synchronized (color) {
			return color.clone();
		}
	}
}
