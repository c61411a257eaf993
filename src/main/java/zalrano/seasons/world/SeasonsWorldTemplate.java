/*
 * Builds world settings from a template file that is shared by new worlds, and writes a readme
 * that describes the config files. Construction first loads the template. If the template file is
 * missing, default WorldSettings in NBT form are passed to sinfo.set_save, and each registered
 * SeasonsModNBT writes its state into a new template file. Each object then reads its part back
 * from that file. The settings are built from sinfo.componentsfornow, randomizeSeasonal is called,
 * and the readme is rewritten.
 */
package zalrano.seasons.world;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

import zalrano.seasons.SeasonsMod;

/**
 * For generating settings, primarily to make a config folder and whatnot
 */
public class SeasonsWorldTemplate extends Seasons_WorldData.WorldSettings{
	protected SeasonsWorldTemplate(){
		// getTemplateNBT is evaluated as the super argument, so the template is loaded before the
		// superclass builds settings.
		super(getTemplateNBT(),null);
		this.randomizeSeasonal();
		writeConfigReadMe();
	}
	private static NBTTagCompound getTemplateNBT(){
		loadTemplateNBTs();
		return SeasonsMod.instance.sinfo.componentsfornow;
	}
	private static void loadTemplateNBTs(){
		try{
			File dataFile = SeasonsMod.getSaveSeasonWorldTemplate();
			if(!dataFile.exists()){
				SeasonsMod.instance.sinfo.set_save(new Seasons_WorldData.WorldSettings(true).toNBT());
				NBTTagCompound saved = new NBTTagCompound();
				for(int i = 0; i < SeasonsNBT.ModsForNBT.size(); i++){
					SeasonsModNBT mod = (SeasonsModNBT)SeasonsNBT.ModsForNBT.get(i);
					NBTTagCompound modTag = saved.func_74775_l(mod.getClass().getSimpleName());
					
					saved.func_74782_a(mod.getClass().getSimpleName(), modTag);
					mod.saveModToNBT(modTag);
				}
				CompressedStreamTools.func_74799_a(saved, new FileOutputStream(dataFile));
			}
			// The file is read back even just after it is written, so both paths hand the objects
			// the file's contents.
			NBTTagCompound saved = CompressedStreamTools.func_74796_a(new FileInputStream(dataFile));
			for(int i = 0; i < SeasonsNBT.ModsForNBT.size(); i++){
				SeasonsModNBT mod = (SeasonsModNBT)SeasonsNBT.ModsForNBT.get(i);
				mod.readModFromNBT(saved.func_74775_l(mod.getClass().getSimpleName()));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * FileWriter truncates any existing readme, so its text is replaced on every call; an
	 * IOException is printed and ignored.
	 */
	public static void writeConfigReadMe(){
		File file = SeasonsMod.getConfigReadmeSave();
		try{
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			makeConfigReadme(out);
			out.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	private static void makeConfigReadme(BufferedWriter out)throws IOException{
		out.append("About these files/folders");
		out.newLine();
		out.newLine();
		out.append("SeasonsDataTemplate.dat contains setting that will be used in new worlds. Edit it with an NBT editor. The season and day will be randomized before it is used.");
		out.newLine();
		out.append("Settings.cfg contains basic settings for the mod. It can be edited with any text or word editor.");
		out.newLine();
		out.append("\"Json Settings\" (Settings.cfg's 'jsons' setting dependant) contains json-based settings for crops, biomes, etc.");
		out.newLine();
	}
}
