// Stand-in for Minecraft 1.8.9's net.minecraft.server.management.ItemInWorldManager: a player's
// game mode and item use in the world.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;

public class ItemInWorldManager {
	/** theWorld */
	public World field_73092_a;
	/** thisPlayerMP */
	public EntityPlayerMP field_73090_b;
	private WorldSettings.GameType gameType = WorldSettings.GameType.NOT_SET;

	public ItemInWorldManager(World world) {
		this.field_73092_a = world;
	}

	/** setGameType */
	public void func_73076_a(WorldSettings.GameType type) {
		this.gameType = type;
		if (this.field_73090_b != null) type.func_77147_a(this.field_73090_b.field_71075_bZ);
	}

	/** getGameType */
	public WorldSettings.GameType func_73081_b() {
		return this.gameType;
	}

	/** survivalOrAdventure */
	public boolean func_180239_c() {
		return this.gameType.func_77144_e();
	}

	/** isCreative */
	public boolean func_73083_d() {
		return this.gameType.func_77145_d();
	}

	/** initializeGameType: keeps a set mode, else takes the given one */
	public void func_73077_b(WorldSettings.GameType type) {
		if (this.gameType == WorldSettings.GameType.NOT_SET) this.gameType = type;
		this.func_73076_a(this.gameType);
	}

	/** updateBlockRemoving */
	public void func_73075_a() {
	}

	/** setWorld */
	public void func_73080_a(net.minecraft.world.WorldServer world) {
		this.field_73092_a = world;
	}

	/** tryUseItem: right-click with the held stack; the returned stack replaces it */
	public boolean func_73085_a(EntityPlayer player, World world, ItemStack stack) {
		if (this.gameType == WorldSettings.GameType.SPECTATOR) return false;
		int size = stack.field_77994_a;
		int damage = stack.func_77960_j();
		ItemStack result = stack.func_77957_a(world, player);
		if (result == stack && result.field_77994_a == size && result.func_77960_j() == damage) return false;
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result;
		if (this.func_73083_d()) {
			result.field_77994_a = size;
		}
		if (result.field_77994_a == 0) player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
		return true;
	}
}
