package zalrano.seasons.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.seasons.api.Season;

/**
 * Used to store Block and TileEntity Data for any block in the game, for any season.
 *
 */
public class SeasonalBlockData {
	/**is equal to the number of different seasons in the mod, should be used in making the blockdatacomponent arrays and whatnot.
	 */
	public static final int NUMBER_OF_SEASONS = Season.getActualSeasons().length;
	/**
	 * Season names, index-aligned with Season.getActualSeasons(), so multiple[i] is saved under
	 * "multi" plus seasons[i]. Renaming a season orphans its saved value.
	 */
	private static final String[] seasons;
	static{
		List<String> temp = new ArrayList();
		for(Season eachSeason : Season.getActualSeasons()){
			temp.add(eachSeason.toString());
		}
		seasons = temp.toArray(new String[NUMBER_OF_SEASONS]);
	}
	/**placeholder instance that represents nothing.
	 */
	public static final SeasonalBlockData junk = new SeasonalBlockData();
	private static final String BLOCK = "block"; private static final String META = "meta"; private static final String TILE = "tile"; private static final String MULTIPLE = "multi";
	public String blockName;
	public Block block;
	int[] multiple;//one value per season
	public Integer meta;
	public NBTTagCompound nbt;
	private SeasonalBlockData(){
		
	}
	/**
	 * Shares old's block, name, meta and nbt references. Only the given season's slot gets
	 * old.multiple; the others stay 0. season must be 0 to NUMBER_OF_SEASONS-1.
	 */
	public SeasonalBlockData(BlockData old, int season){
		this.block=old.block;
		this.blockName=old.blockName;
		this.meta=old.meta;
		this.nbt=old.nbt;
		this.multiple=new int[NUMBER_OF_SEASONS];
		this.multiple[season] = old.multiple;
	}
	/**
	 * block stays null here, so placeBlock places nothing until block is set.
	 */
	public SeasonalBlockData(String block, Integer metadata, NBTTagCompound tileEntityNBT){
		this.blockName=block;
		this.meta=metadata;
		this.nbt = tileEntityNBT;
		this.multiple=new int[NUMBER_OF_SEASONS];
	}
	/**
	 * An absent key leaves its field null, and a season with no entry stays 0.
	 */
	public SeasonalBlockData(NBTTagCompound tag){
		if(tag.func_74764_b(BLOCK)){
			this.blockName = tag.func_74779_i(BLOCK);
			this.block = Block.func_149684_b(this.blockName);
		}
		if(tag.func_74764_b(META)){
			this.meta = new Integer(tag.func_74762_e(META));
		}
		if(tag.func_74764_b(TILE)){
			this.nbt = tag.func_74775_l(TILE);
		}
		this.multiple = new int[NUMBER_OF_SEASONS];
		for(int cur = 0; cur<NUMBER_OF_SEASONS; cur++)
			if(tag.func_74764_b(MULTIPLE+seasons[cur]))
				this.multiple[cur]=tag.func_74762_e(MULTIPLE+seasons[cur]);
	}
	public boolean valid(){
		return (this.block!=null||(this.blockName!=null&&this.blockName.isEmpty()))&&this.multiple.length==NUMBER_OF_SEASONS;
	}
	public int multiple(int season){
		return this.multiple[season];
	}
	public NBTTagCompound getNBTForm(){
		NBTTagCompound ret = new NBTTagCompound();
		if(this.blockName!=null)
			ret.func_74778_a(BLOCK, this.blockName);
		if(this.meta!=null)
			ret.func_74768_a(META, this.meta);
		if(this.nbt!=null)
			ret.func_74782_a(TILE, this.nbt);
		for(int season = 0; season<NUMBER_OF_SEASONS; season++)
			ret.func_74768_a(MULTIPLE+seasons[season], this.multiple[season]);
		// Written for inspection only; the NBT constructor never reads it back.
		ret.func_74757_a("ValidLastSave", valid());
		return ret;
	}
	/**Places the block if it can be placed at the given position.
	 * @return false only if the stored tile entity data could not be applied because no tile entity was created
	 */
	public boolean placeBlock(World world, BlockPos position){
		if(this.block != null){
			int metadata;
			// A null meta places as metadata 0.
			if(this.meta==null){
				metadata = 0;
			}else{
				metadata = this.meta.intValue();
			}
			if(this.block.func_176196_c(world, position)){
				@SuppressWarnings("deprecation")
				IBlockState state = this.block.func_176203_a(metadata);
				world.func_180501_a(position, state, 3);

				if(this.nbt != null){
					TileEntity tile = this.block.createTileEntity(world, state);
					if(tile == null){
						// The block has already been set at this point, so false means it was
						// placed without its tile data.
						return false;
					}else{
						// x, y and z are overwritten so the tile loads at this position, whatever
						// coordinates the stored tag holds.
						NBTTagCompound nbtcopy = (NBTTagCompound)this.nbt.func_74737_b();
						nbtcopy.func_74768_a("x", position.func_177958_n());
						nbtcopy.func_74768_a("y", position.func_177956_o());
						nbtcopy.func_74768_a("z", position.func_177952_p());
						tile.func_145839_a(nbtcopy);
						world.func_175690_a(position, tile);
					}
				}
				return true;
			}
			return true;
		}
		return true;
	}
}
