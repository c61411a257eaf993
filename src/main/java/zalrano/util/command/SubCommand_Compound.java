/*
 * A sub-command that holds its own sub-commands, forming one branch of a command tree. Level is
 * the index in args of the word this node resolves: it matches that word case-insensitively
 * against its children and passes level+1 on, so each nesting step consumes one argument. Children
 * register through _addCommand and take this node's full path as their parent prefix.
 */
package zalrano.util.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import net.minecraft.command.ICommandSender;

public class SubCommand_Compound extends SubCommand_base implements ICommandHolder {

	public SubCommand_Compound(ICommandHolder addTo, String name,
			String... aliases) {
		super(addTo, name, aliases);
	}

	@Override
	public String getCommandUsage(ICommandSender sender) {
		return "/"+getCommandName();
	}
	public String getUsedCommandUsage(ICommandSender sender) {
		// Only children the sender may use are listed, each on its own "%n"-separated line. If
		// none qualify, an access-denied line naming this path is returned instead.
		String base = "/"+getCommandName();
		StringBuilder builder = new StringBuilder();
		Iterator<SubCommand_base> iter = subCommands.iterator();
		while(iter.hasNext()){
			SubCommand_base next = iter.next();
			if(next.canCommandSenderUseCommand(sender)){
				builder.append("%n");
				builder.append(base+" "+next.name);
			}
		}
		if(builder.length()==0){
			builder.append("Sorry, but you don't have access to any of these sub commands (");
			builder.append(getCommandName());
			builder.append(')');
		}
		return builder.toString();
	}
	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender) {
		return true;
	}
	private ArrayList<SubCommand_base> subCommands = new ArrayList<SubCommand_base>();
	@Override
	public SubCommand_base getSub(String called) {
		Iterator<SubCommand_base> iter = Collections.unmodifiableList(subCommands).iterator();
		while(iter.hasNext()){
			SubCommand_base next = iter.next();
			Iterator<String> iter2 = next.getNames();
			while(iter2.hasNext()){
				if(iter2.next().equalsIgnoreCase(called))
					return next;
			}
		}
		return null;
	}

	@Override
	public boolean _addCommand(SubCommand_base add) {
		subCommands.add(add);
		Collections.sort(subCommands);
		// The path is copied as a string here. This node's own parent is already set by then,
		// because its constructor registered it with its holder before any child could be built
		// against it.
		add._setParentString(this.Pname());
		return false;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(
			ICommandSender sender, String[] args,
			int level) {
		// For example, at level 1 with args ["a","b",""], the length 3 is not above 2, so this
		// node's child names are returned. With ["a","b","c",""], child "b" is resolved and asked
		// at level 2.
		if (args.length > 1+level){
            SubCommand_base base = this.getSub(args[level]);
            if(base==null||!base.canCommandSenderUseCommand(sender)) return new LinkedList<String>();
            return base.addTabCompletionOptions(sender, args,level+1);
        }
		LinkedList<String> candidates = new LinkedList<String>();
		Iterator<SubCommand_base> iter = Collections.synchronizedList(subCommands).iterator();
		while(iter.hasNext()){
			SubCommand_base next = iter.next();
			if(next.canCommandSenderUseCommand(sender)){
				candidates.addAll(next.getNameList());
			}
		}
		return candidates;
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args, int level) {
		if(args.length>level){
			String sub = args[level];
			SubCommand_base called = getSub(sub);
			if(called!=null){
				called.StartCommandProcess(sender, args,level+1);
			}else{
				sendToPlayer(sender,this.getUsedCommandUsage(sender),"%n");
			}
		}else{
			sendToPlayer(sender,this.getUsedCommandUsage(sender),"%n");
		}
	}

}
