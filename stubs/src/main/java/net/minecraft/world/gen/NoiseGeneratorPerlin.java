// Stand-in for Minecraft 1.8.9's net.minecraft.world.gen.NoiseGeneratorPerlin: smooth 2D noise made of several octaves of gradient noise
package net.minecraft.world.gen;

import java.util.Random;

public class NoiseGeneratorPerlin {
	private final int[][] permutations;
	private final int octaves;

	/**
	 * The game's class builds one simplex-noise generator per octave. Here each octave is classic
	 * gradient noise over a shuffled table, so the values for a given seed differ from the game's.
	 */
	public NoiseGeneratorPerlin(Random rand, int octaves) {
		this.octaves = octaves;
		this.permutations = new int[octaves][];
		for (int o = 0; o < octaves; ++o) {
			int[] p = new int[512];
			for (int i = 0; i < 256; ++i) p[i] = i;
			for (int i = 0; i < 256; ++i) {
				int j = rand.nextInt(256 - i) + i;
				int t = p[i];
				p[i] = p[j];
				p[j] = t;
				p[i + 256] = p[i];
			}
			this.permutations[o] = p;
		}
	}

	/** getValue: the sum of the octaves at (x, z) */
	public double func_151601_a(double x, double z) {
		double sum = 0.0D;
		double scale = 1.0D;
		for (int o = 0; o < this.octaves; ++o) {
			sum += noise(this.permutations[o], x * scale, z * scale) / scale;
			scale /= 2.0D;
		}
		return sum;
	}

	private static double noise(int[] p, double x, double z) {
		int xi = (int) Math.floor(x), zi = (int) Math.floor(z);
		double xf = x - xi, zf = z - zi;
		xi &= 255;
		zi &= 255;
		double u = fade(xf), v = fade(zf);
		int aa = p[p[xi] + zi], ab = p[p[xi] + zi + 1], ba = p[p[xi + 1] + zi], bb = p[p[xi + 1] + zi + 1];
		double x1 = lerp(u, grad(aa, xf, zf), grad(ba, xf - 1, zf));
		double x2 = lerp(u, grad(ab, xf, zf - 1), grad(bb, xf - 1, zf - 1));
		return lerp(v, x1, x2);
	}

	private static double fade(double t) {
		return t * t * t * (t * (t * 6 - 15) + 10);
	}

	private static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	private static double grad(int hash, double x, double z) {
		switch (hash & 7) {
			case 0: return x + z;
			case 1: return -x + z;
			case 2: return x - z;
			case 3: return -x - z;
			case 4: return x;
			case 5: return -x;
			case 6: return z;
			default: return -z;
		}
	}
}
