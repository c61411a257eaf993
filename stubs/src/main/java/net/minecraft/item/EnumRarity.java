// Stand-in for Minecraft 1.8.9's net.minecraft.item.EnumRarity: how rare an item is shown.
package net.minecraft.item;

public enum EnumRarity {
	COMMON, UNCOMMON, RARE, EPIC;
}
