// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemArmor: a piece of armour for one slot
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;

public class ItemArmor extends Item {
	/** armorType */
	public final int field_77881_a;
	/** damageReduceAmount */
	public final int field_77879_b;

	public ItemArmor(int armorType) {
		this.field_77881_a = armorType;
		this.field_77879_b = armorType == 1 ? 3 : (armorType == 2 ? 2 : 1);
		this.func_77625_d(1);
		this.func_77637_a(CreativeTabs.field_78037_j);
	}
}
