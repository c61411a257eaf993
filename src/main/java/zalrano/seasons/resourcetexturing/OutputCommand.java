/*
 * Provides the colors subcommand. On the server it checks the sender, joins the arguments and
 * sends them in a packet to that player. On the client, runCommandOnClient turns those letters
 * into options for saving the color workbook. The constructor stores itself in a static instance
 * that the static usage text reads, so a command must be constructed before getCommandUsage is
 * called.
 */
package zalrano.seasons.resourcetexturing;

import java.util.LinkedList;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.PacketHandler;
import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class OutputCommand extends SubCommand_base{
	public static OutputCommand getInstance(){
		return instance;
	}
	private static OutputCommand instance;
	public OutputCommand(ICommandHolder addTo){
		super(addTo,"colors","output-colors","outputcolors");
		instance=this;
	}

	@Override
	public String getCommandUsage(ICommandSender sender){
		return getCommandUsage();
	}
	public static String getCommandUsage(){
		return instance.getCommandName()+" ['r' = prints real elements before unknown ones] ['c' = prints currently loaded raw data] ['o' = output as-is (workaround for no-arg being help menu)]";
	}
	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender){
		// Only senders whose entity is an EntityPlayerMP pass, and processCommand relies on this
		// when it casts that entity.
		if(sender.func_174793_f()!=null && sender.func_174793_f() instanceof EntityPlayerMP){
			return sender.func_70003_b(0, this.getPermissionName());
		}else{
			return false;
		}
	}
	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender, String[] args, int level){
		return new LinkedList<String>();
	}
	@Override
	public void processCommand(ICommandSender sender, String[] argArray, int level) {
		int totArgs = argArray.length;
		int remArgs = totArgs-level;
		if(remArgs==0 || argArray[level].equalsIgnoreCase("help") || argArray[level].equals("?")){
			sender.func_145747_a(new ChatComponentText(this.getCommandUsage(sender)));
			return;
		}
		StringBuilder builder = new StringBuilder();
		// Arguments from level onward are joined with no separator; for example,
		// {"colors","r","c"} at level 1 gives "rc", the form the client tests with contains.
		for(int i=level;i<totArgs;i++){
			builder.append(argArray[i]);
		}
		String args = builder.toString();
		System.out.println(args);
		EntityPlayerMP serverPlayer = (EntityPlayerMP)sender.func_174793_f();

		// the color files are written on the client, so the arguments are forwarded there
		PacketHandler.sendPacket(PacketHandler.MessageTypeEnum.SeasonCommand_ColorOutput_Data, PacketHandler.string_bytearray(args), serverPlayer);
	}
	@SideOnly(Side.CLIENT)
	public static void runCommandOnClient(String provided){
		
		// matches needs the whole string to fit the pattern, so only a single character other than
		// r, c, o or space shows usage: "x" does, while "xr" goes on to save.
		if(provided.matches("[^rco ]")){
			Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(OutputCommand.getCommandUsage()));
			
			return;
		}
		boolean real = provided.contains("r");
		boolean current = provided.contains("c");
		try{
			// 'c' sets current, and 'r' makes the last argument false; 'o' only keeps the argument
			// list non-empty and sets neither.
			TextureMaintainerHolder.textureMaintainer.generateAndSaveWorkbook(0,0, current, !real);
		}catch(Exception e){
			Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText("Failed to save color files. See log for error. (please report this with the error)"));
			e.printStackTrace();
			return;
		}
		Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText("Finished saving seasonal  color files to config folder."));
	}
}
