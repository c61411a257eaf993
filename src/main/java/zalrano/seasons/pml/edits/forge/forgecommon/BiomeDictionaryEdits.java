/*
 * Wraps BiomeDictionary.makeBestGuess so that BiomeGenBaseEdits switches to its vanilla
 * temperature logic for the duration of each call.
 */
package zalrano.seasons.pml.edits.forge.forgecommon;

import zalrano.partial.CallData;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.ICallListener;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.pml.edits.world.biome.BiomeGenBaseEdits;

public class BiomeDictionaryEdits extends Seasons_PMLEdits.EditRegisterBase{

	@Override
	protected void common(RegistrationAbstraction hookreg) {
		ICallListener listen = new ListenToCallInfo();
		hookreg.register(new CallData.CallDataFactory()
				.setClass("net.minecraftforge.common.BiomeDictionary")
				.setMethodName("makeBestGuess")
				.create(),
			listen
		);
	}
	
	static class ListenToCallInfo implements ICallListener{
		@Override
		public Object call2(HookListenerHelper helper) throws Throwable {
			BiomeGenBaseEdits.useVanillaTempLogic();
			// stopUsingVanillaTempLogic runs in finally, so the switch is undone even when
			// makeBestGuess throws.
			try{
				return helper.callNext();
			}finally{
				BiomeGenBaseEdits.stopUsingVanillaTempLogic();
			}
				
		}
	}
}
