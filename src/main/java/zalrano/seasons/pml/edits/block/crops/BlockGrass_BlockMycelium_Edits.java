package zalrano.seasons.pml.edits.block.crops;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.world.crop.CropSettings;
import zalrano.seasons.world.crop.CropTypes.GrassCrops;

/**
 * Seasonal grass and mycelium: when they die back in the dark and how they spread, from the
 * Grasses section.
 */
public class BlockGrass_BlockMycelium_Edits extends Seasons_PMLEdits.EditRegisterBase {
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick("net.minecraft.block.BlockGrass"));
		hookreg.register(new UpdateTick("net.minecraft.block.BlockMycelium"));
	}
	
	/**
	 * Replaces the spreading tick while a season's settings apply. Other hooks on the same tick,
	 * such as the flower planting, still run around it.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(String blockClass){
			super(new CallData.CallDataFactory()
					.setClass(blockClass)
					.setMethodName("updateTick")
					.setMethodDesc(BlockCropsEdits.updateTickDesc)
					.setTiming(WrapTiming.Replacement)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			Block block = (Block)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			Random rand = (Random)hooks.getParam(4);
			CropSettings settings = world.func_180495_p(pos).func_177230_c() == block ? BlockCropsEdits.getCropSettings(world, pos, GrassCrops.typeName, block) : null;
			if(settings == null)
				return hooks.callNext();
			int returnToDirtLight = (int)BlockCropsEdits.getNumber(settings, GrassCrops.ReturnToDirtUnderLightLevelAboveBlock, 4);
			int spreadLight = (int)BlockCropsEdits.getNumber(settings, GrassCrops.SpreadAtLightLevelAboveBlock, 9);
			
			BlockPos up = pos.func_177984_a();
			// too dark under a block that shades it: back to dirt
			if(world.func_175671_l(up) < returnToDirtLight && world.func_180495_p(up).func_177230_c().func_149717_k() > 2){
				world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
				return null;
			}
			if(world.func_175671_l(up) < spreadLight)
				return null;
			
			int attempts = (int)BlockCropsEdits.getNumber(settings, GrassCrops.SpreadAttemptCount, 4);
			// a negative count never stops the attempts early
			int stopAfter = (int)BlockCropsEdits.getNumber(settings, GrassCrops.SpreadStopsAfterSuccesses, -1);
			boolean restartAtCenter = BlockCropsEdits.getBoolean(settings, GrassCrops.SpreadAttemptsRestartAtCenter, true);
			int rangeX = Math.max(0, (int)BlockCropsEdits.getNumber(settings, GrassCrops.SpreadAttemptXRange, 1));
			int rangeY = Math.max(0, (int)BlockCropsEdits.getNumber(settings, GrassCrops.SpreadAttemptYRange, 2));
			int rangeZ = Math.max(0, (int)BlockCropsEdits.getNumber(settings, GrassCrops.SpreadAttemptZRange, 1));
			int successes = 0;
			// Without the restart, each attempt reaches out from the last block it turned.
			BlockPos from = pos;
			for(int i = 0; i < attempts; i++){
				if(stopAfter >= 0 && successes >= stopAfter)
					break;
				// The Y span sits one block lower than it is high, as the game's own spread reaches
				// three down and one up, so the defaults spread as the game does.
				BlockPos target = from.func_177982_a(rand.nextInt(rangeX * 2 + 1) - rangeX, rand.nextInt(rangeY * 2 + 1) - rangeY - 1, rand.nextInt(rangeZ * 2 + 1) - rangeZ);
				BlockPos aboveTarget = target.func_177984_a();
				// Only plain dirt turns, and only where the new block would not die back at once.
				if(world.func_180495_p(target) == Blocks.field_150346_d.func_176223_P()
						&& world.func_175671_l(aboveTarget) >= returnToDirtLight
						&& world.func_180495_p(aboveTarget).func_177230_c().func_149717_k() <= 2){
					world.func_175656_a(target, block.func_176223_P());
					successes++;
					if(!restartAtCenter)
						from = target;
				}
			}
			return null;
		}
	}
}
