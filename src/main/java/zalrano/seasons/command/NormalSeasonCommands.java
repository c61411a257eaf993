/*
 * Builds the command tree once, in the static initializer: a root "seasons" compound, a "set"
 * compound beneath it, and each subcommand constructed with the holder it belongs under; none of
 * those subcommand objects is kept in a field here.
 */
package zalrano.seasons.command;

import zalrano.seasons.resourcetexturing.OutputCommand;
import zalrano.util.command.CommandCompound;
import zalrano.util.command.SubCommand_Compound;

public class NormalSeasonCommands{
	public static final CommandCompound SeasonsCommand = new CommandCompound("seasons");
	public static final SubCommand_Compound Seasons_Set = new SubCommand_Compound(SeasonsCommand,"set");
	static{
		new Version(SeasonsCommand);
		new Set_season(Seasons_Set);
		new Set_day(Seasons_Set);
		new Refresh(SeasonsCommand);
		new RefreshAll(SeasonsCommand);
		new Contact(SeasonsCommand);
		new ReloadCropConfigs(SeasonsCommand);
		new OutputCommand(SeasonsCommand);
	}
	/**
	 * an empty method; it's just to ensure that the class has been initialized
	 */
	public static void init(){}
}
