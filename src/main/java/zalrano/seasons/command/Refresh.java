/*
 * Lets a player ask the server to resend the seasonal data for the world that player is in. The
 * sender's world is looked up, that world's settings produce a byte payload, and the payload goes
 * out as a SeasonWorldData packet addressed only to that player.
 */
package zalrano.seasons.command;

import java.util.LinkedList;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

import zalrano.seasons.PacketHandler;
import zalrano.seasons.SeasonsMod;
import zalrano.util.WorldlyLocation;
import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class Refresh extends SubCommand_base{

	protected Refresh(ICommandHolder holdedBy){
		super(holdedBy,"Resend","r");
	}

	@Override
	public String getCommandUsage(ICommandSender sender){
		return getCommandTrack()+"    - make the server resend all seasonal data";
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender){
		return true;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender,String[] args,int argIndex){
		return new LinkedList<String>();
	}

	/**
	 * Senders that are not players get no reply at all; a player with no world gets a message
	 * instead of a packet.
	 */
	@Override
	public void processCommand(ICommandSender sender,String[] args,int index){
		if(sender instanceof EntityPlayer){
			WorldlyLocation info = WorldlyLocation.getWorldlyInfo(sender);
			if(info.world==null){
				sender.func_145747_a(new ChatComponentText("you need to be playing to resend the textures to yourself"));
				return;
			}
			// The payload is built by a getnewclient() call on the settings, made each time the
			// command runs.
			byte[] send = SeasonsMod.proxy.getWorldData().getSettings(info.world).getnewclient();
			PacketHandler.sendPacket(PacketHandler.MessageTypeEnum.SeasonWorldData,send,(EntityPlayerMP)sender);
		}
	}

}
