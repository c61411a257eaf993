/*
 * Holds per-world snow options with fixed defaults, loaded from and saved to an NBTTagCompound
 * with one key per option. The constructor reads only the keys that are present, so a null or
 * partial compound keeps the defaults for everything missing, while save always writes every key.
 * The getters give read-only access to the values.
 */
package zalrano.seasons.world;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;

public class SnowData {
	/**
	 * Field initializers run before this body, so each present key overrides a default. The key
	 * tileLayerM maps to the field tilelayerM, and save uses the same key, so the round trip
	 * matches.
	 */
	SnowData(NBTTagCompound nbt){
		if(nbt != null){
			if(nbt.func_74764_b("logic"))
				this.logic = nbt.func_74771_c("logic");
			if(nbt.func_74764_b("stack"))
				this.stack = nbt.func_74767_n("stack");
			if(nbt.func_74764_b("tileLayerM"))
				this.tilelayerM = nbt.func_74762_e("tileLayerM");
			if(nbt.func_74764_b("onLeaves"))
				this.onLeaves = nbt.func_74767_n("onLeaves");
			if(nbt.func_74764_b("compress"))
				this.compress = nbt.func_74767_n("compress");
			if(nbt.func_74764_b("crushPlantsWhenFull"))
				this.crushPlantsWhenFull = nbt.func_74767_n("crushPlantsWhenFull");
			if(nbt.func_74764_b("crushPlantsWhenNotFull"))
				this.crushPlantsWhenNotFull = nbt.func_74767_n("crushPlantsWhenNotFull");
			if(nbt.func_74764_b("onPlants"))
				this.onPlants = nbt.func_74767_n("onPlants");
			if(nbt.func_74764_b("onHalfSlabs"))
				this.onHalfSlabs = nbt.func_74767_n("onHalfSlabs");
			if(nbt.func_74764_b("onIce"))
				this.onIce = nbt.func_74767_n("onIce");
			if(nbt.func_74764_b("onGlass"))
				this.onGlass = nbt.func_74767_n("onGlass");
			if(nbt.func_74764_b("onTilledDirt"))
				this.onTilledDirt = nbt.func_74767_n("onTilledDirt");
			if(nbt.func_74764_b("onStairs"))
				this.onStairs = nbt.func_74767_n("onStairs");
			if(nbt.func_74764_b("meltAttempt"))
				this.meltAttempt = nbt.func_74769_h("meltAttempt");
		}
	}
	/**
	 * Writes all options under the keys the constructor reads, so passing the result back to the
	 * constructor restores every value.
	 */
	NBTTagCompound save(){
		NBTTagCompound ret = new NBTTagCompound();
		ret.func_74774_a("logic", logic);
		ret.func_74757_a("stack", stack);
		ret.func_74768_a("tileLayerM", tilelayerM);
		ret.func_74757_a("onLeaves", onLeaves);
		ret.func_74757_a("compress", compress);
		ret.func_74757_a("crushPlantsWhenFull", crushPlantsWhenFull);
		ret.func_74757_a("crushPlantsWhenNotFull", crushPlantsWhenNotFull);
		ret.func_74757_a("onPlants", onPlants);
		ret.func_74757_a("onHalfSlabs", onHalfSlabs);
		ret.func_74757_a("onIce", onIce);
		ret.func_74757_a("onGlass", onGlass);
		ret.func_74757_a("onTilledDirt", onTilledDirt);
		ret.func_74757_a("onStairs", onStairs);
		ret.func_74780_a("meltAttempt", meltAttempt);
		return ret;
	}
	/**
	 * Stored as a byte to match the byte tag; getLogic widens it to int.
	 */
	private byte logic = 3;
	/**
	 * @return what snow automation logic is allowed in this world
	 */
	public int getLogic(){
		return logic;
	}
	private boolean stack = true;
	public boolean getStack(){
		return stack;
	}
	/**
	 * 7*4 is 28.
	 */
	private int tilelayerM = 7*4;
	public int getMaxTileHeight(){
		return tilelayerM;
	}
	private boolean onLeaves = true;
	public boolean getOnLeaves(){
		return onLeaves;
	}
	private boolean compress = true;
	public boolean getCompress(){
		return compress;
	}
	private boolean crushPlantsWhenFull = true;
	public boolean getCrushPlantsWhenFull(){
		return crushPlantsWhenFull;
	}
	private boolean crushPlantsWhenNotFull = true;
	public boolean getCrushPlantsWhenNotFull(){
		return crushPlantsWhenNotFull;
	}
	private boolean onPlants = true;
	public boolean getOnPlants(){
		return onPlants;
	}
	private boolean onHalfSlabs = true;
	public boolean getOnHalfSlabs(){
		return onHalfSlabs;
	}
	private boolean onIce = true;
	public boolean getOnIce(){
		return onIce;
	}
	private boolean onGlass = true;
	public boolean getOnGlass(){
		return onGlass;
	}
	private boolean onTilledDirt = true;
	public boolean getOnTilledDirt(){
		return onTilledDirt;
	}
	/**
	 * Initialized from onHalfSlabs, which is declared earlier and is therefore already true, so
	 * the default is true. A loaded onHalfSlabs does not change it, because this initializer runs
	 * before the constructor body.
	 */
	private boolean onStairs = onHalfSlabs;
	public boolean getOnStairs(){
		return onStairs;
	}
	/**
	 * Returns true for every input; rand is not read.
	 */
	public boolean passesStackChance(Random rand){
		return true;
	}
	/**
	 * 1/3d is about 0.333.
	 */
	private double meltAttempt = 1/3d;
	public double getMeltAttempt() {
		return meltAttempt;
	}
}
