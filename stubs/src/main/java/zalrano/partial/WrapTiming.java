// Stand-in for PML's WrapTiming: where a hook sits in the chain around a hooked method.
package zalrano.partial;

/** Hooks run in this order; inside one timing in registration order. */
public enum WrapTiming {
	Early, Mid, Late, Replacement
}
