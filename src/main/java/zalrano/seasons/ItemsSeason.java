/*
 * Defines the season watch and the thermometer items. On the server, using one reads the world's
 * season settings or the biome temperature at the player, then sends a SeasonItemUsedData packet
 * whose first byte is a code from 0 to 4. On the client, displayitemclick reads that payload back
 * and posts the translated text to the player's chat. The two methods must agree on the byte
 * layout for each code.
 */
package zalrano.seasons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.PacketHandler.MessageTypeEnum;
import zalrano.seasons.world.ClientWorld;
import zalrano.seasons.world.Seasons_WorldData;

public class ItemsSeason extends Item {
	/**0 is season-watch, 1 is thermometer*/
	int type;
	public ItemsSeason(int model){
		super();
		this.type=model;
		this.func_77625_d(64);
		this.func_77637_a(CreativeTabs.field_78040_i);
		
	}
    /**
     * Each early exit returns the stack unchanged: no world data, no settings for this world, or
     * the client side. Only the server goes on to send a packet.
     */
    public ItemStack func_77659_a(ItemStack itemstack, World world,EntityPlayer entityplayer){
    	if (world.func_72912_H().func_76065_j().equals("none"))return itemstack;
    	if (!CommonProxy.worldDataExists()){
    		return itemstack;
    	}
    	Seasons_WorldData.WorldSettings wDat = CommonProxy.getWorldData().getSettings(world);
    	
    	if (wDat==null){
    		return itemstack;
    	}
    	
		if (FMLCommonHandler.instance().getEffectiveSide().isClient())return itemstack;
		
		// Code 0 means seasons are off for this world. Codes 1 and 3 are the watch and the
		// thermometer declining where func_177495_o holds.
		if (wDat.NoSeason){
			PacketHandler.sendPacket(MessageTypeEnum.SeasonItemUsedData, new byte[]{0}, (EntityPlayerMP)entityplayer);
			return itemstack;
		}
		BlockPos position = entityplayer.func_180425_c();
        if (type == 0){
        	if (world.field_73011_w.func_177495_o()){
        		PacketHandler.sendPacket(MessageTypeEnum.SeasonItemUsedData, new byte[]{1}, (EntityPlayerMP)entityplayer);
        		return itemstack;
        	}
        	String s = world.func_180494_b(position).field_76791_y;
        	try{
        	ByteArrayOutputStream arrayOut = new ByteArrayOutputStream();
        	DataOutputStream outputStream = new DataOutputStream(arrayOut);
        	
        	// Code 2 layout is one byte for the season number, then seasonDay and
        	// DaysTillSeasonChange as ints.
        	outputStream.writeByte(2);
        	outputStream.writeByte(wDat.seasonNumber());
        	outputStream.writeInt(wDat.seasonDay);
        	outputStream.writeInt(wDat.DaysTillSeasonChange());
        	
        	
			
        	PacketHandler.sendPacket(MessageTypeEnum.SeasonItemUsedData, arrayOut.toByteArray(), (EntityPlayerMP)entityplayer);
        	}catch(IOException e){
        		e.printStackTrace();
        	}
        }else{
        	if (world.field_73011_w.func_177495_o()){
        		PacketHandler.sendPacket(MessageTypeEnum.SeasonItemUsedData, new byte[]{3}, (EntityPlayerMP)entityplayer);
        		return itemstack;
        	}
        	BiomeGenBase biome = world.func_180494_b(position);
        	float temperature;
			// The proxy's current world is set only around the temperature lookup. The finally
			// block clears it even if func_180626_a throws.
			SeasonsMod.proxy.setCurrentWorld(world);
        	try{
        		temperature=biome.func_180626_a(position);
			}finally{
				SeasonsMod.proxy.removeCurrentThreadWorld();
			}
			
        	try{
        		ByteArrayOutputStream arrayOut = new ByteArrayOutputStream();
        		DataOutputStream outputStream = new DataOutputStream(arrayOut);

        		outputStream.writeByte(4);
        		// Temperature is sent in hundredths, rounded to an int, so 0.8 arrives as 80.
        		outputStream.writeInt((int)Math.round(temperature*100.0));

        		PacketHandler.sendPacket(MessageTypeEnum.SeasonItemUsedData, arrayOut.toByteArray(), (EntityPlayerMP)entityplayer);
        		}catch(IOException e){
        			e.printStackTrace();
        		}
        }
        
        return itemstack;
    }
    
    @SideOnly(Side.CLIENT)
    public static void displayitemclick(byte[] in)throws IOException{
    	DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(in));
    	// The first byte picks the layout, and for codes 0, 1 and 3 nothing more is read.
    	int type = inputStream.readByte();
    	EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
    	String print=null;
    	// With no client player, nothing is shown and the rest of the payload is ignored.
    	if (player==null)return;
    	switch(type){
    		case 0:{print=LanguageHelper.translate(LanguageHelper.SeasonlessWorld);break;}
    		case 1:{print=LanguageHelper.translate(LanguageHelper.Item_SeasonWatchOutputBad);break;}
    		case 2:{
    			// The chained replace calls run left to right, so the byte and the two ints are
    			// read in the order the server wrote them. The season byte indexes
    			// ClientWorld.seasons, and its lowercased name forms a season. key.
    			print = LanguageHelper.translate(LanguageHelper.Item_SeasonWatchOutput)
    					.replace("&season&", LanguageHelper.translate("season."+ClientWorld.seasons[(inputStream.readByte())].name().toLowerCase()))
    					.replace("&day1&", ""+inputStream.readInt())
    					.replace("&day2&", ""+inputStream.readInt())
    					;
    			System.out.println(LanguageHelper.translate(LanguageHelper.Item_SeasonWatchOutput));
    			System.out.println(print);
    			break;
    		}
    		case 3:{print=LanguageHelper.translate(LanguageHelper.Item_ThermometerOutputBad);break;}
    		case 4:{
    			print = LanguageHelper.translate(LanguageHelper.Item_ThermometerOutput)
    					.replace("&temperature&", ""+inputStream.readInt())
    					;
    			break;
    		}
    		// An unknown code throws, so any new code sent by the server needs a matching case
    		// here.
    		default:{throw new RuntimeException();}
    	}
    	if (print!=null){
    		player.func_145747_a(new ChatComponentText(print));
    	}
    }
}
