// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.InventoryPlayer: a player's 36 slots
// and 4 armour slots (0 feet .. 3 head).
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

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

	/** getCurrentItem */
	public ItemStack func_70448_g() {
		return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.field_70462_a[this.field_70461_c] : null;
	}

	/** getFirstEmptyStack */
	public int func_70447_i() {
		for (int i = 0; i < this.field_70462_a.length; ++i) if (this.field_70462_a[i] == null) return i;
		return -1;
	}

	/** addItemStackToInventory: into the first empty slot */
	public boolean func_70441_a(ItemStack stack) {
		if (stack == null || stack.field_77994_a == 0) return false;
		int slot = this.func_70447_i();
		if (slot < 0) return false;
		this.field_70462_a[slot] = stack.func_77946_l();
		stack.field_77994_a = 0;
		return true;
	}

	/** getSizeInventory */
	public int func_70302_i_() {
		return this.field_70462_a.length + 4;
	}

	/** getStackInSlot */
	public ItemStack func_70301_a(int index) {
		return index < this.field_70462_a.length ? this.field_70462_a[index] : this.field_70460_b[index - this.field_70462_a.length];
	}

	/** setInventorySlotContents */
	public void func_70299_a(int index, ItemStack stack) {
		if (index < this.field_70462_a.length) this.field_70462_a[index] = stack;
		else this.field_70460_b[index - this.field_70462_a.length] = stack;
	}

	/** armorItemInSlot */
	public ItemStack func_70440_f(int slot) {
		return this.field_70460_b[slot];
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
