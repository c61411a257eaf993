// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.INetHandlerPlayClient: the client's
// handler of the packets it gets while playing.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.server.S01PacketJoinGame;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S21PacketChunkData;
import net.minecraft.network.play.server.S2BPacketChangeGameState;
import net.minecraft.network.play.server.S40PacketDisconnect;

/**
 * Declares only seven of Minecraft's play-client handlers, so a class implementing this need not
 * handle any others.
 */
public interface INetHandlerPlayClient extends INetHandler {
	/** handleJoinGame */
	void func_147282_a(S01PacketJoinGame packet);

	/** handleChat */
	void func_147251_a(S02PacketChat packet);

	/** handleTimeUpdate */
	void func_147285_a(S03PacketTimeUpdate packet);

	/** handlePlayerPosLook */
	void func_147258_a(S08PacketPlayerPosLook packet);

	/** handleChunkData */
	void func_147263_a(S21PacketChunkData packet);

	/** handleChangeGameState */
	void func_147252_a(S2BPacketChangeGameState packet);

	/** handleDisconnect */
	void func_147253_a(S40PacketDisconnect packet);
}
