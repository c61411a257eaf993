/*
 * Sets a world's current season by name and sends the change out. processCommand reads the season
 * from the last argument, chooses the world the same way as the day command (the sender's own
 * world, or an optional world name and/or dimension), then calls setCurrentSeason and sendUpdates
 * with the season-changed flag set. Unlike the day command, it does not check whether the world
 * has seasons enabled.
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
import zalrano.seasons.api.Season;
import zalrano.seasons.world.Seasons_WorldData;
import zalrano.util.WorldlyLocation;
import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class Set_season extends SubCommand_base{

	protected Set_season(ICommandHolder holdedBy){
		super(holdedBy,"season");
	}

	@Override
	public String getCommandUsage(ICommandSender sender){
		// The usage carries a literal "%n" between the syntax line and the list of season names;
		// every caller in this class passes it to sendToPlayer together with "%n".
		StringBuilder builder = new StringBuilder();
		builder.append(getCommandName());
		builder.append(" [World] [dim] <Season>");
		builder.append("%n");
		builder.append("Seasons: Spring Summer Autumn Winter");
		return builder.toString();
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
		// World names are offered only at the first argument position and are deduplicated, but
		// the four season names are appended at every position without that check, so a world
		// named Winter would be listed twice.
		LinkedList<String> ret = new LinkedList<String>();
		if(args.length<=argIndex+1){
			Iterator<WorldServer> iter = SeasonsMod.proxy.getWorldData().getWorlds();
			while(iter.hasNext()){
				World world = iter.next();
				String named = world.func_72912_H().func_76065_j();
				if(!ret.contains(named))ret.add(named);
			}
		}
		ret.add("Spring");
		ret.add("Summer");
		ret.add("Autumn");
		ret.add("Winter");
		return ret;
	}

	@Override
	public void processCommand(ICommandSender sender,String[] args,int index){
		int totArgs = args.length;
		// remArgs is the count after this subcommand: 1 is season only, 2 adds a world name or a
		// dimension, 3 adds both; none, "help" or "?" prints usage.
		int remArgs = totArgs-index;
		WorldInfo Winfo;
		if(remArgs==0 || (args[index].equalsIgnoreCase("help") || args[index].equals("?"))){
			sendToPlayer(sender,this.getCommandUsage(sender),"%n");
		}else if(remArgs>3){
			sender.func_145747_a(new ChatComponentText("too many arguments"));
			sendToPlayer(sender,this.getCommandUsage(sender),"%n");
		}else{
			String last = args[totArgs-1];
			// The season is resolved before the world, so a bad season name is reported even when
			// the world arguments are also wrong.
			Season season = Season.getSpecificSeasonByName(last);
			if(season==null){
				sender.func_145747_a(new ChatComponentText("bad season input"));
				sendToPlayer(sender,this.getCommandUsage(sender),"%n");
				return;
			}
			boolean notFound;
			WorldlyLocation info = WorldlyLocation.getWorldlyInfo(sender);
			World world = info.world;
			// -100 stays the dimension to match when the sender has no world; otherwise it is the
			// sender's current dimension.
			int dim = -100;
			if(world!=null)dim = world.field_73011_w.func_177502_q();
			try{
				// Two arguments: a number is a dimension searched under the sender's world name,
				// anything else is a world name searched in the sender's dimension; e.g. from
				// dimension 0, "myworld Winter" looks for myworld in dimension 0.
				if(remArgs==2){
					String sub = args[index];
					try{
						dim = Integer.parseInt(sub);
						// Throws NullPointerException when the sender has no world, ending in the
						// reply from the catch below.
						String WorldName = world.func_72912_H().func_76065_j();
						Iterator<WorldServer> iter = SeasonsMod.proxy.getWorldData().getWorlds();
						notFound = true;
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
							sendToPlayer(sender,this.getCommandUsage(sender),"%n");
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
							sendToPlayer(sender,this.getCommandUsage(sender),"%n");
							return;
						}
					}
				}else if(remArgs==3){
					// Three arguments: the middle one must parse as the dimension before the name
					// is searched.
					String lastChance = args[index+1];
					try{
						dim = Integer.parseInt(lastChance);
					}catch(NumberFormatException stillnotNum){
						sender.func_145747_a(new ChatComponentText("invalid dimension"));
						sendToPlayer(sender,this.getCommandUsage(sender),"%n");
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
						sendToPlayer(sender,this.getCommandUsage(sender),"%n");
						return;
					}
				}
			}catch(NullPointerException e){
				sender.func_145747_a(new ChatComponentText("you must specify a world, as you are not in one"));
				return;
			}
			// Reached only by the season-only form from a sender with no world.
			if(world==null){
				sender.func_145747_a(new ChatComponentText("you must specify a valid world for this command to work."));
				return;
			}
			Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.getWorldData().getSettings(world);
			// The season is set and updates are sent with true even when the chosen season is
			// already the current one.
			wDat.setCurrentSeason(season);
			wDat.sendUpdates(world,true);
		}
	}

}
