/*
 * Wraps NetworkPlayerInfo.loadPlayerTextures on the client with Early timing and passes each call
 * on unchanged to the next hook.
 */
package zalrano.seasons.pml.edits.donatorrewards;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class NetworkPlayerInfoEdits extends Seasons_PMLEdits.EditRegisterBase {

	@Override
	@MCSideOnly(MCSide.CLIENT)
	protected void client(RegistrationAbstraction hookreg) {
		hookreg.register(new LoadPlayerTextures());
	}
	
	@MCSideOnly(MCSide.CLIENT)
	private static class LoadPlayerTextures extends CallWrapper<Void> {

		public LoadPlayerTextures() {
			// The ()V descriptor picks the void, no-argument method, and Early timing is requested
			// from the wrapping framework.
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.client.network.NetworkPlayerInfo")
					.setMethodName("loadPlayerTextures")
					.setMethodDesc("()V")
					.setTiming(WrapTiming.Early)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			hooks.callNext();//has no success result to check
			// The wrapped method is void, but CallWrapper<Void> still needs a value, so null is
			// returned.
			return null;
		}
		
	}
}
