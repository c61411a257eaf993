// Stand-in for Minecraft 1.8.9's net.minecraft.command.ICommandSender: whoever runs a command
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public interface ICommandSender {
	/** getName */
	String func_70005_c_();

	/** getDisplayName */
	IChatComponent func_145748_c_();

	/** addChatMessage */
	void func_145747_a(IChatComponent component);

	/** canCommandSenderUseCommand(permission level, command name) */
	boolean func_70003_b(int permLevel, String commandName);

	/** getPosition */
	BlockPos func_180425_c();

	/** getPositionVector */
	Vec3 func_174791_d();

	/** getEntityWorld */
	World func_130014_f_();

	/** getCommandSenderEntity */
	Entity func_174793_f();

	/** sendCommandFeedback */
	boolean func_174792_t_();
}
