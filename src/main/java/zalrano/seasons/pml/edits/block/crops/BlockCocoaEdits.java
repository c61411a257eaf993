/*
 * Replaces the cocoa pod's random tick while the current season has CocoaCrops settings for the
 * pod's biome. Each tick then advances the pod one stage, with a chance read for its current
 * stage. In all other cases the original tick runs.
 */
package zalrano.seasons.pml.edits.block.crops;

import java.util.Random;

import net.minecraft.block.BlockCocoa;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.world.crop.CropSettings;
import zalrano.seasons.world.crop.CropTypes.CocoaCrops;
import zalrano.util.misc.RandomUtility;

/**
 * Seasonal cocoa: the chance per tick of each growing stage, from the CocoaCrops section.
 */
public class BlockCocoaEdits extends Seasons_PMLEdits.EditRegisterBase {
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick());
	}
	
	/**
	 * Replaces the growing tick while a season's settings apply. A pod that can no longer stay is
	 * left to the original tick, which drops it.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockCocoa")
					.setMethodName("updateTick")
					.setMethodDesc(BlockCropsEdits.updateTickDesc)
					.setTiming(WrapTiming.Replacement)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			// Parameter 0 is the block itself; the method's own arguments follow from index 1, so
			// index 4 is the Random and the passed state at index 3 is not read.
			BlockCocoa cocoa = (BlockCocoa)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			Random rand = (Random)hooks.getParam(4);
			// The state is read again from the world, and the settings are looked up only if this
			// very block is still there.
			IBlockState state = world.func_180495_p(pos);
			CropSettings settings = state.func_177230_c() == cocoa ? BlockCropsEdits.getCropSettings(world, pos, CocoaCrops.typeName, cocoa) : null;
			if(settings == null || !cocoa.func_176499_e(world, pos, state))
				return hooks.callNext();
			int age = (Integer)state.func_177229_b(BlockCocoa.field_176501_a);
			// The stage's entry is the chance per tick, so age 1 with entries {0.5, 0.3} gives
			// 0.3. A missing or null entry gives 0.2.
			if(age < CocoaCrops.CocoaGrowthStageCount && RandomUtility.randomSuccess(1, BlockCropsEdits.getNumber(settings, CocoaCrops.CocoaGrowthChance, age, 0.2), rand)){
				world.func_180501_a(pos, state.func_177226_a(BlockCocoa.field_176501_a, age + 1), 2);
			}
			// Returning without calling callNext keeps the original growth from running as well.
			return null;
		}
	}
}
