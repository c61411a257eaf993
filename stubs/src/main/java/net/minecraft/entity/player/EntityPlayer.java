// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.EntityPlayer: a player
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
	/** inventory */
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	private final GameProfile gameProfile;

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
		this.field_96093_i = func_146094_a(profile);
		this.gameProfile = profile;
		this.field_70130_N = 0.6F;
		this.field_70131_O = 1.8F;
		if (world != null) {
			net.minecraft.util.BlockPos spawn = world.func_175694_M();
			this.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o() + 1, spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
		}
	}

	/** getUUID: the profile's id, or the offline id made from the name */
	public static UUID func_146094_a(GameProfile profile) {
		UUID id = profile.getId();
		if (id == null) id = func_175147_b(profile.getName());
		return id;
	}

	/** getOfflineUUID */
	public static UUID func_175147_b(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** getGameProfile */
	public GameProfile func_146103_bH() {
		return this.gameProfile;
	}

	@Override
	public String func_70005_c_() {
		return this.gameProfile.getName();
	}

	@Override
	public IChatComponent func_145748_c_() {
		return new ChatComponentText(this.func_70005_c_());
	}

	@Override
	public float func_70047_e() {
		return 1.62F;
	}

	@Override
	public int func_70658_aO() {
		int total = 0;
		for (ItemStack stack : this.field_71071_by.field_70460_b) {
			if (stack != null && stack.func_77973_b() instanceof ItemArmor) total += ((ItemArmor) stack.func_77973_b()).field_77879_b;
		}
		return total;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.func_180431_b(source)) return false;
		if (this.field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
		// Unlike the real player, the amount is not scaled by difficulty.
		return super.func_70097_a(source, amount);
	}

	/**
	 * This empty body skips the real living update, which also picks up nearby items.
	 */
	@Override
	public void func_70636_d() {
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
		super.func_70014_b(nbt);
		// Only the inventory, selected slot and abilities are written; the real player also saves
		// experience, score, food and ender chest items.
		nbt.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new NBTTagList()));
		nbt.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		this.field_71075_bZ.func_75091_a(nbt);
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
		super.func_70037_a(nbt);
		this.field_96093_i = func_146094_a(this.gameProfile);
		this.field_71071_by.func_70443_b(nbt.func_150295_c("Inventory", 10));
		this.field_71071_by.field_70461_c = nbt.func_74762_e("SelectedItemSlot");
		this.field_71075_bZ.func_75095_b(nbt);
	}
}
