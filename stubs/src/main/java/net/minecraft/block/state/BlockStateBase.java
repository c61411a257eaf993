// Stand-in for Minecraft 1.8.9's net.minecraft.block.state.BlockStateBase: shared state behaviour.
package net.minecraft.block.state;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.block.properties.IProperty;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BlockStateBase implements IBlockState {
	@Override
	public IBlockState func_177231_a(IProperty property) {
		Comparable current = func_177229_b(property);
		Iterator it = property.func_177700_c().iterator();
		Object first = null;
		while (it.hasNext()) {
			Object v = it.next();
			if (first == null) first = v;
			if (v.equals(current)) return func_177226_a(property, (Comparable) (it.hasNext() ? it.next() : first));
		}
		// A current value outside the allowed values leaves the state as it is; Minecraft's cycle
		// throws NoSuchElementException there.
		return this;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(net.minecraft.block.Block.field_149771_c.func_177774_c(func_177230_c())));
		if (!func_177228_b().isEmpty()) {
			sb.append('[');
			boolean first = true;
			for (Map.Entry<IProperty, Comparable> e : func_177228_b().entrySet()) {
				if (!first) sb.append(',');
				first = false;
				sb.append(e.getKey().func_177701_a()).append('=').append(e.getKey().func_177702_a(e.getValue()));
			}
			sb.append(']');
		}
		return sb.toString();
	}
}
