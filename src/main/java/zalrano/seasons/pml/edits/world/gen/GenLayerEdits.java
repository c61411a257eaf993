/*
 * Hooks GenLayer.getInts so that BiomeGenBaseEdits uses its vanilla temp logic for the length of
 * each call, and switches it off again whether the call returns or throws.
 */
package zalrano.seasons.pml.edits.world.gen;

import zalrano.partial.CallData;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.ICallListener;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.pml.edits.world.biome.BiomeGenBaseEdits;
import zalrano.util.structuring.MultiPathEnum_Plus;

public class GenLayerEdits extends Seasons_PMLEdits.EditRegisterBase{

	@Override
	protected void common(RegistrationAbstraction hookreg){
		ICallListener listener = new ListenForWorldInfo();
		// One listener instance serves every getInts call; it has no fields, so the only state the
		// calls share is the switch in BiomeGenBaseEdits.
		hookreg.register(new CallData.CallDataFactory().setClass("net.minecraft.world.gen.layer.GenLayer", MultiPathEnum_Plus.NonDirect).setMethodName("getInts").create(), listener);
	}
	static class ListenForWorldInfo implements ICallListener{
		@Override
		public Object call2(HookListenerHelper helper) throws Throwable{
			BiomeGenBaseEdits.useVanillaTempLogic();
			
			try{
				return helper.callNext();
			}finally{
				BiomeGenBaseEdits.stopUsingVanillaTempLogic();
			}
		}
	}
	
}
