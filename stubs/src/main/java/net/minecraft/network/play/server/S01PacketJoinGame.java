// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.server.S01PacketJoinGame: the client's
// player has joined; names its entity id, game mode, dimension, difficulty and world type.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class S01PacketJoinGame implements Packet<INetHandlerPlayClient> {
	private final int entityId;
	private final boolean hardcoreMode;
	private final WorldSettings.GameType gameType;
	private final int dimension;
	private final EnumDifficulty difficulty;
	private final WorldType worldType;

	/**
	 * maxPlayersIn and reducedDebugInfoIn are dropped, unlike Minecraft's packet, which keeps both
	 * and has getters for them.
	 */
	public S01PacketJoinGame(int entityIdIn, WorldSettings.GameType gameTypeIn, boolean hardcoreModeIn, int dimensionIn, EnumDifficulty difficultyIn, int maxPlayersIn, WorldType worldTypeIn, boolean reducedDebugInfoIn) {
		this.entityId = entityIdIn;
		this.dimension = dimensionIn;
		this.difficulty = difficultyIn;
		this.gameType = gameTypeIn;
		this.hardcoreMode = hardcoreModeIn;
		this.worldType = worldTypeIn;
	}

	public void func_148833_a(INetHandlerPlayClient handler) {
		handler.func_147282_a(this);
	}

	/** getEntityId */
	public int func_149197_c() {
		return this.entityId;
	}

	/** isHardcoreMode */
	public boolean func_149195_d() {
		return this.hardcoreMode;
	}

	/** getGameType */
	public WorldSettings.GameType func_149198_e() {
		return this.gameType;
	}

	/** getDimension */
	public int func_149194_f() {
		return this.dimension;
	}

	/** getDifficulty */
	public EnumDifficulty func_149192_g() {
		return this.difficulty;
	}

	/** getWorldType */
	public WorldType func_149196_i() {
		return this.worldType;
	}

}
