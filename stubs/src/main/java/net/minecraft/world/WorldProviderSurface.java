// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldProviderSurface: the overworld.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider {
	@Override
	public String func_80007_l() {
		return "Overworld";
	}

}
