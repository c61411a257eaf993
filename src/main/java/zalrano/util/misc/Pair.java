/*
 * Holds two public, mutable values of any two types, set together.
 */
package zalrano.util.misc;

public class Pair<A, B> {
	public A v1;
	public B v2;
	public Pair(A v1, B v2){
		this.v1 = v1;
		this.v2 = v2;
	}
}
