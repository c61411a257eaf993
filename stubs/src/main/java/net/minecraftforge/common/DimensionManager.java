// Stand-in for Forge 1.8.9's net.minecraftforge.common.DimensionManager: the registered dimension ids and their loaded worlds.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.WorldServer;

public class DimensionManager {
	/** dimension id -> provider type id; the overworld, the nether and the end are always there. */
	private static final Map<Integer, Integer> dimensions = new TreeMap<Integer, Integer>();
	private static final Hashtable<Integer, WorldServer> worlds = new Hashtable<Integer, WorldServer>();

	static {
		registerDefaults();
	}

	private static void registerDefaults() {
		dimensions.put(0, 0);
		dimensions.put(-1, -1);
		dimensions.put(1, 1);
	}

	public static synchronized boolean isDimensionRegistered(int dim) {
		return dimensions.containsKey(dim);
	}

	public static synchronized int getProviderType(int dim) {
		Integer type = dimensions.get(dim);
		if (type == null)
			throw new IllegalArgumentException("Could not get provider type for dimension " + dim + ", does not exist");
		return type;
	}

	/** The registered dimension ids, ascending (so -1, 0, 1 by default). */
	public static synchronized Integer[] getStaticDimensionIDs() {
		return dimensions.keySet().toArray(new Integer[dimensions.size()]);
	}

	/** Records the loaded world of a dimension; null removes it. Called as a server world is created and unloaded. */
	public static synchronized void setWorld(int id, WorldServer world) {
		if (world != null)
			worlds.put(id, world);
		else
			worlds.remove(id);
	}

	public static synchronized WorldServer getWorld(int id) {
		return worlds.get(id);
	}

	/** The loaded worlds, ordered by dimension id. */
	public static synchronized WorldServer[] getWorlds() {
		List<WorldServer> list = new ArrayList<WorldServer>(new TreeMap<Integer, WorldServer>(worlds).values());
		return list.toArray(new WorldServer[list.size()]);
	}

	/** Forgets loaded worlds and added dimensions (a new start in the same process). */
	public static synchronized void reset() {
		worlds.clear();
		dimensions.clear();
		registerDefaults();
	}
}
