// Stand-in for Forge 1.8.9's net.minecraftforge.common.BiomeDictionary: climate and terrain types per biome, guessed when a biome has none registered.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;

import zalrano.partial.hook.Hooks;

public class BiomeDictionary {
	public enum Type {
		HOT, COLD, SPARSE, DENSE, WET, DRY,
		SAVANNA, CONIFEROUS, JUNGLE, SPOOKY, DEAD, LUSH,
		NETHER, END, MUSHROOM, MAGICAL,
		OCEAN, RIVER,
		/** Any water biome. */
		WATER(OCEAN, RIVER),
		MESA, FOREST, PLAINS, MOUNTAIN, HILLS, SWAMP, SANDY, SNOWY, WASTELAND, BEACH,
		/** Hot, dry sand. */
		DESERT(SANDY, HOT, DRY),
		/** Snow-covered and cold. */
		FROZEN(SNOWY, COLD);

		/** Types that this type includes. */
		private final List<Type> subTags;

		private Type(Type... subTags) {
			this.subTags = Collections.unmodifiableList(new ArrayList<Type>(Arrays.asList(subTags)));
		}

		/** True if this type is the given type or includes it. */
		public boolean hasSubTag(Type tag) {
			if (this == tag)
				return true;
			for (Type sub : subTags) {
				if (sub.hasSubTag(tag))
					return true;
			}
			return false;
		}
	}

	private static final Map<BiomeGenBase, Set<Type>> biomeTypes = new IdentityHashMap<BiomeGenBase, Set<Type>>();

	public static synchronized boolean registerBiomeType(BiomeGenBase biome, Type... types) {
		if (biome == null)
			return false;
		Set<Type> set = biomeTypes.get(biome);
		if (set == null) {
			set = new LinkedHashSet<Type>();
			biomeTypes.put(biome, set);
		}
		set.addAll(Arrays.asList(types));
		return true;
	}

	/** The biome's types; a biome with none registered gets them guessed (and registered) first. */
	public static Type[] getTypesForBiome(BiomeGenBase biome) {
		synchronized (BiomeDictionary.class) {
			Set<Type> set = biomeTypes.get(biome);
			if (set != null)
				return set.toArray(new Type[set.size()]);
		}
		makeBestGuess(biome);
		synchronized (BiomeDictionary.class) {
			Set<Type> set = biomeTypes.get(biome);
			return set == null ? new Type[0] : set.toArray(new Type[set.size()]);
		}
	}

	public static boolean isBiomeOfType(BiomeGenBase biome, Type type) {
		for (Type t : getTypesForBiome(biome)) {
			if (t.hasSubTag(type))
				return true;
		}
		return false;
	}

	/** Registers types for a biome from its temperature, rainfall and weather. */
	public static void makeBestGuess(final BiomeGenBase biome) {
		Hooks.run(null, "net.minecraftforge.common.BiomeDictionary", "makeBestGuess", "(Lnet/minecraft/world/biome/BiomeGenBase;)V", () -> {
			List<Type> guess = new ArrayList<Type>();
			float temperature = biome.func_180626_a(new BlockPos(0, 64, 0));
			float rainfall = biome.field_76751_G;
			if (biome.getEnableSnow() || temperature < 0.2F) {
				guess.add(Type.FROZEN);
			} else if (temperature > 1.0F) {
				guess.add(Type.HOT);
			}
			if (rainfall > 0.85F) {
				guess.add(Type.WET);
			} else if (rainfall < 0.15F || !biome.func_76738_d() && !biome.getEnableSnow()) {
				guess.add(Type.DRY);
			}
			if (temperature > 1.0F && rainfall < 0.15F) {
				guess.add(rainfall <= 0.0F && temperature >= 2.0F ? Type.WASTELAND : Type.SANDY);
			}
			if (guess.isEmpty()) {
				guess.add(Type.PLAINS);
			}
			registerBiomeType(biome, guess.toArray(new Type[guess.size()]));
			return null;
		}, biome);
	}

	/** Forgets every registration (a new start in the same process). */
	public static synchronized void reset() {
		biomeTypes.clear();
	}
}
