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

	/** floor_double */
	public static int func_76128_c(double v) {
		int i = (int) v;
		return v < i ? i - 1 : i;
	}

	/** clamp_float */
	public static float func_76131_a(float v, float min, float max) {
		return v < min ? min : (v > max ? max : v);
	}

	/** clamp_double */
	public static double func_151237_a(double v, double min, double max) {
		return v < min ? min : (v > max ? max : v);
	}

}
