// Stand-in for Minecraft 1.8.9's net.minecraft.server.management.ItemInWorldManager: a player's game mode and item use in the world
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

}
