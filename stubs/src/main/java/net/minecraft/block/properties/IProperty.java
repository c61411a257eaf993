// Stand-in for Minecraft 1.8.9's net.minecraft.block.properties.IProperty: one property of a block state.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
	/** getName */
	String func_177701_a();

	/** getAllowedValues */
	Collection<T> func_177700_c();

	/** getName(value) */
	String func_177702_a(T value);
}
