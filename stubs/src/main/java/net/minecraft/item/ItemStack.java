// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemStack: an item with count, damage and NBT.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public final class ItemStack {
	/** stackSize */
	public int field_77994_a;
	private Item item;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int amount) {
		this(item, amount, 0);
	}

	public ItemStack(Item item, int amount, int damage) {
		this.item = item;
		this.field_77994_a = amount;
		this.itemDamage = Math.max(0, damage);
	}

	private ItemStack() {
	}

	/** loadItemStackFromNBT */
	public static ItemStack func_77949_a(NBTTagCompound nbt) {
		ItemStack stack = new ItemStack();
		stack.func_77963_c(nbt);
		return stack.item != null ? stack : null;
	}

	/** writeToNBT */
	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		ResourceLocation name = Item.field_150901_e.func_177774_c(item);
		nbt.func_74778_a("id", name == null ? "" : name.toString());
		nbt.func_74774_a("Count", (byte) field_77994_a);
		nbt.func_74777_a("Damage", (short) itemDamage);
		if (stackTagCompound != null) nbt.func_74782_a("tag", stackTagCompound);
		return nbt;
	}

	/** readFromNBT */
	public void func_77963_c(NBTTagCompound nbt) {
		if (nbt.func_150297_b("id", 8)) this.item = Item.func_111206_d(nbt.func_74779_i("id"));
		else this.item = Item.func_150899_d(nbt.func_74765_d("id"));
		this.field_77994_a = nbt.func_74771_c("Count");
		this.itemDamage = Math.max(0, nbt.func_74765_d("Damage"));
		if (nbt.func_150297_b("tag", 10)) this.stackTagCompound = nbt.func_74775_l("tag");
	}

	/** getItem */
	public Item func_77973_b() {
		return item;
	}

	/** useItemRightClick */
	public ItemStack func_77957_a(World world, EntityPlayer player) {
		return this.func_77973_b().func_77659_a(this, world, player);
	}

	@Override
	public String toString() {
		// The item part is Item.toString here, its registry name in braces; the real stack prints
		// the item's unlocalized name.
		return field_77994_a + "x" + item + "@" + itemDamage;
	}
}
