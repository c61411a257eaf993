package zalrano.seasons.pml.edits.world;

import net.minecraft.util.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import zalrano.partial.CallData;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.ICallListener;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.pml.edits.block.BlockSnowEdits;
import zalrano.util.structuring.MultiPathEnum_Plus;

public class WorldEdits extends Seasons_PMLEdits.EditRegisterBase{
	/**
	 * Snow and ice checks read the biome temperature, so the world doing the check is made the
	 * current world while they run.
	 */
	@Override
	protected void common(RegistrationAbstraction hookreg){
		ICallListener listener = new ListenToWorldInfo();
		hookreg.register(new CallData.CallDataFactory().setClass("net.minecraft.world.World", MultiPathEnum_Plus.General).setMethodName("canSnowAt").setMethodDesc("(Lnet/minecraft/util/BlockPos;Z)Z").create(), listener);
		hookreg.register(new CallData.CallDataFactory().setClass("net.minecraft.world.World", MultiPathEnum_Plus.General).setMethodName("canBlockFreezeNoWater").setMethodDesc("(Lnet/minecraft/util/BlockPos;)Z").create(), listener);
	}
	
	/**
	 * The world in control of this thread, as pushed by the world brackets; null when none is.
	 */
	public static World getActiveWorld(){
		return SeasonsMod.proxy.getCurrentWorld();
	}
	
	/**
	 * Where weather snow lands in the column of the given precipitation height: above any snow
	 * tiles already there, so new snow goes on top of them when the snow placement rules allow
	 * it. Without snow there, the position is returned as it is.
	 */
	public static BlockPos height_modSnow(IBlockAccess world, BlockPos pos){
		BlockPos cur = pos;
		while(cur.func_177956_o() < 255 && BlockSnowEdits.isSnowTile(world.func_180495_p(cur))){
			cur = cur.func_177984_a();
		}
		return cur;
	}
	
	/**
	 * Publishes the hooked world (parameter 0) as the current world for the duration of the call.
	 */
	static class ListenToWorldInfo implements ICallListener{
		@Override
		public Object call2(HookListenerHelper helper) throws Throwable{
			World world = (World) helper.getParam(0);
			SeasonsMod.proxy.setCurrentWorld(world);
			// Removed in finally so a failing call does not leave this world set.
			try{
				return helper.callNext();
			}finally{
				SeasonsMod.proxy.removeCurrentThreadWorld();
			}
		}
	}
}
