/*
 * Moves a world to a given day of its current season, letting the season roll forward as far as
 * that day requires, then pushes the result out. processCommand takes the day from the last
 * argument, picks the world from the sender or from an optional name and dimension, refuses worlds
 * whose settings show seasons unknown or disabled, and calls sendUpdates with a flag telling
 * whether the season changed.
 */
package zalrano.seasons.command;

import java.util.Iterator;
import java.util.LinkedList;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;

import zalrano.seasons.SeasonsMod;
import zalrano.seasons.world.ClientWorld;
import zalrano.util.WorldlyLocation;
import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class Set_day extends SubCommand_base{

	protected Set_day(ICommandHolder holdedBy){
		super(holdedBy,"day");
	}

	@Override
	public String getCommandUsage(ICommandSender sender){
		return getCommandName()+" [World] [dim] <day number>";
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender){
		return sender.func_70003_b(getRequiredPermissionLevel(),getPermissionName());
	}

	private int getRequiredPermissionLevel(){
		return 2;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender,String[] args,int argIndex){
		// World names are offered only at the first argument position; names shared by several
		// dimensions are listed once.
		LinkedList<String> ret = new LinkedList<String>();
		if(args.length<=argIndex+1){
			Iterator<WorldServer> iter = SeasonsMod.proxy.getWorldData().getWorlds();
			while(iter.hasNext()){
				World world = iter.next();
				String named = world.func_72912_H().func_76065_j();
				if(!ret.contains(named))ret.add(named);
			}
		}
		return ret;
	}

	@Override
	public void processCommand(ICommandSender sender,String[] args,int index){
		// remArgs counts arguments after this subcommand: 1 is day only, 2 adds a world name or a
		// dimension, 3 adds both; 0, "help" or "?" prints usage.
		int totArgs = args.length;
		int remArgs = totArgs-index;
		WorldInfo Winfo;
		if(remArgs==0 || (args[index].equalsIgnoreCase("help") || args[index].equals("?")))
			sender.func_145747_a(new ChatComponentText(this.getCommandUsage(sender)));
		else if(remArgs>3){
			sender.func_145747_a(new ChatComponentText("too many arguments"));
			sender.func_145747_a(new ChatComponentText(this.getCommandUsage(sender)));
		}else{
			// The day is parsed before any world lookup, so a non-number stops the command here.
			String last = args[totArgs-1];
			int day = -2;
			boolean notFound;
			try{
				day = Integer.parseInt(last);
			}catch(NumberFormatException notNum){
				sender.func_145747_a(new ChatComponentText("day value not a number"));
				sender.func_145747_a(new ChatComponentText(this.getCommandUsage(sender)));
				return;
			}
			WorldlyLocation info = WorldlyLocation.getWorldlyInfo(sender);
			World world = info.world;
			// -100 remains the dimension to match when the sender has no world; otherwise it is
			// the sender's own dimension.
			int dim = -100;
			if(world!=null)dim = world.field_73011_w.func_177502_q();
			try{
				// Two arguments: a number is a dimension searched under the sender's world name,
				// anything else is a world name searched in the sender's dimension.
				if(remArgs==2){
					String sub = args[index];
					try{
						dim = Integer.parseInt(sub);
						// Throws NullPointerException when the sender has no world; the catch
						// below turns that into the reply asking for a world.
						String WorldName = world.func_72912_H().func_76065_j();
						Iterator<WorldServer> iter = SeasonsMod.proxy.getWorldData().getWorlds();
						notFound = true;
						// The first loaded world matching both name and dimension wins; notFound
						// stays true when none does.
						while(iter.hasNext()){
							World next = iter.next();
							Winfo = next.func_72912_H();
							if(!Winfo.func_76065_j().equals(WorldName))continue;
							if(next.field_73011_w.func_177502_q()!=dim)continue;
							world = next;
							notFound = false;
							break;
						}
						if(notFound){
							sender.func_145747_a(new ChatComponentText("no given World with that dimension"));
							sender.func_145747_a(new ChatComponentText(this.getCommandUsage(sender)));
							return;
						}
					}catch(NumberFormatException notNum){
						Iterator<WorldServer> iter = SeasonsMod.proxy.getWorldData().getWorlds();
						notFound = true;
						while(iter.hasNext()){
							World next = iter.next();
							Winfo = next.func_72912_H();
							if(!Winfo.func_76065_j().equals(sub))continue;
							if(next.field_73011_w.func_177502_q()!=dim)continue;
							world = next;
							notFound = false;
							break;
						}
						if(notFound){
							sender.func_145747_a(new ChatComponentText("no given World with that dimension"));
							sender.func_145747_a(new ChatComponentText(this.getCommandUsage(sender)));
							return;
						}
					}
				}else if(remArgs==3){
					String lastChance = args[index+1];
					try{
						dim = Integer.parseInt(lastChance);
					}catch(NumberFormatException stillnotNum){
						sender.func_145747_a(new ChatComponentText("invalid dimension"));
						sender.func_145747_a(new ChatComponentText(this.getCommandUsage(sender)));
						return;
					}
					String sub = args[index];
					Iterator<WorldServer> iter = SeasonsMod.proxy.getWorldData().getWorlds();
					notFound = true;
					while(iter.hasNext()){
						World next = iter.next();
						Winfo = next.func_72912_H();
						if(!Winfo.func_76065_j().equals(sub))continue;
						if(next.field_73011_w.func_177502_q()!=dim)continue;
						world = next;
						notFound = false;
						break;
					}
					if(notFound){
						sender.func_145747_a(new ChatComponentText("no given World with that dimension"));
						sender.func_145747_a(new ChatComponentText(this.getCommandUsage(sender)));
						return;
					}
				}
			}catch(NullPointerException e){
				sender.func_145747_a(new ChatComponentText("you must specify a world, as you are not in one"));
				return;
			}
			// Reached only by the day-only form from a sender with no world.
			if(world==null){
				sender.func_145747_a(new ChatComponentText("you must specify a valid world for this command to work."));
				return;
			}
			ClientWorld wDat = SeasonsMod.proxy.getWorldData().getSettings(world);
			// Both flags come from the chosen world's settings; either one stops the command
			// before anything is changed.
			if(!wDat.knownSeasons || wDat.NoSeason){
				sender.func_145747_a(new ChatComponentText("This World has Seasons disabed - you can't edit something that doesn't exist! :P"));
				return;
			}
			boolean changedSeason = false;
			long yearLength = wDat.yearLength_exact();
			// A zero year length skips the given day entirely: the season advances by one and its
			// day resets to 0.
			if(yearLength==0){
				changedSeason = true;
				wDat.setCurrentSeason(wDat.getCurrentSeason().getNextSeason());
				wDat.seasonDay = 0;
			}else{
				// E.g. 100 in a 96-day year becomes 4; the remainder keeps the sign of the day, so
				// a negative day stays negative.
				day = (int)(day%yearLength);
				int seasonLength = wDat.SeasonLength();
				wDat.seasonDay = day;
				// The day counts from the start of the current season. Each pass moves to the next
				// season, subtracts the length of the one just left and reads the new length; if
				// shouldChangeSeason holds once seasonDay reaches the length, day 50 with 24-day
				// seasons takes two passes and ends at day 2.
				while(wDat.shouldChangeSeason()){
					changedSeason = true;
					wDat.setCurrentSeason(wDat.getCurrentSeason().getNextSeason());
					wDat.seasonDay -= seasonLength;
					seasonLength = wDat.SeasonLength();
				}
			}
			sender.func_145747_a(new ChatComponentText((changedSeason)?"changed the season and season day":"changed the season's day"));
			wDat.sendUpdates(world,changedSeason);
		}
	}

}
