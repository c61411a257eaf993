/*
 * Describes one block to place: its registry name, the resolved Block, optional metadata, optional
 * tile entity NBT and a stack count. It converts that description to and from NBT. Keys absent
 * from a tag leave the matching field null, and getNBTForm writes only non-null fields, so that
 * shape survives a save and load. placeBlock applies the description at a world position.
 */
package zalrano.seasons.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockData {
	/**
	 * Shared placeholder with every field unset and multiple 0; junkList is an empty list that
	 * can't be modified.
	 */
	public static final BlockData junk = new BlockData();
	public static final List<BlockData> junkList = Collections.unmodifiableList(new ArrayList(0));
	private static final String BLOCK = "block";
	private static final String META = "meta";
	private static final String TILE = "tile";
	private static final String MULTIPLE = "multi";

	/**
	 * Set by the first getConverted call and reused after that.
	 */
	SeasonalBlockData converted;

	private BlockData() {
	}

	public BlockData(String block, Integer metadata, NBTTagCompound tileEntityNBT, int amountToStackInto) {
		this.blockName = block;
		// An unknown name leaves block null, so valid returns false unless the name is empty.
		this.block = Block.func_149684_b(block);
		this.meta = metadata;
		this.nbt = tileEntityNBT;
		this.multiple = amountToStackInto;
	}

	public BlockData(NBTTagCompound tag) {
		if (tag.func_74764_b(BLOCK)) {
			blockName = tag.func_74779_i(BLOCK);
			block = Block.func_149684_b(blockName);
		}
		if (tag.func_74764_b(META))
			meta =  new Integer(tag.func_74762_e(META));
		if (tag.func_74764_b(TILE))
			nbt = tag.func_74775_l(TILE);
		// A tag without a count gets 1, while the private constructor leaves 0.
		if (tag.func_74764_b(MULTIPLE))
			multiple = tag.func_74762_e(MULTIPLE);
		else
			multiple = 1;
	}

	/**
	 * Only the season from the first call is used; later calls return the same object whatever
	 * season they pass.
	 */
	public SeasonalBlockData getConverted(int season) {
		if (converted==null)
			converted = new SeasonalBlockData(this, season);
		return converted;
	}

	public String blockName;
	public Block block;
	public int multiple;
	public Integer meta;
	public NBTTagCompound nbt;

	public boolean valid() {
		return (block != null || (blockName != null && blockName.isEmpty()));
	}

	public NBTTagCompound getNBTForm() {
		NBTTagCompound ret = new NBTTagCompound();
		if (blockName != null)
			ret.func_74778_a(BLOCK, blockName);
		if (meta != null)
			ret.func_74768_a(META, meta);
		if (nbt != null)
			ret.func_74782_a(TILE, nbt);
		ret.func_74768_a(MULTIPLE, multiple);
		// Records the result of valid() at save time.
		ret.func_74757_a("ValidLastSave", valid());
		return ret;
	}

	public boolean placeBlock(World world, BlockPos position) {
		// With no resolved block, nothing is placed and true is returned.
		if (block != null) {
			int metadata;
			if (meta == null)
				metadata = 0;
			else
				metadata = meta;
			// Placement happens only if the block accepts this position; a refusal still returns
			// true.
			if (block.func_176196_c(world, position)) {
				IBlockState state = block.func_176203_a(metadata);
				// Flag 3 requests a block update and sends the change to clients.
				world.func_180501_a(position, state, 3);
				if (nbt != null) {
					TileEntity tile = block.createTileEntity(world, state);
					// The block state is already set here, so false means only the tile data was
					// not applied.
					if (tile == null)
						return false;
					// Works on a copy so the stored template keeps its own coordinates and can be
					// placed again; x, y and z are overwritten so the tile loads at the target
					// position.
					NBTTagCompound nbtcopy = (NBTTagCompound) nbt.func_74737_b();
					nbtcopy.func_74768_a("x", position.func_177958_n());
					nbtcopy.func_74768_a("y", position.func_177956_o());
					nbtcopy.func_74768_a("z", position.func_177952_p());
					tile.func_145839_a(nbtcopy);
					world.func_175690_a(position, tile);
				}
			}
		}
		return true;
	}
}
