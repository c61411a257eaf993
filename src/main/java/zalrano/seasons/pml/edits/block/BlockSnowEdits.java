/*
 * Reworks snow-layer behaviour by wrapping four BlockSnow methods through the partial hook system.
 * Neighbour changes and random ticks drive compression, melting and plant crushing; placement is
 * decided by a configurable logic mode; and the stay check defers an update when fluid lies below.
 * Each wrapper reads its arguments from HookListenerHelper, with parameter 0 being the BlockSnow
 * instance, then hands off to static helpers that rewrite layer levels in the world. Per-world
 * settings come from SeasonsMod.proxy's world data, and SnowData toggles gate compression,
 * crushing and each surface type. The helpers treat level 8 as a full tile and move layers between
 * vertically adjacent tiles.
 */
package zalrano.seasons.pml.edits.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockGlass;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.BlockStainedGlass;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.fluids.BlockFluidBase;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.partial.WrappedException;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.world.Seasons_WorldData;
import zalrano.seasons.world.SnowData;
import zalrano.util.BlockUpdates;
import zalrano.util.misc.RandomUtility;
import zalrano.util.structuring.MultiPathEnum_Plus;

public class BlockSnowEdits extends Seasons_PMLEdits.EditRegisterBase {

	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new OnNeighborBlockChange());
		hookreg.register(new CanSnowStay());// if it is covering a liquid
		hookreg.register(new UpdateTick());
		hookreg.register(new CanPlaceBlockAt());
	}
	
	/**
	 * Runs at Mid timing: compression is applied first, then the remaining hook chain runs through
	 * callNext.
	 */
	private static class OnNeighborBlockChange extends CallWrapper<Void>{
		public OnNeighborBlockChange(){
			super(new CallData.CallDataFactory().setClass("net.minecraft.block.BlockSnow").setMethodName("onNeighborBlockChange").setMethodDesc("(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/block/Block;)V").setTiming(WrapTiming.Mid).create());
		}
		@Override
		public Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			try{
				// Parameter 0 is the BlockSnow instance and parameter 1 the world, each cast to
				// two types because the helpers take both views of the same object.
				BlockSnow snow = (BlockSnow)hooks.getParam(0);
				Block block = (Block)hooks.getParam(0);
				World world = (World)hooks.getParam(1);
				IBlockAccess blockAccess = (IBlockAccess)hooks.getParam(1);
				BlockPos pos = (BlockPos)hooks.getParam(2);
				IBlockState state = (IBlockState)hooks.getParam(3);
				Block neighborBlock = (Block)hooks.getParam(4);
				// Without this guard, compression would run on a position whose block has already
				// changed, so the hook returns before callNext.
				if (!blockAccess.func_180495_p(pos).func_177230_c().func_149667_c(state.func_177230_c())){//the block at pos is no longer the one this update was for
					return null;
				}
				Random random = world.field_73012_v;
				snowCompression(snow, block, world, blockAccess, pos, random, SeasonsMod.proxy.getWorldData().getSettings(world));
				return hooks.callNext();
			}catch(WrappedException e){
				System.out.println("WrappedException:");
				e.printStackTrace();
				throw e;
			}catch(Throwable e){
				System.out.println("Throwable:");
				e.printStackTrace();
				throw e;
			}
		}
	}
	/**
	 * A replacement for the stay check that returns true in every case, so snow is never dropped
	 * here; when the block under pos is a BlockFluidBase or BlockLiquid, a deferred update for pos
	 * is scheduled through BlockUpdates.updateLater instead.
	 */
	private static class CanSnowStay extends CallWrapper<Boolean>{
		public CanSnowStay(){
			super(new CallData.CallDataFactory().setClass("net.minecraft.block.BlockSnow").setMethodName("checkAndDropBlock").setMethodDesc("(Lnet.minecraft.world.World;Lnet.minecraft.util.BlockPos;Lnet.minecraft.block.state.IBlockState;)Z").setTiming(WrapTiming.Replacement).create());
		}
		@Override
		public Boolean call2(HookListenerHelper<Boolean> hooks) throws Throwable {
			World world = (World)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			IBlockState below = world.func_180495_p(pos.func_177977_b());
			boolean remove = false;
			Object belowBlock = below.func_177230_c();
			if (belowBlock instanceof BlockFluidBase){
				remove = true;
			}else if (belowBlock instanceof BlockLiquid){
				remove = true;
			}
			if (remove){
				BlockUpdates.updateLater(world, pos, (Block)hooks.getParam(0));
			}
			return true;
		}
	}
	/**
	 * Does nothing unless pos holds Blocks.field_150431_aC and the SnowData compress flag is set.
	 * It first pulls layers from above into pos, then looks at belowPos: same block or
	 * field_150350_a means pos itself is pulled down; a fluid means pos is replaced and neighbour
	 * updates are deferred; anything else may be crushed by tryCrushPlantBelow.
	 */
	private static void snowCompression(BlockSnow snow, Block block, World world, IBlockAccess blockAccess, BlockPos pos, Random random, Seasons_WorldData.WorldSettings wDat) {
		if (isSnowTile(world,pos)){
			// Settings are read again from world data here rather than from the wDat argument.
			SnowData sDat = SeasonsMod.proxy.getWorldData().getSettings(world).sDat;
			if (sDat.getCompress()){
				pullDown(snow, block, world, blockAccess, pos);
				//decide if the tile will crush the block below it to become a tile as well.
				BlockPos belowPos = pos.func_177977_b();
				IBlockState below = world.func_180495_p(belowPos);
				if (below.func_177230_c()==block||below.func_177230_c()==Blocks.field_150350_a){
					pullDown(snow, block, world, blockAccess, belowPos);
				}else if (below.func_177230_c() instanceof BlockFluidBase || below.func_177230_c() instanceof BlockLiquid){
					world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 0b10);
					BlockUpdates.updateNeighborsLater(world, pos);
				}else{
					tryCrushPlantBelow(snow, block, below.func_177230_c(), world, pos, sDat);
				}
			}
		}
	}
	/**
	 * Moves layers from abovePos into pos. A pos holding the block starts at its current level; an
	 * isAir pos starts at 0; anything else stops. Example: pos at 5 and above at 6 gives 11, so
	 * pos becomes 8 and above keeps the overflow 3; above at 2 gives 7, so above is cleared. A
	 * full pos (8) takes nothing.
	 */
	private static void pullDown(BlockSnow snow, Block block, World world, IBlockAccess blockAccess, BlockPos pos){
		int snowLevel = 0;
		IBlockState state = world.func_180495_p(pos);
		Block test = state.func_177230_c();
		if (test.func_149667_c(block)){
			snowLevel = (Integer)state.func_177229_b(BlockSnow.field_176315_a);
		}else if (!canGoThrough(world, blockAccess, pos)){
			return;
		}
		boolean imfull = snowLevel==8;
		if (imfull)
			return;
		BlockPos abovePos = pos.func_177984_a();
		IBlockState stateAbove = world.func_180495_p(abovePos);
		Block blockAbove = stateAbove.func_177230_c();
		if (blockAbove.func_149667_c(block)){
			int aboveLevel = (Integer)stateAbove.func_177229_b(BlockSnow.field_176315_a);
			int newLevel = aboveLevel + snowLevel;
			int overflow = 0;
			if (newLevel>8){
				overflow = newLevel-8;
				newLevel = 8;
			}
			// The state written to pos is derived from stateAbove, so an isAir pos is filled with
			// a copy of the upper tile at the summed level.
			world.func_180501_a(pos, stateAbove.func_177226_a(BlockSnow.field_176315_a, newLevel), 0b10);
			if (overflow==0){
				world.func_180501_a(abovePos, Blocks.field_150350_a.func_176223_P(), 0b10);
				world.func_175685_c(abovePos, Blocks.field_150350_a);
			}else{
				world.func_180501_a(abovePos, stateAbove.func_177226_a(BlockSnow.field_176315_a, overflow), 0b10);
				world.func_175685_c(abovePos, block);
			}
			world.func_175685_c(pos, block);
		}
	}
	/**
	 * Needs a tile of the block at pos and permission: the not-full crush setting alone, or the
	 * full crush setting with level 8. Only a BlockBush below is replaced; the tile's state,
	 * including its level, moves down into belowPos and pos is cleared.
	 */
	private static boolean tryCrushPlantBelow(BlockSnow snow, Block block, Block below, World world, BlockPos pos, SnowData sDat){
		//verify snow level to give permission for compression
		IBlockState state = world.func_180495_p(pos);
		if (!state.func_177230_c().func_149667_c(block)){
			//no snow - return
			return false;
		}
		int snowLevel = (Integer)state.func_177229_b(BlockSnow.field_176315_a);
		boolean imfull = snowLevel==8;
		if (!(sDat.getCrushPlantsWhenNotFull() || (sDat.getCrushPlantsWhenFull() && imfull))){
			return false;
		}
		BlockPos belowPos = pos.func_177977_b();
		if (below!=null){
			if (below instanceof BlockBush){
				world.func_180501_a(belowPos, state, 0b10);//snow takes the place of the plant
				world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 0b10);//remove snow
				world.func_175685_c(pos, block);
				world.func_175685_c(belowPos, block);
				return true;
			}
		}
		return false;
	}
	public static boolean isSnowTile(World world, BlockPos pos){
		return isSnowTile(world.func_180495_p(pos));
	}
	/**
	 * Compares against Blocks.field_150431_aC directly, not the block passed to the other helpers.
	 */
	public static boolean isSnowTile(IBlockState state){
		return state.func_177230_c().func_149667_c(Blocks.field_150431_aC);
	}
	/**
	 * Passes only when the block at pos reports isAir; pullDown, addTopLayer and tryPlaceOnPlant
	 * use it to decide whether a layer may occupy the position.
	 */
	static boolean canGoThrough(World world, IBlockAccess blockAccess, BlockPos pos){
		IBlockState state = world.func_180495_p(pos);
		return state.func_177230_c().isAir(blockAccess, pos);
	}
	/**
	 * Takes one layer off the highest tile of the column found by findTopOfSnow: a level-1 tile is
	 * removed with func_175698_g, and any higher level is lowered by one.
	 */
	private static void removeTopLayer(BlockSnow snow, Block block, World world, BlockPos pos){
		BlockPos top = findTopOfSnow(snow, block, world, pos);
		IBlockState stateOfTop = world.func_180495_p(top);
		int snowLevel = (Integer)stateOfTop.func_177229_b(BlockSnow.field_176315_a);
		if (snowLevel == 1){
			world.func_175698_g(top);
		}else{
			world.func_180501_a(top, stateOfTop.func_177226_a(BlockSnow.field_176315_a, snowLevel-1), 0b10);
		}
	}
	/**
	 * Adds one layer to the highest tile of the column; returns true whenever the world was
	 * changed.
	 */
	private static boolean addTopLayer(BlockSnow snow, Block block, World world, IBlockAccess blockAccess, BlockPos pos){
		BlockPos top = findTopOfSnow(snow, block, world, pos);
		IBlockState stateOfTop = world.func_180495_p(top);
		int snowLevel = (Integer)stateOfTop.func_177229_b(BlockSnow.field_176315_a);
		// At level 8 a new tile is placed above instead of raising this one. If that space is not
		// air, nothing changes and the method returns false.
		if (snowLevel == 8){//at max on this block?
			BlockPos aboveTop = top.func_177984_a();
			if (canGoThrough(world, blockAccess, aboveTop)){//and is the above block free?
				world.func_175656_a(aboveTop, block.func_176223_P());
				return true;
			}else{
				return false;
			}
		}else{
			world.func_180501_a(top, stateOfTop.func_177226_a(BlockSnow.field_176315_a, snowLevel+1), 0b10);
			return true;
		}
	}
	/**
	 * Walks upward from the position above pos while the block matches and y is under the provider
	 * height, then steps back one. If the block right above pos does not match, pos itself is
	 * returned, whether or not it holds snow.
	 */
	public static BlockPos findTopOfSnow(BlockSnow snow, Block block, World world, BlockPos pos){
		BlockPos cur = pos.func_177984_a();
		IBlockState state = world.func_180495_p(cur);
		int height = world.field_73011_w.getHeight();
		while(cur.func_177956_o()<height && state.func_177230_c().func_149667_c(block))
		{
			cur = cur.func_177984_a();
			state = world.func_180495_p(cur);
		}
		return cur.func_177977_b();
	}
	/**
	 * Sums the levels of the contiguous matching tiles from pos downward, then from the position
	 * above pos upward. Example: tiles at 3 over 8 over 8, with pos on the middle one, give 8 + 8
	 * + 3 = 19. A non-matching pos adds nothing below, yet tiles above it are still counted.
	 */
	public static int findSnowDepth(BlockSnow snow, Block block, World world, BlockPos pos){
		int depth = 0;
		BlockPos move = pos;
		IBlockState state = world.func_180495_p(move);
		while(state.func_177230_c().func_149667_c(block))
		{
			depth += (Integer)state.func_177229_b(BlockSnow.field_176315_a);
			move = move.func_177977_b();
			state = world.func_180495_p(move);
		}
		move = pos.func_177984_a();
		state = world.func_180495_p(move);
		while(state.func_177230_c().func_149667_c(block))
		{
			depth += (Integer)state.func_177229_b(BlockSnow.field_176315_a);
			move = move.func_177984_a();
			state = world.func_180495_p(move);
		}
		return depth;
	}
	/**
	 * Lets the rest of the chain run first, then re-checks the block at pos, because that work may
	 * already have replaced it.
	 */
	private static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory().setClass("net.minecraft.block.BlockSnow").setMethodName("updateTick").setMethodDesc("(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V").setTiming(WrapTiming.Mid).create());
		}
		@Override
		public Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			hooks.callNext();
			BlockSnow snow = (BlockSnow)hooks.getParam(0);
			Block block = (Block)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			IBlockAccess blockAccess = (IBlockAccess)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			IBlockState state = (IBlockState)hooks.getParam(3);
			Random random = (Random)hooks.getParam(4);
			if (!world.func_180495_p(pos).func_177230_c().func_149667_c(block)){
				//returning if it's not snow
				return null;
			}
			updateTick_Seasons(snow, block, world, blockAccess, pos, random);
			return null;
		}
	}
	/**
	 * Order matters: seasonal melt, then random melt, then compression, so compression sees the
	 * column after any layers were taken off.
	 */
	public static void updateTick_Seasons(BlockSnow snow, Block block, World world, IBlockAccess blockAccess, BlockPos pos, Random random){
		//first check for seasonal snow melting
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.getWorldData().getSettings(world);
		BiomeGenBase biomegen = world.func_180494_b(pos);
		// Seasonal melt needs seasons enabled, SpringDefrost set, Spring or Summer, a biome name
		// absent from cold_biomes, and a light value of at least 11 for EnumSkyBlock.BLOCK above
		// pos.
		if (!wDat.NoSeason && wDat.SpringDefrost){
			Season season = wDat.getCurrentSeason();
			if (season == Season.Spring || season == Season.Summer)
			{
				String biomename = biomegen.field_76791_y;
				if (!wDat.cold_biomes.contains(biomename)){
					if ((world.func_175642_b(EnumSkyBlock.BLOCK, pos.func_177984_a())) >= 11)
					{
						removeTopLayer(snow, block, world, pos);
					}
				}
			}
		}
		//then check for random snow melting
		if (RandomUtility.randomSuccess(1.0, wDat.sDat.getMeltAttempt(), random))
		{
			float temperature = biomegen.func_180626_a(pos);
			// Seasonal melt may already have removed the tile at pos, so the block is checked
			// again before a second layer is taken.
			if (calculatedSnowMeltChance(temperature, random) && world.func_180495_p(pos).func_177230_c().func_149667_c(block)){
				removeTopLayer(snow, block, world, pos);
			}
		}
		snowCompression(snow, block, world, blockAccess, pos, random, wDat);
		
	}
	/**
	 * Temperatures below 0.15 never melt; otherwise the excess over 0.15 is passed on with 0.75.
	 * Example: 0.8 becomes 0.65, and RandomUtility.randomSuccess(.75, 0.65, rand) decides the
	 * outcome.
	 */
	public static boolean calculatedSnowMeltChance(float temperature, Random rand) {
		if (temperature < .15f){
			return false;
		}
		temperature -= .15;
		return RandomUtility.randomSuccess(.75, temperature, rand);
	}
	/**
	 * A replacement for the placement check. A logic value of -1, or an unknown-seasons state when
	 * field_72995_K is true, defers to the rest of the chain; other values pick one of the rule
	 * sets below.
	 */
	private static class CanPlaceBlockAt extends CallWrapper<Boolean>{
		public CanPlaceBlockAt(){
			super(new CallData.CallDataFactory().setClass("net.minecraft.block.BlockSnow", MultiPathEnum_Plus.Direct).setMethodName("canPlaceBlockAt").setMethodDesc("(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;)Z").setTiming(WrapTiming.Replacement).create());
		}
		@Override
		public Boolean call2(HookListenerHelper<Boolean> hooks) throws Throwable {
			World world = (World)hooks.getParam(1);
			SnowData sDat = null;
			int logic = 0;
			if (!world.field_72995_K){
				// sDat and logic are set only on this branch; the other branch always returns
				// before the switch, so sDat is never read there while null.
				sDat = SeasonsMod.proxy.getWorldData().getSettings(world).sDat;
				logic = sDat.getLogic();
				if (logic==-1){
					return hooks.callNext();
				}
			}else{
				if (!SeasonsMod.clientworld.knownSeasons){
					return hooks.callNext();
				}
			}
			IBlockAccess blockAccess = (IBlockAccess)hooks.getParam(1);
			BlockSnow snow = (BlockSnow)hooks.getParam(0);
			Block block = (Block)hooks.getParam(0);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			
			BlockPos below = pos.func_177977_b();
			IBlockState stateUnder = world.func_180495_p(below);
			Block blockunder = stateUnder.func_177230_c();
			// This branch ignores the settings and accepts a fixed list of surfaces; other
			// surfaces pass only when opaque and their material passes func_76230_c.
			if (world.field_72995_K){
				if (blockunder.isAir(blockAccess, below)){
					return true;
				}
				if (blockunder.func_149667_c(block)){
					return true;
				}
				if (blockunder.func_149667_c(Blocks.field_150432_aD) || blockunder.func_149667_c(Blocks.field_150403_cj)){
					return true;
				}
				if (blockunder.isLeaves(blockAccess, below)){
					return true;
				}
				if (blockunder instanceof BlockBush){
					return true;
				}
				if (blockunder instanceof BlockSlab){
					return true;
				}
				if (blockunder instanceof BlockGlass || blockunder instanceof BlockStainedGlass){
					return true;
				}
				if (blockunder.func_149667_c(Blocks.field_150458_ak)){
					return true;
				}
				if (blockunder instanceof BlockStairs){
					return true;
				}
				if(!blockunder.func_149662_c()){
					return false;
				}
				return blockunder.func_149688_o().func_76230_c();
			}
			// Each case returns on every path, so none falls through to the next; values outside 0
			// to 4 reach default and defer to the rest of the chain.
			switch(logic){
			case 0:
				/*
				 * default new logic
				 */
				if (blockunder == Blocks.field_150432_aD || blockunder == Blocks.field_150403_cj){
					return sDat.getOnIce();
				}else if ((blockunder instanceof BlockGlass || blockunder instanceof BlockStainedGlass) && sDat.getOnGlass()){
					return true;
				}else if (blockunder.isLeaves(blockAccess, below)){
					return true;
				}else if (blockunder.func_149667_c(Blocks.field_150431_aC) && ((Integer)stateUnder.func_177229_b(BlockSnow.field_176315_a) >= 7)){
					return true;
				}else if (blockunder.func_149667_c(Blocks.field_150458_ak)){
					return sDat.getOnTilledDirt();
				}else if(blockunder.func_149662_c()){
					return blockunder.func_149688_o().func_76230_c();
				}else{
					return false;
				}
			case 1:
				/*
				 * old stacking logic
				 */
				if (blockunder.isAir(blockAccess, below)){
					return false;
				}
				// Snow below at less than 8 is not accepted here and falls through to the opacity
				// and leaves checks.
				if (blockunder.func_149667_c(block)){//stacking snow on snow
					if ((Integer)stateUnder.func_177229_b(BlockSnow.field_176315_a) == 8){
						return true;
					}
				}
				// Leaves count as a base alongside opaque blocks, but still go through the
				// material test unless they are ice, glass or tilled ground.
				if ((blockunder.func_149662_c() || blockunder.isLeaves(blockAccess, below))){
					if (blockunder.func_149667_c(Blocks.field_150432_aD) || blockunder.func_149667_c(Blocks.field_150403_cj)){
						return sDat.getOnIce();
					}else{
						if ((blockunder instanceof BlockGlass || blockunder instanceof BlockStainedGlass) && sDat.getOnGlass()){
							return true;
						}else if (blockunder.func_149667_c(Blocks.field_150458_ak)){
							return sDat.getOnTilledDirt();
						}else{
							return blockunder.func_149688_o().func_76230_c();
						}
					}
				}else{
					return false;
				}
			case 2:
				/*
				 * normal logic
				 */
				if (blockunder.isAir(blockAccess, below)){
					return false;
				}
				if (blockunder.func_149667_c(block)){//stacking snow on snow
					if ((Integer)stateUnder.func_177229_b(BlockSnow.field_176315_a) == 8){
						return true;
					}
				}
				if (blockunder.isLeaves(blockAccess, below)){
					return true;
				}else if (blockunder.func_149667_c(Blocks.field_150432_aD) || blockunder.func_149667_c(Blocks.field_150403_cj)){
					return sDat.getOnIce();
				}else{
					if ((blockunder instanceof BlockGlass || blockunder instanceof BlockStainedGlass) && sDat.getOnGlass()){
						return true;
					}else if (blockunder.func_149667_c(Blocks.field_150458_ak)){
						return sDat.getOnTilledDirt();
					}else{
						if(!blockunder.func_149662_c()){
							return false;
						}
						return blockunder.func_149688_o().func_76230_c();
					}
				}
			case 3:{
				/*
				 * normal logic + state sensitive heights
				 */
				if (blockunder.isAir(blockAccess, below)){
					return false;
				}
				if (blockunder.func_149667_c(block)){//stacking snow on snow
					int maxH = sDat.getMaxTileHeight();
					// The depth is the total of layers in the tower containing belowPos. Example:
					// with maxH 16 and tiles at 8 and 8, H is 16, so placement is refused.
					int H = findSnowDepth(snow, block, world, below);//limits how tall a tower of snow tiles can get
					if (H >= maxH){
						return false;
					}
					// With stacking on, a random stack chance decides; otherwise only a full tile
					// below accepts another tile.
					if (sDat.getStack()){
						if (sDat.passesStackChance(world.field_73012_v)){
							return true;
						}
						return false;
					}else{
						if ((Integer)stateUnder.func_177229_b(BlockSnow.field_176315_a) == 8){
							return true;
						}
						return false;
					}
				}
				if (blockunder.func_149667_c(Blocks.field_150432_aD) || blockunder.func_149667_c(Blocks.field_150403_cj)){
					return sDat.getOnIce();
				}else if (blockunder.isLeaves(blockAccess, below)){
					return sDat.getOnLeaves();
				}else if (blockunder instanceof BlockBush){
					return sDat.getOnPlants();
				}else{
					// Slabs, stairs and glass each pass only when their setting is on; otherwise
					// they fall to the opacity and material test.
					if (blockunder instanceof BlockSlab && sDat.getOnHalfSlabs()){
						return true;
					}
					if (blockunder instanceof BlockStairs && sDat.getOnStairs()){
						return true;
					}
					if ((blockunder instanceof BlockGlass || blockunder instanceof BlockStainedGlass) && sDat.getOnGlass()){
						return true;
					}
					if (blockunder.func_149667_c(Blocks.field_150458_ak)){
						return sDat.getOnTilledDirt();
					}
					if(!blockunder.func_149662_c()){
						return false;
					}
					return blockunder.func_149688_o().func_76230_c();
				}
			}case 4:
				if (blockunder.isAir(blockAccess, below)){
					return false;
				}
				return true;
			default:
				return hooks.callNext();
			}
		}
	}
	/**
	 * Puts snow on the position above plantPos: a matching tile there gets one more layer through
	 * addTopLayer, while an isAir position gets the block's default state only when OnPlants is
	 * set. Every other case returns false.
	 */
	protected static boolean tryPlaceOnPlant(BlockSnow snow, Block block, World world, IBlockAccess blockAccess, BlockPos plantPos, SnowData sDat){
		BlockPos abovePlant = plantPos.func_177984_a();
		IBlockState stateAbovePlant = world.func_180495_p(abovePlant);
		if (stateAbovePlant.func_177230_c().func_149667_c(block)){
			return addTopLayer(snow, block, world, blockAccess, abovePlant);
		}else{
			if (sDat.getOnPlants()){
				if (canGoThrough(world, blockAccess, abovePlant)){
					return world.func_175656_a(abovePlant, block.func_176223_P());
				}
				return false;
			}else{
				return false;
			}
		}
	}
	
}
