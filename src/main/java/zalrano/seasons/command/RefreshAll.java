/*
 * Pushes all seasonal information out again to every player in one call to sendAllNewAll on the
 * shared world data, gated by permission level 2 and the inherited permission name.
 */
package zalrano.seasons.command;

import java.util.LinkedList;

import net.minecraft.command.ICommandSender;

import zalrano.seasons.SeasonsMod;
import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class RefreshAll extends SubCommand_base{

	protected RefreshAll(ICommandHolder holdedBy){
		super(holdedBy,"resendAll","Ra","RAll","rr");
	}

	@Override
	public String getCommandUsage(ICommandSender sender){
		return getCommandTrack()+"   - make the server resend all players all seasonal information (with texture refresh)";
	}

	/**
	 * The level comes from the private getRequiredPermissionLevel below; changing that value
	 * changes who may run this.
	 */
	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender){
		return sender.func_70003_b(this.getRequiredPermissionLevel(),getPermissionName());
	}

	private int getRequiredPermissionLevel(){
		return 2;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender,String[] args,int argIndex){
		return new LinkedList<String>();
	}

	@Override
	public void processCommand(ICommandSender sender,String[] args,int index){
		SeasonsMod.proxy.getWorldData().sendAllNewAll();
	}

}
