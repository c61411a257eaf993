/*
 * Reloads crop settings on request: the mod instance restarts its crop settings, then the shared
 * world data reloads its crops, with a line printed to standard output before and after that names
 * the sender.
 */
package zalrano.seasons.command;

import java.util.LinkedList;

import net.minecraft.command.ICommandSender;

import zalrano.seasons.SeasonsMod;
import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class ReloadCropConfigs extends SubCommand_base{
	protected ReloadCropConfigs(ICommandHolder holdedBy){
		super(holdedBy,"refreshcrops","reloadcropsettings","crops","rc");
	}

	@Override
	public String getCommandUsage(ICommandSender sender){
		return getCommandTrack()+"    - reload all crop settings";
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender){
		// Requires permission level 1, lower than the level 2 used by the set and resend-all
		// commands.
		return sender.func_70003_b(getRequiredPermissionLevel(),getPermissionName());
	}

	private int getRequiredPermissionLevel(){
		return 1;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender,String[] args,int argIndex){
		return new LinkedList<String>();
	}

	@Override
	/**
	 * Callback for when the command is executed
	 */
	public void processCommand(ICommandSender sender,String[] args,int index){
		System.out.println("Seasons: refreshing/reloading all crop settings, as requested by "+sender.func_145748_c_());
		// These two calls run in this order; the finishing log line is printed only if both return
		// without throwing.
		SeasonsMod.instance.restartCropSettings();
		SeasonsMod.proxy.getWorldData().reloadCrops();
		
		System.out.println("Seasons: finished reloading all crop settings, as requested by "+sender.func_145748_c_());
	}
}
