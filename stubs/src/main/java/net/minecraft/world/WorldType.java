// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldType: the kind of terrain a world has.
package net.minecraft.world;

public class WorldType {
	/** worldTypes */
	public static final WorldType[] field_77139_a = new WorldType[16];
	/** DEFAULT */
	public static final WorldType field_77137_b = new WorldType(0, "default");
	/** DEBUG_WORLD */
	public static final WorldType field_180272_g = new WorldType(5, "debug_all_block_states");

	private final int id;
	private final String name;

	private WorldType(int id, String name) {
		this.id = id;
		this.name = name;
		field_77139_a[id] = this;
	}

	/** getWorldTypeName */
	public String func_77127_a() {
		return name;
	}

	/** parseWorldType */
	public static WorldType func_77130_a(String name) {
		for (WorldType t : field_77139_a) if (t != null && t.name.equalsIgnoreCase(name)) return t;
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
