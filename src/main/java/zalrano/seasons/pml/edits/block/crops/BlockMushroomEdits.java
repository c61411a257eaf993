package zalrano.seasons.pml.edits.block.crops;

import java.util.Random;

import net.minecraft.block.BlockMushroom;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.world.crop.CropSettings;
import zalrano.seasons.world.crop.CropTypes.MushroomCrops;
import zalrano.util.misc.RandomUtility;

/**
 * Seasonal mushroom spreading: how often, how crowded is too crowded, and how far the new
 * mushroom hops, from the MushroomCrops section.
 */
public class BlockMushroomEdits extends Seasons_PMLEdits.EditRegisterBase {
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick());
	}
	
	/**
	 * An offset within range on one axis: central offsets are the difference of two draws, so
	 * small steps come up more often than long ones; the others are even over the range.
	 */
	static int offset(int range, boolean central, Random rand){
		if(range <= 0)
			return 0;
		if(central)
			return rand.nextInt(range + 1) - rand.nextInt(range + 1);
		return rand.nextInt(range * 2 + 1) - range;
	}
	
	/**
	 * Replaces the spreading tick while a season's settings apply.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockMushroom")
					.setMethodName("updateTick")
					.setMethodDesc(BlockCropsEdits.updateTickDesc)
					.setTiming(WrapTiming.Replacement)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			BlockMushroom mushroom = (BlockMushroom)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			Random rand = (Random)hooks.getParam(4);
			CropSettings settings = world.func_180495_p(pos).func_177230_c() == mushroom ? BlockCropsEdits.getCropSettings(world, pos, MushroomCrops.typeName, mushroom) : null;
			if(settings == null)
				return hooks.callNext();
			if(!RandomUtility.randomSuccess(1, BlockCropsEdits.getNumber(settings, MushroomCrops.GrowthAttemptChance, 0.04), rand))
				return null;
			
			// Counting this mushroom too, this many of its kind close by stop the spreading.
			int left = (int)BlockCropsEdits.getNumber(settings, MushroomCrops.StopSpreadingWithThisManyNearby, 5);
			int searchX = Math.max(0, (int)BlockCropsEdits.getNumber(settings, MushroomCrops.LocalSearchRangeX, 4));
			int searchY = Math.max(0, (int)BlockCropsEdits.getNumber(settings, MushroomCrops.LocalSearchRangeY, 1));
			int searchZ = Math.max(0, (int)BlockCropsEdits.getNumber(settings, MushroomCrops.LocalSearchRangeZ, 4));
			for(int dx = -searchX; dx <= searchX; dx++){
				for(int dy = -searchY; dy <= searchY; dy++){
					for(int dz = -searchZ; dz <= searchZ; dz++){
						if(world.func_180495_p(pos.func_177982_a(dx, dy, dz)).func_177230_c() == mushroom && --left <= 0)
							return null;
					}
				}
			}
			
			int spreadX = (int)BlockCropsEdits.getNumber(settings, MushroomCrops.SpreadRangeX, 1);
			int spreadY = (int)BlockCropsEdits.getNumber(settings, MushroomCrops.SpreadRangeY, 1);
			int spreadZ = (int)BlockCropsEdits.getNumber(settings, MushroomCrops.SpreadRangeZ, 1);
			boolean centralX = BlockCropsEdits.getBoolean(settings, MushroomCrops.SpreadCentralX, false);
			boolean centralY = BlockCropsEdits.getBoolean(settings, MushroomCrops.SpreadCentralY, true);
			boolean centralZ = BlockCropsEdits.getBoolean(settings, MushroomCrops.SpreadCentralZ, false);
			int jumps = (int)BlockCropsEdits.getNumber(settings, MushroomCrops.AttemptedPlacementJumps, 4);
			// a negative count lets every jump land
			int stopAfterJumps = (int)BlockCropsEdits.getNumber(settings, MushroomCrops.StopSpreadAfterSuccessfulJumps, -1);
			boolean oneMoreJump = BlockCropsEdits.getBoolean(settings, MushroomCrops.OneMoreJumpOnSuccessLimit, true);
			
			// Each jump that lands on a free spot where a mushroom could stay moves the start of
			// the next jump there; the new mushroom goes where the last jump points.
			BlockPos from = pos;
			BlockPos next = from.func_177982_a(offset(spreadX, centralX, rand), offset(spreadY, centralY, rand), offset(spreadZ, centralZ, rand));
			int landed = 0;
			for(int i = 0; i < jumps; i++){
				if(world.func_175623_d(next) && mushroom.func_180671_f(world, next, mushroom.func_176223_P())){
					from = next;
					landed++;
					if(stopAfterJumps >= 0 && landed >= stopAfterJumps){
						// at the limit, either one more jump from there or the landing spot itself
						if(oneMoreJump)
							next = from.func_177982_a(offset(spreadX, centralX, rand), offset(spreadY, centralY, rand), offset(spreadZ, centralZ, rand));
						break;
					}
				}
				next = from.func_177982_a(offset(spreadX, centralX, rand), offset(spreadY, centralY, rand), offset(spreadZ, centralZ, rand));
			}
			if(world.func_175623_d(next) && mushroom.func_180671_f(world, next, mushroom.func_176223_P())){
				world.func_180501_a(next, mushroom.func_176223_P(), 2);
			}
			return null;
		}
	}
}
