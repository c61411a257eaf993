// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.SoundHandler: sound is a no-op.
package net.minecraft.client.audio;

public class SoundHandler {
	/** resumeSounds */
	public void func_147687_e() {
	}
}
