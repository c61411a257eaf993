/*
 * Top-level chat command that dispatches on its first argument to a name-sorted list of
 * sub-commands. Sub-commands register through _addCommand, which also gives them this command's
 * name as their parent prefix. Execution and tab completion both resolve args[0]
 * case-insensitively and hand index 1 to the chosen sub-command as the level it should read from.
 * An unknown or missing first argument prints the help listing.
 */
package zalrano.util.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;

public class CommandCompound extends CommandBase implements ICommandHolder {
	public CommandCompound(String name, String... aliases){
		this.name = name;
		this.aliases = new ArrayList<String>(aliases.length);
		for(String eachalias : aliases){
			this.aliases.add(eachalias);
		}
	}
	public String Pname(){
		return func_71517_b();
	}
	
	private ArrayList<SubCommand_base> subCommands = new ArrayList<SubCommand_base>();
	private String name;
	private List<String> aliases;
	

	@Override
	public boolean _addCommand(SubCommand_base add) {
		subCommands.add(add);
		// Sorting by name puts help lines and completion candidates in alphabetical order, and
		// makes getSub return the alphabetically first match when two sub-commands share a name or
		// alias.
		Collections.sort(subCommands);
		add._setParentString(this.Pname());
		return false;
	}

	@Override
	public SubCommand_base getSub(String called) {
		Iterator<SubCommand_base> iter = subCommands.iterator();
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
	public String func_71517_b() {
		return name;
	}
	@Override
	public List func_71514_a() {
		return aliases;
	}
	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
			throws CommandException {
		// For example, "/<name> tp" gives args ["tp"], so "tp" is resolved and started at level 1.
		// A bare command or an unknown word prints the help text, split into chat lines at each
		// literal "%n".
		if(args.length>0){
			String sub = args[0];
			SubCommand_base called = getSub(sub);
			if(called==null){
				SubCommand_base.sendToPlayer(sender,this.getUsedCommandUsage(sender),"%n");
			}else{
				called.StartCommandProcess(sender, args,1);
			}
		}else{
			SubCommand_base.sendToPlayer(sender,this.getUsedCommandUsage(sender),"%n");
		}
	}

	@Override
	public List func_180525_a(ICommandSender sender,String[] args, BlockPos pos) {
		// With more than one argument, the first one names a sub-command and completion is
		// delegated to it from level 1. Its candidates are then filtered against the last argument
		// by the inherited func_71530_a and sorted.
		if (args.length > 1){
            SubCommand_base command = this.getSub(args[0]);
            if(command==null) return null;
            if (command.canCommandSenderUseCommand(sender)){
                List<String> poss = command.addTabCompletionOptions(sender, args,1);
                List<String> maybes = func_71530_a(args, poss.toArray(new String[0]));
                Collections.sort(maybes);
                return maybes;
            }
            return null;
        }
		// With zero or one argument, every name and alias of each usable sub-command is offered.
		List<String> candidates = new ArrayList<String>();
		Iterator<SubCommand_base> iter = subCommands.iterator();
		while(iter.hasNext()){
			SubCommand_base next = iter.next();
			if(next.canCommandSenderUseCommand(sender)){
				candidates.addAll(next.getNameList());
			}
		}
		List<String> maybes = func_71530_a(args, candidates.toArray(new String[0]));
        Collections.sort(maybes);
		return maybes;
	}
	/**
	 * This always returns true, so permission is checked per sub-command in StartCommandProcess.
	 */
	@Override
	public boolean func_71519_b(ICommandSender sender) {
		return true;
	}
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/"+func_71517_b();
	}
	public String getUsedCommandUsage(ICommandSender sender) {
		String base = "/"+func_71517_b();
		StringBuilder builder = new StringBuilder();
		builder.append("Help menu for ");
		builder.append(base);
		builder.append("%n");
		builder.append("(most sub-commands have their own help menus and have tab-completion)");
		builder.append("%n");
		Iterator<SubCommand_base> iter = subCommands.iterator();
		while(iter.hasNext()){
			SubCommand_base next = iter.next();
			if(next.canCommandSenderUseCommand(sender)){
				builder.append("%n");
				builder.append(base+" "+next.name);
			}
		}
		return builder.toString();
	}
}
