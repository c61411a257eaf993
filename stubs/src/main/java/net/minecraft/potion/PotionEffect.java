// Stand-in for Minecraft 1.8.9's net.minecraft.potion.PotionEffect: an active potion effect
package net.minecraft.potion;

public class PotionEffect {
	private final int potionID;
	private int duration;
	private final int amplifier;

	public PotionEffect(int id, int duration) {
		this(id, duration, 0);
	}

	public PotionEffect(int id, int duration, int amplifier) {
		this.potionID = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/** Counts one tick down; false once it has run out. */
	public boolean tick() {
		return --this.duration > 0;
	}

	@Override
	public String toString() {
		return "potion." + potionID + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
