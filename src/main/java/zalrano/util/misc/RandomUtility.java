package zalrano.util.misc;

import java.util.Random;

public class RandomUtility {
	private static final Random rand = new Random();
	
	/**
	 * Succeeds with a probability of chance/outOf; always succeeds when chance is at least outOf,
	 * so an outOf of 0 always succeeds.
	 */
	public static boolean randomSuccess(double outOf, double chance, Random rand){
		if(chance >= outOf)
			return true;
		return rand.nextDouble()*outOf < chance;
	}
	/**
	 * A value from the lower bound (inclusive) to the higher one (exclusive), the bounds in either order.
	 */
	public static double nextDouble(Random rand, double bound1, double bound2){
		double min = Math.min(bound1, bound2);
		double max = Math.max(bound1, bound2);
		double ret = min+rand.nextDouble()*(max-min);
		// Rounding can land on max itself.
		return ret<max ? ret : min;
	}
	/**
	 * A value between the two bounds, from a shared Random.
	 */
	public static float getFloat(float bound1, float bound2){
		return bound1+rand.nextFloat()*(bound2-bound1);
	}
}
