/*
 * Replies with the build's version string, codename and target game version, read from static
 * fields of SeasonVersioning; any sender may run it and it takes no arguments.
 */
package zalrano.seasons.command;

import java.util.LinkedList;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

import zalrano.seasons.SeasonVersioning;
import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class Version extends SubCommand_base{

	protected Version(ICommandHolder holdedBy){
		super(holdedBy,"Version","v");
	}

	@Override
	public String getCommandUsage(ICommandSender sender){
		// The usage is just the command path from getCommandTrack, with no argument syntax.
		return getCommandTrack();
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender){
		return true;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender,String[] args,int argIndex){
		return new LinkedList<String>();
	}

	@Override
	public void processCommand(ICommandSender sender,String[] args,int index){
		sender.func_145747_a(new ChatComponentText("This part of the command is not fully implemented yet. Sorry. ;("));
		sender.func_145747_a(new ChatComponentText("The version on this server is '"+SeasonVersioning.SeasonCurrentVersion+"' (codename:"+SeasonVersioning.Codename+") for MC "+SeasonVersioning.MinecraftVersion));
	}

}
