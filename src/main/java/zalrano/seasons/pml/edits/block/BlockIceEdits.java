/*
 * Hooks ice random ticks to add season-driven melting after the vanilla tick. Ice that is still
 * present is considered only if the block below is not this ice or either of two other block
 * constants, and the block above is not a third constant. Melting is then forced by spring defrost
 * in warm seasons under strong block light; otherwise it is rolled from the season's melt attempt
 * and two snow-melt checks. Both paths end in meltIce.
 */
package zalrano.seasons.pml.edits.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.world.Seasons_WorldData;
import zalrano.util.misc.RandomUtility;

public class BlockIceEdits extends Seasons_PMLEdits.EditRegisterBase {
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick());
	}
	/**
	 * Wraps BlockIce.updateTick at Mid timing. Param 0 is the block instance being ticked, and it
	 * is compared against the block actually at the position.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockIce")
					.setMethodName("updateTick")
					.setMethodDesc("(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V")
					.setTiming(WrapTiming.Mid)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			Block iceBlock = (Block)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			BlockPos blockPos = (BlockPos)hooks.getParam(2);
			
			//directly call original, and then override after
			hooks.callNext();
			
			// the original may already have removed the ice
			if(!world.func_180495_p(blockPos).func_177230_c().func_149667_c(iceBlock))
				return null;
			Random rand = world.field_73012_v;
			Block blockUnder = world.func_180495_p(blockPos.func_177977_b()).func_177230_c();
			// Ice is considered for melting only when the block below is not this ice and not
			// either listed block constant; otherwise the tick ends with vanilla behaviour alone.
			if(!blockUnder.func_149667_c(iceBlock) && !blockUnder.func_149667_c(Blocks.field_150432_aD) && !blockUnder.func_149667_c(Blocks.field_150403_cj)){
				BlockPos posAbove = blockPos.func_177984_a();
				Block blockAbove = world.func_180495_p(posAbove).func_177230_c();
				if(blockAbove.func_149667_c(Blocks.field_150431_aC))
					return null;
				Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.getWorldData().getSettings(world);
				BiomeGenBase biomegen = world.field_73011_w.getBiomeGenForCoords(blockPos);
				Season season = wDat.getCurrentSeason();
				// The forced melt needs every condition at once: seasons on, SpringDefrost set,
				// Spring or Summer, a biome id not in cold_biomes, and block light of at least 11
				// above. Each condition that fails falls through to the random path.
				if(!wDat.NoSeason
						&& wDat.SpringDefrost
						&& (season == Season.Spring || season == Season.Summer)
						&& !wDat.cold_biomes.contains(biomegen.field_76791_y)
						&& world.func_175642_b(EnumSkyBlock.BLOCK, posAbove) >= 11){
					meltIce(world,blockPos);
					return null;
				}
				// The melt attempt value is squared before the roll, so 0.5 becomes 0.25 and a
				// value of 1 stays 1.
				double meltFactor = wDat.sDat.getMeltAttempt();
				meltFactor *= meltFactor;
				if(RandomUtility.randomSuccess(1, meltFactor, rand)){
					// Biome temperature is taken at this exact position and passed to both
					// snow-melt checks.
					float biomeTemperature = biomegen.func_180626_a(blockPos);
					// two successful snow melt rolls are needed to melt ice
					if(BlockSnowEdits.calculatedSnowMeltChance(biomeTemperature, rand)
							&& BlockSnowEdits.calculatedSnowMeltChance(biomeTemperature, rand)){
						meltIce(world,blockPos);
					}
				}
				return null;
			}
			return null;
		}
		
	}
	/**
	 * Replaces the ice with the default state of one of two blocks. Which one is chosen depends on
	 * world.field_73011_w.func_177500_n().
	 */
	static void meltIce(World world, BlockPos blockPos){
		world.func_175656_a(blockPos, (world.field_73011_w.func_177500_n() ? Blocks.field_150350_a : Blocks.field_150355_j).func_176223_P());
	}

}
