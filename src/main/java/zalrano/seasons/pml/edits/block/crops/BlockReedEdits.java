package zalrano.seasons.pml.edits.block.crops;

import java.util.Random;

import net.minecraft.block.BlockReed;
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
import zalrano.seasons.world.crop.CropTypes.ReedCrops;

/**
 * Seasonal sugar cane growth: how tall it grows, at which age it adds a block and how often a tick
 * tries, from the ReedCrops section.
 */
public class BlockReedEdits extends Seasons_PMLEdits.EditRegisterBase {
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick());
	}
	
	/**
	 * Replaces the growing tick while a season's settings apply. Cane that can no longer stay is
	 * left to the original tick, which removes it.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockReed")
					.setMethodName("updateTick")
					.setMethodDesc(BlockCropsEdits.updateTickDesc)
					.setTiming(WrapTiming.Replacement)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			BlockReed reed = (BlockReed)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			Random rand = (Random)hooks.getParam(4);
			IBlockState state = world.func_180495_p(pos);
			CropSettings settings = state.func_177230_c() == reed ? BlockCropsEdits.getCropSettings(world, pos, ReedCrops.typeName, reed) : null;
			if(settings == null)
				return hooks.callNext();
			if(world.func_180495_p(pos.func_177977_b()).func_177230_c() != reed && !reed.func_176354_d(world, pos))
				return hooks.callNext();
			if(BlockCropsEdits.growColumn(world, pos, state, BlockReed.field_176355_a, settings, ReedCrops.ReedReducedGrowthAttemptChance, ReedCrops.ReedGrowthHeight, ReedCrops.ReedGrowthAtMetadata, rand))
				world.func_175656_a(pos.func_177984_a(), reed.func_176223_P());
			return null;
		}
	}
}
