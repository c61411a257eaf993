package zalrano.util.command;

/**
 * Something sub-commands can be added to, either the root command or a compound sub-command.
 */
public interface ICommandHolder {
	/**
	 * Adds a sub-command; called by the SubCommand_base constructor.
	 */
	public boolean _addCommand(SubCommand_base add);
	/**
	 * Finds the sub-command with the given name or alias, ignoring case; null if none matches.
	 */
	public SubCommand_base getSub(String called);
}
