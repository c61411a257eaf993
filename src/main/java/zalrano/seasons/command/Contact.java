/*
 * Replies to the sender with a fixed block of contact lines; it ignores any arguments, offers no
 * tab completions and lets any sender run it.
 */
package zalrano.seasons.command;

import java.util.LinkedList;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class Contact extends SubCommand_base{

	protected Contact(ICommandHolder holdedBy){
		super(holdedBy,"Contact","ContactInfo");
	}

	@Override
	public String getCommandUsage(ICommandSender sender){
		return "/Seasons Contact";
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender){
		return true;
	}

	/**
	 * A new empty list on every call, so nothing is offered at any argument position.
	 */
	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender,String[] args,int argIndex){
		return new LinkedList<String>();
	}

	/**
	 * Sends a blank line first, then each contact line as its own ChatComponentText through
	 * sender.func_145747_a, in the order written.
	 */
	@Override
	public void processCommand(ICommandSender sender,String[] args,int index){
		sender.func_145747_a(new ChatComponentText(""));
		sender.func_145747_a(new ChatComponentText("Contact Info for ExampleAuthor and The Seasons Mod:"));
		sender.func_145747_a(new ChatComponentText("MinecraftForum: "));
		sender.func_145747_a(new ChatComponentText("        forum.example/user/example-author"));
		sender.func_145747_a(new ChatComponentText("        forum.example/topic/example-mod"));
		sender.func_145747_a(new ChatComponentText("Twitter: @ExampleAuthor"));
	}

}
