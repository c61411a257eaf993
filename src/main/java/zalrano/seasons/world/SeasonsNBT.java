/*
 * Keeps a static list of SeasonsModNBT objects and stores their data in one compressed NBT file,
 * SeasonsData.dat, in the world's save folder or in the dimension's save folder when the dimension
 * has one. Each object owns a sub-compound keyed by its class's simple name, so two registered
 * objects of the same class share one key. Loading and saving both read the whole file. Saving
 * then hands each object its sub-compound and writes the whole file back. Both create an empty
 * file first if none exists. An object takes part only if addModForNBT was called for it before
 * the load or save.
 */
package zalrano.seasons.world;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import zalrano.seasons.SeasonsMod;

public class SeasonsNBT{
	/**
	 * Creates the data file if it is missing, then reports whether the file has a key for the
	 * object's class name; I/O failures are rethrown unchecked, while the load and save methods
	 * only print them.
	 */
	public static boolean doesWorldHaveModCompound(World world, SeasonsModNBT mod){
		// Fails at once when func_72860_G() returns null, since every step below depends on it.
		if(world.func_72860_G()==null)
			throw new RuntimeException();
		try{
			File saveDir = getSaveDirectory(world);
			File dataFile = new File(saveDir, "SeasonsData.dat");
			if(!dataFile.exists()){
				CompressedStreamTools.func_74799_a(new NBTTagCompound(), new FileOutputStream(dataFile));
			}

			NBTTagCompound saved = CompressedStreamTools.func_74796_a(new FileInputStream(dataFile));
			return saved.func_74764_b(mod.getClass().getSimpleName());
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	/**
	 * Returns without touching the disk when nothing is registered.
	 */
	public static void saveModsToCompound(World world){
		if(ModsForNBT.size()==0)
			return;
		try{
			File saveDir = getSaveDirectory(world);
			File dataFile = new File(saveDir, "SeasonsData.dat");
			if(!dataFile.exists()){
				CompressedStreamTools.func_74799_a(new NBTTagCompound(), new FileOutputStream(dataFile));
			}

			NBTTagCompound saved = CompressedStreamTools.func_74796_a(new FileInputStream(dataFile));
			
			for(int i = 0; i < ModsForNBT.size(); i++){
				SeasonsModNBT mod = (SeasonsModNBT)ModsForNBT.get(i);
				NBTTagCompound modTag = saved.func_74775_l(mod.getClass().getSimpleName());

				// The sub-compound is put back into the file compound before the object fills it,
				// so the object's writes land in the tag that is written out.
				saved.func_74782_a(mod.getClass().getSimpleName(), modTag);
				mod.saveModToNBT(modTag);
			}
			CompressedStreamTools.func_74799_a(saved, new FileOutputStream(dataFile));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Appends the dimension's folder name only when it is not null, and asks the proxy to make
	 * sure the folder exists before any file in it is opened.
	 */
	public static File getSaveDirectory(World world){
		File ret = WorldBase(world);
		String tempDIM = DIMaddon(world);
		if(tempDIM!=null)
			ret = new File(ret, tempDIM);
		SeasonsMod.proxy.ensureDirExists(ret);
		return ret;
	}
	/**
	 * Only on the client does this start from the saves folder under the game directory.
	 */
	public static File WorldBase(String worldname){
		Side side = FMLCommonHandler.instance().getSide();
		File ret = null;
		if(side.isClient())
			ret = new File(Minecraft.func_71410_x().field_71412_D, "/saves");
		// The empty branch leaves ret unchanged for a null or empty name, so only a real name is
		// appended.
		if(worldname==null || worldname.isEmpty())
			;
		else//notice there isn't a semicolon on that line ^
			ret = new File(ret, worldname);
		return ret;
	}
	public static String WorldName(World world){
		return world.func_72860_G().func_75760_g();
	}
	public static File WorldBase(World world){//does its own thing separate from the String-using-WorldBase()
		return world.func_72860_G().func_75765_b();
	}
	public static String DIMaddon(World world){
		return world.field_73011_w.getSaveFolder();
	}
	/**
	 * An exception stops the loop, so registered objects after the failing one are not given their
	 * data.
	 */
	public static void loadModsFromCompound(World world){
		if(ModsForNBT.size()==0)
			return;
		try{
			File saveDir = getSaveDirectory(world);
			File dataFile = new File(saveDir, "SeasonsData.dat");
			if(!dataFile.exists()){
				CompressedStreamTools.func_74799_a(new NBTTagCompound(), new FileOutputStream(dataFile));
			}
			NBTTagCompound saved = CompressedStreamTools.func_74796_a(new FileInputStream(dataFile));

			for(int i = 0; i < ModsForNBT.size(); i++){
				SeasonsModNBT mod = (SeasonsModNBT)ModsForNBT.get(i);
				mod.readModFromNBT(saved.func_74775_l(mod.getClass().getSimpleName()));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void addModForNBT(SeasonsModNBT mod){
		ModsForNBT.add(mod);
	}
	/**
	 * A raw list whose entries are cast to SeasonsModNBT when used; insertion order is the order
	 * of the load and save calls.
	 */
	static ArrayList ModsForNBT = new ArrayList();
}
