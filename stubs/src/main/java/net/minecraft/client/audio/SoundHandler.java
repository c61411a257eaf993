// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.SoundHandler: sound is a no-op; only
// whether sounds are paused is kept.
package net.minecraft.client.audio;

public class SoundHandler {
	private boolean paused;

	/** pauseSounds */
	public void func_147689_b() {
		this.paused = true;
	}

	/** resumeSounds */
	public void func_147687_e() {
		this.paused = false;
	}

	/** stopSounds */
	public void func_147690_c() {
	}

	public boolean isPaused() {
		return this.paused;
	}
}
