// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.ITickable: a texture ticked
// once per client tick.
package net.minecraft.client.renderer.texture;

public interface ITickable {
	/** tick */
	void func_110550_d();
}
