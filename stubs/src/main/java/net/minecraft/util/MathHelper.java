// Stand-in for Minecraft 1.8.9's net.minecraft.util.MathHelper: small math helpers.
package net.minecraft.util;

public class MathHelper {
	/** sin (float) */
	public static float func_76126_a(float v) {
		return (float) Math.sin(v);
	}

	/** cos (float) */
	public static float func_76134_b(float v) {
		return (float) Math.cos(v);
	}

	/** sqrt_float */
	public static float func_76129_c(float v) {
		return (float) Math.sqrt(v);
	}

	/** sqrt_double */
	public static float func_76133_a(double v) {
		return (float) Math.sqrt(v);
	}

	/** floor_float */
	public static int func_76141_d(float v) {
		int i = (int) v;
		return v < i ? i - 1 : i;
	}

	/** floor_double */
	public static int func_76128_c(double v) {
		int i = (int) v;
		return v < i ? i - 1 : i;
	}

	/** ceiling_double_int */
	public static int func_154354_b(double v) {
		int i = (int) v;
		return v > i ? i + 1 : i;
	}

	/** abs */
	public static float func_76135_e(float v) {
		return v >= 0 ? v : -v;
	}

	/** clamp_int */
	public static int func_76125_a(int v, int min, int max) {
		return v < min ? min : (v > max ? max : v);
	}

	/** clamp_float */
	public static float func_76131_a(float v, float min, float max) {
		return v < min ? min : (v > max ? max : v);
	}

	/** clamp_double */
	public static double func_151237_a(double v, double min, double max) {
		return v < min ? min : (v > max ? max : v);
	}

	/** getRandomIntegerInRange */
	public static int func_76136_a(java.util.Random rand, int min, int max) {
		return min >= max ? min : rand.nextInt(max - min + 1) + min;
	}

	/** wrapAngleTo180_float */
	public static float func_76142_g(float v) {
		v %= 360.0F;
		if (v >= 180.0F) v -= 360.0F;
		if (v < -180.0F) v += 360.0F;
		return v;
	}
}
