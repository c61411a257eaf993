/*
 * Both hooks wrap BlockStem at Mid timing and share one guard: the block read fresh at the
 * position must still be this stem and BlockCropsEdits must give crop settings for it, or the
 * original method runs unchanged. The tick hook reads the stem's age, looks up that stage's growth
 * factor and hands the work to BlockCropsEdits.tickWithGrowthBuff. The grow hook reads that
 * stage's bonemeal settings and hands them to BlockCropsEdits.bonemealWithSettings.
 */
package zalrano.seasons.pml.edits.block.crops;

import java.util.Random;

import net.minecraft.block.BlockStem;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.world.crop.CropSettings;
import zalrano.seasons.world.crop.CropTypes.StemCrops;

/**
 * Seasonal melon and pumpkin stems: growth speed per stage (the last stage's growth is the fruit)
 * and bonemeal, from the StemCrops section.
 */
public class BlockStemEdits extends Seasons_PMLEdits.EditRegisterBase {
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick());
		hookreg.register(new Bonemeal());
	}
	
	/**
	 * The growth speed of the stem's current stage scales the original tick's chance to grow; a
	 * grown stem's growth is the fruit it puts beside it, so the four sides are watched as well.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockStem")
					.setMethodName("updateTick")
					.setMethodDesc(BlockCropsEdits.updateTickDesc)
					.setTiming(WrapTiming.Mid)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			BlockStem stem = (BlockStem)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			Random rand = (Random)hooks.getParam(4);
			// Ticks that BlockCropsEdits.isExtraTick flags go straight to the original tick, with
			// no settings lookup and no growth factor.
			if(BlockCropsEdits.isExtraTick())
				return hooks.callNext();
			IBlockState state = world.func_180495_p(pos);
			// The world's current state is checked against the hooked stem, so a position now
			// holding another block never gets stem settings.
			CropSettings settings = state.func_177230_c() == stem ? BlockCropsEdits.getCropSettings(world, pos, StemCrops.typeName, stem) : null;
			if(settings == null)
				return hooks.callNext();
			int age = (Integer)state.func_177229_b(BlockStem.field_176484_a);
			// A stage with no CropGrowthBuff entry gets 1, so, for example, a stem at age 3 with
			// no entry for stage 3 keeps the game's own chance.
			double buff = BlockCropsEdits.getNumber(settings, StemCrops.CropGrowthBuff, age, 1);
			// The stem's position comes first, then north, south, west and east.
			BlockPos[] watched = new BlockPos[]{pos, pos.func_177972_a(EnumFacing.NORTH), pos.func_177972_a(EnumFacing.SOUTH), pos.func_177972_a(EnumFacing.WEST), pos.func_177972_a(EnumFacing.EAST)};
			BlockCropsEdits.tickWithGrowthBuff(hooks, world, pos, stem, watched, buff, rand);
			return null;
		}
	}
	
	/**
	 * Bonemeal by the stage's UsesBonemealBase, BonemealBuffChance, BonemealBuffCount and
	 * BonemealCanFinishGrowth.
	 */
	public static class Bonemeal extends CallWrapper<Void>{
		public Bonemeal(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockStem")
					.setMethodName("grow")
					.setMethodDesc(BlockCropsEdits.bonemealDesc)
					.setTiming(WrapTiming.Mid)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			BlockStem stem = (BlockStem)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			// The grow method's parameters come as world, random, position, so the position is
			// index 3 here and not 2 as in updateTick.
			Random rand = (Random)hooks.getParam(2);
			BlockPos pos = (BlockPos)hooks.getParam(3);
			IBlockState state = world.func_180495_p(pos);
			CropSettings settings = state.func_177230_c() == stem ? BlockCropsEdits.getCropSettings(world, pos, StemCrops.typeName, stem) : null;
			if(settings == null)
				return hooks.callNext();
			int age = (Integer)state.func_177229_b(BlockStem.field_176484_a);
			// Ages count from 0, so the highest age is NumberOfStages - 1. A stage without entries
			// uses the base bonemeal, a buff chance of 0.5 and a buff count of 0, and may finish
			// growth.
			BlockCropsEdits.bonemealWithSettings(hooks, world, pos, stem, BlockStem.field_176484_a, StemCrops.NumberOfStages - 1, age,
					BlockCropsEdits.getBoolean(settings, StemCrops.UsesBonemealBase, age, true),
					BlockCropsEdits.getNumber(settings, StemCrops.BonemealBuffChance, age, 0.5),
					BlockCropsEdits.getNumber(settings, StemCrops.BonemealBuffCount, age, 0),
					BlockCropsEdits.getBoolean(settings, StemCrops.BonemealCanFinishGrowth, age, true), rand);
			return null;
		}
	}
}
