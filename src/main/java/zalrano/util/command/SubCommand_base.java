/*
 * Base for each node beneath a top-level command: it stores a primary name plus aliases, registers
 * itself with its holder on construction, and builds its space-separated path from the parent
 * string the holder supplies. Execution goes through StartCommandProcess, which runs the
 * permission check before processCommand.
 */
package zalrano.util.command;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

public abstract class SubCommand_base implements Comparable<SubCommand_base> {
	protected SubCommand_base(ICommandHolder addTo, String name, String... aliases){
		this.name = name;
		names.add(name);
		for(String each : aliases)
			names.add(each);
		// Registration comes last so that name and aliases are already set when the holder sorts
		// by compareTo and reads the names.
		addTo._addCommand(this);
	}
	public abstract String getCommandUsage(ICommandSender sender);
	@Override
	public int compareTo(SubCommand_base other) {
		return this.name.compareTo(other.name);
	}
	private final LinkedList<String> names = new LinkedList<String>();
	public final String name;
	private String parent;
	public final Iterator<String> getNames(){
		return Collections.unmodifiableList(names).iterator();
	}
	public final List<String> getNameList(){
		return Collections.unmodifiableList(names);
	}
	public abstract boolean canCommandSenderUseCommand(ICommandSender sender);
	public abstract LinkedList<String> addTabCompletionOptions(ICommandSender sender, String[] args,int level);
	/**
	 * checks the sender's permission before processing the command
	 * @param sender
	 * @param args
	 * @param level
	 */
	protected final void StartCommandProcess(ICommandSender sender, String[] args, int level){
		if(!this.canCommandSenderUseCommand(sender)){
			sendNoPermissionMessage(sender);
			return;
		}
		this.processCommand(sender,args,level);
	}
	public abstract void processCommand(ICommandSender sender, String[] args,int level);
	protected void _setParentString(String parent){
		this.parent = parent;
	}
	public String Pname(){
		return this.parent+" "+this.name;
	}
	public final String getCommandName(){
		return Pname();
	}
	public final String getCommandTrack(){
		return "/"+getCommandName();
	}
	public final String getPermissionName(){
		// For example, parent "x y" and name "tp" give the path "x y tp" and the permission name
		// "x.y.tp".
		return getCommandName().replace(" ", ".");
	}
    protected final void sendNoPermissionMessage(ICommandSender ICS){
    	ICS.func_145747_a(new ChatComponentText("You do not have permission to use this command."));
    }

    protected static final void sendToPlayer(ICommandSender p,String send,String split){
    	// split takes a regular expression, and "%n" has no special characters, so each literal
    	// "%n" in the text starts a new chat message.
    	String[] chopped = send.split(split);
    	sendToPlayer(p,chopped);
    }
	protected static final void sendToPlayer(ICommandSender p,String[] send){
		for(int cur = 0;cur<send.length;cur++){
			String each = send[cur];
			p.func_145747_a(new ChatComponentText(each));
		}
	}
}
