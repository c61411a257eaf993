package zalrano.seasons.pml.edits.block.crops;

import java.util.Random;

import net.minecraft.block.BlockCactus;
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
import zalrano.seasons.world.crop.CropTypes.CactusCrops;

/**
 * Seasonal cactus growth: how tall it grows, at which age it adds a block and how often a tick
 * tries, from the CactusCrops section.
 */
public class BlockCactusEdits extends Seasons_PMLEdits.EditRegisterBase {
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick());
	}
	
	/**
	 * Replaces the growing tick while a season's settings apply.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockCactus")
					.setMethodName("updateTick")
					.setMethodDesc(BlockCropsEdits.updateTickDesc)
					.setTiming(WrapTiming.Replacement)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			BlockCactus cactus = (BlockCactus)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			Random rand = (Random)hooks.getParam(4);
			IBlockState state = world.func_180495_p(pos);
			CropSettings settings = state.func_177230_c() == cactus ? BlockCropsEdits.getCropSettings(world, pos, CactusCrops.typeName, cactus) : null;
			if(settings == null)
				return hooks.callNext();
			BlockPos up = pos.func_177984_a();
			// a new block that could not stay (beside a solid block) is not grown
			if(BlockCropsEdits.growColumn(world, pos, state, BlockCactus.field_176587_a, settings, CactusCrops.CactusReducedGrowthAttemptChance, CactusCrops.CactusGrowthHeight, CactusCrops.CactusGrowthAtMetadata, rand)
					&& cactus.func_176196_c(world, up))
				world.func_175656_a(up, cactus.func_176223_P());
			return null;
		}
	}
}
