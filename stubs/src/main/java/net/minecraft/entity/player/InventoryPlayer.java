// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.InventoryPlayer: a player's 36 slots and 4 armour slots
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Unlike the real class, this one does not implement IInventory, so none of the slot access
 * methods that interface brings are here.
 */
public class InventoryPlayer {
	/** mainInventory */
	public ItemStack[] field_70462_a = new ItemStack[36];
	/** armorInventory */
	public ItemStack[] field_70460_b = new ItemStack[4];
	/** currentItem */
	public int field_70461_c;
	/** player */
	public EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player) {
		this.field_70458_d = player;
	}

	/** writeToNBT */
	public NBTTagList func_70442_a(NBTTagList list) {
		for (int i = 0; i < this.field_70462_a.length; ++i) {
			if (this.field_70462_a[i] != null) {
				NBTTagCompound t = new NBTTagCompound();
				t.func_74774_a("Slot", (byte) i);
				this.field_70462_a[i].func_77955_b(t);
				list.func_74742_a(t);
			}
		}
		for (int i = 0; i < this.field_70460_b.length; ++i) {
			if (this.field_70460_b[i] != null) {
				NBTTagCompound t = new NBTTagCompound();
				t.func_74774_a("Slot", (byte) (i + 100));
				this.field_70460_b[i].func_77955_b(t);
				list.func_74742_a(t);
			}
		}
		return list;
	}

	/** readFromNBT */
	public void func_70443_b(NBTTagList list) {
		this.field_70462_a = new ItemStack[36];
		this.field_70460_b = new ItemStack[4];
		for (int i = 0; i < list.func_74745_c(); ++i) {
			NBTTagCompound t = list.func_150305_b(i);
			int slot = t.func_74771_c("Slot") & 255;
			ItemStack stack = ItemStack.func_77949_a(t);
			if (stack == null) continue;
			if (slot < this.field_70462_a.length) this.field_70462_a[slot] = stack;
			if (slot >= 100 && slot < this.field_70460_b.length + 100) this.field_70460_b[slot - 100] = stack;
		}
	}
}
