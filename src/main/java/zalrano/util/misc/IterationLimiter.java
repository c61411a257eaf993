package zalrano.util.misc;

/**
 * Lets one of every limit iterations through. The counter can be saved and given back as the start.
 */
public class IterationLimiter {
	private final double limit;
	private double current;
	public IterationLimiter(double limit, double start){
		this.limit = limit;
		this.current = start;
	}
	/**
	 * Counts one iteration; true once the counter reaches the limit, which then starts over.
	 */
	public boolean nextIteration(){
		current++;
		if(current >= limit){
			current %= limit;
			return true;
		}
		return false;
	}
	public double getCurrentIterationNumber(){
		return current;
	}
}
