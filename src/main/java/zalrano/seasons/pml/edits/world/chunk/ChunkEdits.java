/*
 * Wraps Chunk.populateChunk so that the proxy holds the populating chunk's world as the current
 * world while the wrapped call runs, and drops it once the call ends. The common registration step
 * adds nothing; the wrapper names its own target through CallData with Early timing.
 */
package zalrano.seasons.pml.edits.world.chunk;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.util.structuring.MultiPathEnum_Plus;

public class ChunkEdits extends Seasons_PMLEdits.EditRegisterBase{
	@Override
	protected void common(RegistrationAbstraction hookreg){
	}
	public static class PopulateChunkListener extends CallWrapper{
		public PopulateChunkListener(){
			super(new CallData.CallDataFactory().setClass("net.minecraft.world.chunk.Chunk", MultiPathEnum_Plus.General).setMethodName("populateChunk").setTiming(WrapTiming.Early).create());
		}

		@Override
		protected Object call2(HookListenerHelper hooks) throws Throwable{
			Chunk chunk = (Chunk) hooks.getParam(0);
			World world = chunk.func_177412_p();
			SeasonsMod.proxy.setCurrentWorld(world);
			// The finally clears the world even when population throws, so no stale world stays
			// set for later work.
			try{
				return hooks.callNext();
			}finally{
				SeasonsMod.proxy.removeCurrentThreadWorld();
			}
		}
	}
}
