// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.ScaledResolution: the screen's size in GUI
// units, from the client's display size at the automatic GUI scale (the largest scale that leaves at
// least 320 x 240 units).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	private final int scaledWidth;
	private final int scaledHeight;

	public ScaledResolution(Minecraft mc) {
		int scale = 1;
		while (mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240)
			scale++;
		this.scaledWidth = (int) Math.ceil((double) mc.field_71443_c / scale);
		this.scaledHeight = (int) Math.ceil((double) mc.field_71440_d / scale);
	}

	/** getScaledWidth */
	public int func_78326_a() {
		return this.scaledWidth;
	}

	/** getScaledHeight */
	public int func_78328_b() {
		return this.scaledHeight;
	}
}
