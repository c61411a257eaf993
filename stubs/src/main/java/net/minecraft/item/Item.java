// Stand-in for Minecraft 1.8.9's net.minecraft.item.Item: an item type, its registry and the right-click behaviour
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
	/** itemRegistry */
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();

	protected int field_77777_bU = 64;   // maxStackSize
	private CreativeTabs tabToDisplayOn;
	private String unlocalizedName;

	public Item() {
	}

	/** getItemById */
	public static Item func_150899_d(int id) {
		return field_150901_e.func_148754_a(id);
	}

	/** getByNameOrId */
	public static Item func_111206_d(String name) {
		Item item = field_150901_e.func_82594_a(new ResourceLocation(name));
		if (item == null) {
			try {
				return func_150899_d(Integer.parseInt(name));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return item;
	}

	/** registerItem */
	protected static void func_179217_a(int id, String name, Item item) {
		field_150901_e.func_177775_a(id, new ResourceLocation(name), item);
		// The real registration only adds to the registry; it does not fill in a missing
		// unlocalized name.
		if (item.unlocalizedName == null) item.func_77655_b(name);
	}

	private static boolean registered;

	/** registerItems: the vanilla items this stand-in knows */
	public static synchronized void func_150900_l() {
		if (registered) return;
		registered = true;
		// Just these sixteen items exist here, all as plain Item or ItemArmor; the real method
		// registers every vanilla item, the snowball and others with their own subclasses.
		func_179217_a(263, "coal", new Item().func_77637_a(CreativeTabs.field_78035_l));
		func_179217_a(265, "iron_ingot", new Item().func_77637_a(CreativeTabs.field_78035_l));
		func_179217_a(266, "gold_ingot", new Item().func_77637_a(CreativeTabs.field_78035_l));
		func_179217_a(280, "stick", new Item().func_77637_a(CreativeTabs.field_78035_l));
		func_179217_a(295, "wheat_seeds", new Item().func_77637_a(CreativeTabs.field_78035_l));
		func_179217_a(296, "wheat", new Item().func_77637_a(CreativeTabs.field_78035_l));
		func_179217_a(298, "leather_helmet", new ItemArmor(0));
		func_179217_a(299, "leather_chestplate", new ItemArmor(1));
		func_179217_a(300, "leather_leggings", new ItemArmor(2));
		func_179217_a(301, "leather_boots", new ItemArmor(3));
		func_179217_a(331, "redstone", new Item().func_77637_a(CreativeTabs.field_78035_l));
		func_179217_a(332, "snowball", new Item().func_77625_d(16).func_77637_a(CreativeTabs.field_78026_f));
		func_179217_a(345, "compass", new Item().func_77637_a(CreativeTabs.field_78040_i));
		func_179217_a(347, "clock", new Item().func_77637_a(CreativeTabs.field_78040_i));
		func_179217_a(391, "carrot", new Item().func_77637_a(CreativeTabs.field_78035_l));
		func_179217_a(392, "potato", new Item().func_77637_a(CreativeTabs.field_78035_l));
	}

	/** setMaxStackSize */
	public Item func_77625_d(int size) {
		this.field_77777_bU = size;
		return this;
	}

	/** setCreativeTab */
	public Item func_77637_a(CreativeTabs tab) {
		this.tabToDisplayOn = tab;
		return this;
	}

	/** setUnlocalizedName */
	public Item func_77655_b(String name) {
		this.unlocalizedName = name;
		return this;
	}

	/** onItemRightClick */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		return stack;
	}

	@Override
	public String toString() {
		ResourceLocation name = field_150901_e.func_177774_c(this);
		return "Item{" + (name == null ? unlocalizedName : name) + "}";
	}
}
