// Stand-in for Minecraft 1.8.9's net.minecraft.client.entity.EntityPlayerSP: the local player. Its
// movement input is read each update; chat it gets is printed to standard output; what it types goes
// to the server.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
	/** sendQueue */
	public final NetHandlerPlayClient field_71174_a;
	/** movementInput */
	public MovementInput field_71158_b;
	/** mc */
	protected Minecraft field_71159_c;

	public EntityPlayerSP(Minecraft mcIn, World worldIn, NetHandlerPlayClient netHandler) {
		super(worldIn, netHandler != null ? netHandler.func_175105_e() : mcIn.func_110432_I().func_148256_e());
		this.field_71174_a = netHandler;
		this.field_71159_c = mcIn;
		this.field_71158_b = new MovementInput();
	}

	/** Prints a chat line the client shows, as the game's log does. */
	public static void printChat(IChatComponent chatComponent) {
		System.out.println("[CHAT] " + chatComponent.func_150260_c());
	}

	/** addChatMessage: shown in the chat (printed to standard output). */
	public void func_145747_a(IChatComponent chatComponent) {
		printChat(chatComponent);
	}

	/** addChatComponentMessage */
	public void func_146105_b(IChatComponent chatComponent) {
		printChat(chatComponent);
	}

	/** sendChatMessage: a line (or "/command") the player types, sent to the server. */
	public void func_71165_d(String message) {
		if (this.field_71174_a != null) {
			this.field_71174_a.func_147297_a(new C01PacketChatMessage(message));
		}
	}

	/** onUpdate: reads the movement input, then updates as a player. */
	public void func_70071_h_() {
		if (this.field_71158_b != null) {
			this.field_71158_b.func_78898_a();
		}
		super.func_70071_h_();
	}

	/** isUser */
	public boolean func_175144_cb() {
		return true;
	}

	/** canCommandSenderUseCommand: the local player may use every command of its own client. */
	public boolean func_70003_b(int permLevel, String commandName) {
		return permLevel <= 0;
	}
}
