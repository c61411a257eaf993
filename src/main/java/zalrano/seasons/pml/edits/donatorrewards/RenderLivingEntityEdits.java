/*
 * Defines a wrapper around RenderPlayer.doRender that reads the entity, position, yaw and frame
 * arguments and then passes the call on. The client override registers nothing.
 */
package zalrano.seasons.pml.edits.donatorrewards;

import net.minecraft.client.entity.AbstractClientPlayer;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class RenderLivingEntityEdits extends Seasons_PMLEdits.EditRegisterBase {

	@Override
	protected void client(RegistrationAbstraction abstraction) {
		
	}

	private static class DoRender extends CallWrapper<Void> {

		public DoRender() {
			// Only class and method name are set on the factory, with no descriptor.
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.client.renderer.entity.RenderPlayer")
					.setMethodName("doRender").create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			// Argument indices start at 1. Each cast throws ClassCastException if the hooked call
			// passes another type at that position.
			AbstractClientPlayer entity = (AbstractClientPlayer) hooks.getParam(1);
			//TODO figure out the specifics on the mapping for client-only players
			double x = (double)hooks.getParam(2);
			double y = (double)hooks.getParam(3);
			double z = (double)hooks.getParam(4);
			float yaw = (float) hooks.getParam(5);
			float frame = (float) hooks.getParam(6);
			hooks.callNext();
			return null;
		}
		
	}
}
