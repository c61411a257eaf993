// Stand-in for Minecraft 1.8.9's net.minecraft.init.Items: the registered vanilla items.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.ResourceLocation;

public class Items {
	static {
		// Runs the registration if needed; the real class throws when Bootstrap has not yet run.
		Bootstrap.func_151354_b();
	}

	public static final Item field_151042_j = get("iron_ingot");
	public static final Item field_151043_k = get("gold_ingot");
	public static final Item field_151014_N = get("wheat_seeds");
	public static final Item field_151015_O = get("wheat");
	public static final ItemArmor field_151024_Q = (ItemArmor) get("leather_helmet");
	public static final ItemArmor field_151027_R = (ItemArmor) get("leather_chestplate");
	public static final ItemArmor field_151026_S = (ItemArmor) get("leather_leggings");
	public static final ItemArmor field_151021_T = (ItemArmor) get("leather_boots");
	public static final Item field_151137_ax = get("redstone");
	public static final Item field_151172_bF = get("carrot");
	public static final Item field_151174_bG = get("potato");

	private static Item get(String name) {
		Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(name));
		if (item == null) throw new IllegalStateException("Invalid Item requested: " + name);
		return item;
	}
}
