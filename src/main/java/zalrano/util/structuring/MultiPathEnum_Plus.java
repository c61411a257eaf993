package zalrano.util.structuring;

/**
 * Which classes along an inheritance path a named class stands for.
 */
public enum MultiPathEnum_Plus{
	/**
	 * The named class and every class that extends or implements it.
	 */
	General,
	/**
	 * The named class only.
	 */
	Direct,
	/**
	 * Only the classes that extend or implement the named class, not the class itself.
	 */
	NonDirect;
}
