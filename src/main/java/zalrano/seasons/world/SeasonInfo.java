/*
 * Holds one NBT compound stored under SeasonsMod.NBTSaveTagName: reading keeps the sub-compound
 * found there, set_save replaces it, and saving writes it back.
 */
package zalrano.seasons.world;

import net.minecraft.nbt.NBTTagCompound;

import zalrano.seasons.SeasonsMod;

public class SeasonInfo implements SeasonsModNBT {
	private static final String breaker = " wQxz ";
	NBTTagCompound componentsfornow;
	
	@Override
	public void readModFromNBT(NBTTagCompound nbttagcompound){
		componentsfornow = nbttagcompound.func_74775_l(SeasonsMod.NBTSaveTagName);
	}
	private String[] fromSingle(String in){
		return in.split(breaker);
	}
	/**
	 * Joins with breaker between items, so {a, b} gives "a wQxz b"; an empty array throws.
	 */
	private String toSingle(String[] in){
		String out = in[0];
		int cur, tot = in.length;
		for(cur = 1;cur<tot;cur++){
			out += breaker+in[cur];
		}
		return out;
	}
	
	@Override
	public void saveModToNBT(NBTTagCompound nbttagcompound){
		nbttagcompound.func_74782_a(SeasonsMod.NBTSaveTagName, this.componentsfornow);
	}
	public void set_save(NBTTagCompound savethis){
		componentsfornow = savethis;
	}
}
