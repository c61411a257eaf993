/*
 * Hooks ChunkProviderServer.originalLoadChunk so that, while a chunk loads, the proxy's current
 * world is the provider's WorldServer; the world is removed again when the call finishes.
 */
package zalrano.seasons.pml.edits.world.gen;

import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.ChunkProviderServer;

import zalrano.partial.CallData;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.ICallListener;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class IChunkProviderEdits extends Seasons_PMLEdits.EditRegisterBase{

	@Override
	protected void common(RegistrationAbstraction hookreg){
		ICallListener listener = new ListenForWorldInfo();
		hookreg.register(new CallData.CallDataFactory().setClass("net.minecraft.world.gen.ChunkProviderServer").setMethodName("originalLoadChunk").create(), listener);
	}
	static class ListenForWorldInfo implements ICallListener{
		@Override
		public Object call2(HookListenerHelper helper) throws Throwable{
			// The first hooked value is cast to ChunkProviderServer and its field_73251_h is read;
			// any other type throws before a world is set, so the finally is never reached in that
			// case.
			WorldServer worldServer = ((ChunkProviderServer)helper.getParam(0)).field_73251_h;
			SeasonsMod.proxy.setCurrentWorld(worldServer);
			try{
				return helper.callNext();
			}finally{
				SeasonsMod.proxy.removeCurrentThreadWorld();
			}
		}
	}
	
}
