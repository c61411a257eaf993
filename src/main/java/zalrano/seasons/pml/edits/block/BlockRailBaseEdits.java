/*
 * Hooks rail collision boxes so the wrapped call never yields null. Any non-null box from the
 * vanilla method is returned unchanged; a null result is replaced with a zero-size box.
 */
package zalrano.seasons.pml.edits.block;

import net.minecraft.util.AxisAlignedBB;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.util.structuring.MultiPathEnum_Plus;

public class BlockRailBaseEdits extends Seasons_PMLEdits.EditRegisterBase {

	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new GetCollisionBoundingBoxFromPool());
	}
	/**
	 * Wraps getCollisionBoundingBox on BlockRailBase at Early timing. The class is matched with
	 * MultiPathEnum_Plus.General.
	 */
	private static class GetCollisionBoundingBoxFromPool extends CallWrapper<AxisAlignedBB>{
		public GetCollisionBoundingBoxFromPool() {
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockRailBase", MultiPathEnum_Plus.General)
					.setMethodName("getCollisionBoundingBox")
					.setMethodDesc("(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;)Lnet/minecraft/util/AxisAlignedBB;")
					.setTiming(WrapTiming.Early)
					.create());
		}

		@Override
		protected AxisAlignedBB call2(HookListenerHelper<AxisAlignedBB> hooks)
				throws Throwable {
			AxisAlignedBB norm = hooks.callNext();
			// A null box is swapped for an empty box at the origin, from (0,0,0) to (0,0,0), so
			// callers that use the result always receive an object.
			if(norm != null)return norm;
			return new AxisAlignedBB(0,0,0,0,0,0);
		}
		
	}
}
