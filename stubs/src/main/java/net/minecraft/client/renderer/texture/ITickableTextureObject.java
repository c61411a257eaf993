// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.ITickableTextureObject.
package net.minecraft.client.renderer.texture;

public interface ITickableTextureObject extends ITextureObject, ITickable {
}
