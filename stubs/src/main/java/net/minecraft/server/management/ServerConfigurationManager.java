// Stand-in for Minecraft 1.8.9's net.minecraft.server.management.ServerConfigurationManager: the players on the server and the op list that decides who may run commands
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.storage.IPlayerFileData;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class ServerConfigurationManager {
	private final MinecraftServer mcServer;
	/** playerEntityList */
	protected final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
	/** uuidToPlayerMap */
	protected final Map<UUID, EntityPlayerMP> field_177454_f = new HashMap<UUID, EntityPlayerMP>();
	/**
	 * Ops are lowercase names only in this stub, unlike the game, which keeps a list of profiles
	 * with ids and permission levels.
	 */
	private final Set<String> ops = new LinkedHashSet<String>();
	private IPlayerFileData playerNBTManagerObj;
	/** maxPlayers */
	protected int field_72405_c = 8;
	private int viewDistance = 10;
	private WorldSettings.GameType gameType;
	private boolean commandsAllowedForAll;

	public ServerConfigurationManager(MinecraftServer server) {
		this.mcServer = server;
	}

	/** initializeConnectionToPlayer (network manager and handler may be null) */
	public void func_72355_a(NetworkManager netManager, EntityPlayerMP player, NetHandlerPlayServer handler) {
		NBTTagCompound saved = this.func_72380_a(player);
		WorldServer world = this.mcServer.func_71218_a(player.field_71093_bK);
		if (world == null || world.field_73011_w.func_177502_q() != player.field_71093_bK) {
			player.field_71093_bK = 0;
			world = this.mcServer.func_71218_a(0);
		}
		player.field_70170_p = world;
		player.field_71134_c.func_73080_a(world);
		this.func_72381_a(player, null, world);
		// The handler is only stored here, unlike the game's version, which also sends the login,
		// position and player-list packets.
		if (handler != null) player.field_71135_a = handler;
		if (saved == null) {
			BlockPos spawn = world.func_175672_r(world.func_175694_M());
			player.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
		}
		this.func_72377_c(player);
		this.func_148539_a(new ChatComponentTranslation("multiplayer.player.joined", player.func_145748_c_()));
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
	}

	/** setPlayerGameTypeBasedOnOther */
	private void func_72381_a(EntityPlayerMP target, EntityPlayerMP source, WorldServer world) {
		if (source != null) target.field_71134_c.func_73076_a(source.field_71134_c.func_73081_b());
		else if (this.gameType != null) target.field_71134_c.func_73076_a(this.gameType);
		target.field_71134_c.func_73077_b(world.func_72912_H().func_76077_q());
	}

	/** playerLoggedIn: into the list and the world */
	public void func_72377_c(EntityPlayerMP player) {
		this.field_72404_b.add(player);
		this.field_177454_f.put(player.func_110124_au(), player);
		WorldServer world = this.mcServer.func_71218_a(player.field_71093_bK);
		// Only the entity is added to the world here, unlike the game, which also announces the
		// player to every client and adds them to chunk tracking.
		world.func_72838_d(player);
	}

	/** playerLoggedOut */
	public void func_72367_e(EntityPlayerMP player) {
		FMLCommonHandler.instance().firePlayerLoggedOut(player);
		this.func_72391_b(player);
		WorldServer world = (WorldServer) player.field_70170_p;
		world.func_72973_f(player);
		this.field_72404_b.remove(player);
		EntityPlayerMP mapped = this.field_177454_f.get(player.func_110124_au());
		if (mapped == player) this.field_177454_f.remove(player.func_110124_au());
	}

	/** transferPlayerToDimension: what a portal does */
	public void func_72356_a(EntityPlayerMP player, int dimension) {
		int from = player.field_71093_bK;
		WorldServer to = this.mcServer.func_71218_a(dimension);
		// Coordinates are kept as they are in this stub, unlike the game, which places the player
		// through a teleporter and sends a respawn packet.
		player.field_70170_p.func_72973_f(player);
		player.field_70128_L = false;
		player.field_71093_bK = dimension;
		player.field_70170_p = to;
		player.field_71134_c.func_73080_a(to);
		to.func_72838_d(player);
		FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player, from, dimension);
	}

	/** createPlayerForUser: disconnects any player with the same id, then makes the new one in the overworld */
	public EntityPlayerMP func_148545_a(GameProfile profile) {
		UUID uuid = EntityPlayer.func_146094_a(profile);
		List<EntityPlayerMP> same = new ArrayList<EntityPlayerMP>();
		for (EntityPlayerMP p : this.field_72404_b) if (p.func_110124_au().equals(uuid)) same.add(p);
		EntityPlayerMP mapped = this.field_177454_f.get(profile.getId());
		if (mapped != null && !same.contains(mapped)) same.add(mapped);
		for (EntityPlayerMP p : same) {
			if (p.field_71135_a != null) p.field_71135_a.func_147360_c("You logged in from another location");
			else this.func_72367_e(p);
		}
		WorldServer world = this.mcServer.func_71218_a(0);
		ItemInWorldManager manager = this.mcServer.func_71242_L() ? new net.minecraft.world.demo.DemoWorldManager(world) : new ItemInWorldManager(world);
		return new EntityPlayerMP(this.mcServer, world, profile, manager);
	}

	/** readPlayerDataFromFile: the host's data from level.dat, else the player's own file */
	public NBTTagCompound func_72380_a(EntityPlayerMP player) {
		NBTTagCompound host = this.mcServer.field_71305_c == null || this.mcServer.field_71305_c.length == 0 ? null : this.mcServer.field_71305_c[0].func_72912_H().func_76072_h();
		if (player.func_70005_c_().equals(this.mcServer.func_71214_G()) && host != null) {
			player.func_70020_e(host);
			return host;
		}
		return this.playerNBTManagerObj == null ? null : this.playerNBTManagerObj.func_75752_b(player);
	}

	/** writePlayerData */
	protected void func_72391_b(EntityPlayerMP player) {
		if (this.playerNBTManagerObj != null) this.playerNBTManagerObj.func_75753_a(player);
	}

	/** saveAllPlayerData */
	public void func_72389_g() {
		for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(this.field_72404_b)) this.func_72391_b(p);
	}

	/** getHostPlayerData (kept in level.dat) */
	public NBTTagCompound func_72378_q() {
		return null;
	}

	/** setPlayerManager: the worlds players live in; player files are kept in the overworld's save */
	public void func_72364_a(WorldServer[] worlds) {
		this.playerNBTManagerObj = worlds[0].func_72860_G().func_75756_e();
	}

	/** onTick */
	public void func_72374_b() {
	}

	/** sendChatMsg: to every player (and the server log) */
	public void func_148539_a(IChatComponent component) {
		System.out.println(component.func_150260_c());
		for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(this.field_72404_b)) p.func_145747_a(component);
	}

	/** removeAllPlayers */
	public void func_72392_r() {
		for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(this.field_72404_b)) {
			if (p.field_71135_a != null) p.field_71135_a.func_147360_c("Server closed");
			else this.func_72367_e(p);
		}
	}

	/** canSendCommands: ops, the owner of a single-player game with cheats, or everyone when allowed */
	public boolean func_152596_g(GameProfile profile) {
		if (this.ops.contains(profile.getName().toLowerCase())) return true;
		if (this.commandsAllowedForAll) return true;
		WorldServer w = this.mcServer.func_71218_a(0);
		return this.mcServer.func_71264_H() && profile.getName().equals(this.mcServer.func_71214_G()) && w != null && w.func_72912_H().func_76086_u();
	}

	/** addOp */
	public void func_152605_a(GameProfile profile) {
		this.ops.add(profile.getName().toLowerCase());
	}

	/** removeOp */
	public void func_152610_b(GameProfile profile) {
		this.ops.remove(profile.getName().toLowerCase());
	}

	/** getOppedPlayerNames */
	public String[] func_152606_n() {
		return this.ops.toArray(new String[this.ops.size()]);
	}

	/** getPlayerByUsername */
	public EntityPlayerMP func_152612_a(String name) {
		for (EntityPlayerMP p : this.field_72404_b) if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
		return null;
	}

	/** getMaxPlayers */
	public int func_72352_l() {
		return this.field_72405_c;
	}

	/** getViewDistance */
	public int func_72395_o() {
		return this.viewDistance;
	}

	/** setViewDistance */
	public void func_152611_a(int distance) {
		this.viewDistance = distance;
	}

	/** getServerInstance */
	public MinecraftServer func_72365_p() {
		return this.mcServer;
	}
}
