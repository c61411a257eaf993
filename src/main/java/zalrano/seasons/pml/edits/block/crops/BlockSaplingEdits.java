package zalrano.seasons.pml.edits.block.crops;

import java.util.Random;

import net.minecraft.block.BlockSapling;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.world.crop.CropComponentBase;
import zalrano.seasons.world.crop.CropSettings;
import zalrano.seasons.world.crop.CropTypes.SaplingCrops;
import zalrano.util.misc.RandomUtility;

/**
 * Seasonal saplings: the chance per lit tick to grow, by sapling kind and stage, from the Saplings
 * section.
 */
public class BlockSaplingEdits extends Seasons_PMLEdits.EditRegisterBase {
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick());
	}
	
	/**
	 * The chance for a sapling's metadata: the low three bits tell the kind, the next bit the
	 * stage.
	 */
	static double getGrowthChance(CropSettings settings, int meta, double fallback){
		CropComponentBase<Number[][], Number[]> component = settings.getComponent(SaplingCrops.SaplingGrowthChance);
		if(component == null)
			return fallback;
		Number[][] chances = component.getValue();
		int kind = meta & 7;
		int stage = (meta & 8) >> 3;
		if(chances == null || kind >= chances.length || chances[kind] == null || stage >= chances[kind].length || chances[kind][stage] == null)
			return fallback;
		return chances[kind][stage].doubleValue();
	}
	
	/**
	 * Replaces the growing tick while a season's settings apply. A sapling that can no longer stay
	 * is left to the original tick, which drops it.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockSapling")
					.setMethodName("updateTick")
					.setMethodDesc(BlockCropsEdits.updateTickDesc)
					.setTiming(WrapTiming.Replacement)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			BlockSapling sapling = (BlockSapling)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			Random rand = (Random)hooks.getParam(4);
			IBlockState state = world.func_180495_p(pos);
			CropSettings settings = state.func_177230_c() == sapling ? BlockCropsEdits.getCropSettings(world, pos, SaplingCrops.typeName, sapling) : null;
			if(settings == null || !sapling.func_180671_f(world, pos, state))
				return hooks.callNext();
			if(world.func_175671_l(pos.func_177984_a()) >= 9
					&& RandomUtility.randomSuccess(1, getGrowthChance(settings, sapling.func_176201_c(state), 1.0 / 7), rand)){
				sapling.func_176478_d(world, pos, state, rand);
			}
			return null;
		}
	}
}
