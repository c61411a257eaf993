// Stand-in for Minecraft 1.8.9's net.minecraft.client.entity.AbstractClientPlayer: a player as the
// client sees it; keeps its game mode and gives its skin (the default one: skins are not downloaded).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;

public abstract class AbstractClientPlayer extends EntityPlayer {
	private static final ResourceLocation defaultSkin = new ResourceLocation("textures/entity/steve.png");
	private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;

	public AbstractClientPlayer(World worldIn, GameProfile playerProfile) {
		super(worldIn, playerProfile);
	}

	/** isSpectator */
	public boolean func_175149_v() {
		return this.gameType == WorldSettings.GameType.SPECTATOR;
	}

	/** The game mode the server gave this player. */
	public WorldSettings.GameType getGameType() {
		return this.gameType;
	}

	public void setGameType(WorldSettings.GameType type) {
		this.gameType = type;
	}

	/** hasSkin */
	public boolean func_152122_n() {
		return false;
	}

	/** getLocationSkin */
	public ResourceLocation func_110306_p() {
		return defaultSkin;
	}
}
