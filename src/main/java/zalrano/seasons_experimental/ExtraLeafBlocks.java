/*
 * Declares an empty class with no members or behavior.
 */
package zalrano.seasons_experimental;

public class ExtraLeafBlocks{
}
