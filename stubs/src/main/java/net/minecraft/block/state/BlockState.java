// Stand-in for Minecraft 1.8.9's net.minecraft.block.state.BlockState: every valid state of a block
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BlockState {
	private final Block block;
	private final ImmutableList<IProperty> properties;
	private final ImmutableList<IBlockState> validStates;
	private final Map<Map<IProperty, Comparable>, StateImplementation> table = new HashMap<Map<IProperty, Comparable>, StateImplementation>();

	public BlockState(Block block, IProperty... properties) {
		this.block = block;
		// Properties keep the order given, where Minecraft sorts them by name, so toString output
		// and the order of valid states can differ.
		this.properties = ImmutableList.copyOf(Arrays.asList(properties));
		List<Map<IProperty, Comparable>> combos = new ArrayList<Map<IProperty, Comparable>>();
		combos.add(new LinkedHashMap<IProperty, Comparable>());
		for (IProperty p : properties) {
			List<Map<IProperty, Comparable>> next = new ArrayList<Map<IProperty, Comparable>>();
			for (Map<IProperty, Comparable> m : combos) {
				for (Object v : p.func_177700_c()) {
					Map<IProperty, Comparable> n = new LinkedHashMap<IProperty, Comparable>(m);
					n.put(p, (Comparable) v);
					next.add(n);
				}
			}
			combos = next;
		}
		List<IBlockState> states = new ArrayList<IBlockState>();
		for (Map<IProperty, Comparable> m : combos) {
			StateImplementation s = new StateImplementation(block, ImmutableMap.copyOf(m));
			table.put(s.func_177228_b(), s);
			states.add(s);
		}
		this.validStates = ImmutableList.copyOf(states);
	}

	/** getBaseState */
	public IBlockState func_177621_b() {
		return validStates.get(0);
	}

	/** One state of the block. */
	public class StateImplementation extends BlockStateBase {
		private final Block block;
		private final ImmutableMap<IProperty, Comparable> properties;

		private StateImplementation(Block block, ImmutableMap<IProperty, Comparable> properties) {
			this.block = block;
			this.properties = properties;
		}

		@Override
		public Comparable func_177229_b(IProperty property) {
			if (!properties.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
			return properties.get(property);
		}

		@Override
		public IBlockState func_177226_a(IProperty property, Comparable value) {
			if (!properties.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
			if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + Block.field_149771_c.func_177774_c(block) + ", it is not an allowed value");
			if (properties.get(property).equals(value)) return this;
			Map<IProperty, Comparable> m = new LinkedHashMap<IProperty, Comparable>(properties);
			m.put(property, value);
			// Looks the target state up by its whole property map on each call, where Minecraft
			// fills a per-state neighbour table once.
			return table.get(ImmutableMap.copyOf(m));
		}

		@Override
		public ImmutableMap<IProperty, Comparable> func_177228_b() {
			return properties;
		}

		@Override
		public Block func_177230_c() {
			return block;
		}
	}
}
