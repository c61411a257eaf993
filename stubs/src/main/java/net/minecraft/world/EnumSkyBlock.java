// Stand-in for Minecraft 1.8.9's net.minecraft.world.EnumSkyBlock: the two kinds of light.
package net.minecraft.world;

public enum EnumSkyBlock {
	SKY(15),
	BLOCK(0);

	/** defaultLightValue */
	public final int field_77198_c;

	EnumSkyBlock(int value) {
		this.field_77198_c = value;
	}
}
