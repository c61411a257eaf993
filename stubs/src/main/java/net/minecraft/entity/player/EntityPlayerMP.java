// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.EntityPlayerMP: a player on the server
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;

public class EntityPlayerMP extends EntityPlayer {
	/** playerNetServerHandler */
	public NetHandlerPlayServer field_71135_a;
	/** mcServer */
	public final MinecraftServer field_71133_b;
	/** theItemInWorldManager */
	public final ItemInWorldManager field_71134_c;
	private Entity spectatingEntity;

	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, ItemInWorldManager interactionManager) {
		super(world, profile);
		interactionManager.field_73090_b = this;
		this.field_71134_c = interactionManager;
		this.field_71133_b = server;
		this.spectatingEntity = this;
	}

	/** The player's tick on the server: no movement of its own (that comes from its client). */
	@Override
	public void func_70071_h_() {
		// The real tick also syncs the open container and sends chunks to the client.
		this.field_71134_c.func_73075_a();
		if (this.field_70172_ad > 0) --this.field_70172_ad;
		if (this.spectatingEntity != this && this.spectatingEntity != null && this.spectatingEntity.field_70128_L) this.func_175399_e(this);
	}

	/** onUpdateEntity: the living update, run when the client reports a move */
	public void func_71127_g() {
		super.func_70071_h_();
	}

	/** setGameType */
	public void func_71033_a(WorldSettings.GameType type) {
		this.field_71134_c.func_73076_a(type);
		if (type == WorldSettings.GameType.SPECTATOR) this.func_70078_a(null);
		else this.func_175399_e(this);
	}

	/** mountEntity */
	public void func_70078_a(Entity entity) {
	}

	/** setSpectatingEntity */
	public void func_175399_e(Entity entity) {
		this.spectatingEntity = entity == null ? this : entity;
	}

	@Override
	public void func_145747_a(IChatComponent component) {
		if (this.field_71135_a != null) {
			this.field_71135_a.func_147359_a(new S02PacketChat(component));
		} else {
			System.out.println("[chat to " + this.func_70005_c_() + "] " + component.func_150260_c());
		}
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		if ("seed".equals(commandName) && !this.field_71133_b.func_71262_S()) return true;
		if ("tell".equals(commandName) || "help".equals(commandName) || "me".equals(commandName) || "trigger".equals(commandName)) return true;
		if (this.field_71133_b.func_71203_ab().func_152596_g(this.func_146103_bH())) {
			// Every op gets the server's level here; the real check prefers the op's own listed
			// level.
			return this.field_71133_b.func_110455_j() >= permLevel;
		}
		return false;
	}

	@Override
	public BlockPos func_180425_c() {
		return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.func_180431_b(source)) return false;
		return super.func_70097_a(source, amount);
	}

	@Override
	public void func_70645_a(DamageSource source) {
		if (this.field_70170_p.func_82736_K().func_82766_b("showDeathMessages")) {
			// The real player takes this message from its combat record and also drops its
			// inventory.
			this.field_71133_b.func_71203_ab().func_148539_a(new ChatComponentTranslation("death.attack." + source.func_76355_l(), this.func_145748_c_()));
		}
	}

}
