/*
 * Hooks grass block random ticks so that, after vanilla behaviour runs, a season-enabled world can
 * sometimes place a flower or mushroom in the empty space above the grass. The choice between them
 * depends on sky light and on the per-world settings.
 */
package zalrano.seasons.pml.edits.block;

import java.util.Random;

import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.world.BlockData;
import zalrano.seasons.world.Seasons_WorldData;

public class BlockGrassEdits extends Seasons_PMLEdits.EditRegisterBase {
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick());
	}
	
	/**
	 * Wraps BlockGrass.updateTick at Mid timing. The parameters are read by index: 1 is the World,
	 * 2 the BlockPos and 4 the Random, matching the descriptor order after the receiver at 0.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockGrass")
					.setMethodName("updateTick")
					.setMethodDesc("(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V")
					.setTiming(WrapTiming.Mid)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			// Vanilla logic runs first, so any planting below happens after the normal grass tick.
			hooks.callNext();
			World world = (World)hooks.getParam(1);
			if(world.field_72995_K)return null;
			
			Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.getWorldData().getSettings(world);
			if(wDat.NoSeason)return null;
			
			Random rand = (Random)hooks.getParam(4);
			int stop = wDat.floweringGrowthStopChance;
			// Values below 1 are clamped to 1 and written back into the settings, because nextInt
			// needs a positive bound. With stop = 20, one tick in twenty passes; with stop = 1,
			// every tick passes.
			if(stop < 1) {stop = 1;wDat.floweringGrowthStopChance = 1;}
			if(rand.nextInt(stop)!=0) return null;
			
			BlockPos blockPos = (BlockPos)hooks.getParam(2);
			BlockPos posAbove = blockPos.func_177984_a();
			IBlockAccess blockAccess = (IBlockAccess)hooks.getParam(1);
			// only plant into free space above the grass
			if(!blockAccess.func_175623_d(posAbove)) return null;
			
			// The biome is read only once a spawn is certain to be attempted; it is used both for
			// the settings' flower and mushroom picks and for vanilla planting.
			BiomeGenBase biome = world.func_180494_b(blockPos);
			if(wDat.SpringGrow){
				BlockData flowerSpawn = null;
				int skylightSubtracted = world.func_175657_ab();
				int skyLightValue = world.func_175642_b(EnumSkyBlock.SKY, posAbove);
				
				// Raw sky light at the space above must exceed 8. The adjusted value, raw light
				// minus the world's subtraction, then decides what spawns. For example, 15 - 0 =
				// 15 gives a flower, 15 - 5 = 10 gives a mushroom, and 15 - 4 = 11 matches neither
				// branch, so nothing spawns.
				if(skyLightValue > 8) {
					if (skyLightValue - skylightSubtracted > 11) {
						flowerSpawn = wDat.getFlower(biome,rand);
					} else if (skyLightValue - skylightSubtracted < 11) {
						flowerSpawn = wDat.getMushroom(biome,rand);
					}
					if(flowerSpawn != null){
						// The junk sentinel means the biome's own plantFlower is used instead of a
						// block from the settings.
						if(flowerSpawn == BlockData.junk){
							biome.plantFlower(world, rand, posAbove);
						}else{
							flowerSpawn.placeBlock(world, posAbove);
						}
					}
				}
			}
			return null;
		}
		
	}
}
