/*
 * Declares a public class with no fields or methods.
 */
package zalrano.util.texture;

public class TickableLayeredTexture {
}
