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

	/** getMaxStackSize */
	public int func_77976_d() {
		return item.func_77639_j();
	}

	/** getItemDamage */
	public int func_77960_j() {
		return itemDamage;
	}

	/** getMetadata */
	public int func_77952_i() {
		return itemDamage;
	}

	/** setItemDamage */
	public void func_77964_b(int damage) {
		this.itemDamage = Math.max(0, damage);
	}

	/** getTagCompound */
	public NBTTagCompound func_77978_p() {
		return stackTagCompound;
	}

	/** setTagCompound */
	public void func_77982_d(NBTTagCompound nbt) {
		this.stackTagCompound = nbt;
	}

	/** hasTagCompound */
	public boolean func_77942_o() {
		return stackTagCompound != null;
	}

	/** isItemEnchanted */
	public boolean func_77948_v() {
		return stackTagCompound != null && stackTagCompound.func_150297_b("ench", 9);
	}

	/** copy */
	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
		if (stackTagCompound != null) copy.stackTagCompound = (NBTTagCompound) stackTagCompound.func_74737_b();
		return copy;
	}

	/** getUnlocalizedName */
	public String func_77977_a() {
		return item.func_77667_c(this);
	}

	/** getDisplayName */
	public String func_82833_r() {
		return item.func_77653_i(this);
	}

	/** getRarity */
	public EnumRarity func_77953_t() {
		return item.func_77613_e(this);
	}

	@Override
	public String toString() {
		return field_77994_a + "x" + item + "@" + itemDamage;
	}
}
