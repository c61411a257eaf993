/*
 * Wraps Entity.onUpdate on both sides so that the proxy knows which World the updating entity
 * belongs to for the span of each update.
 */
package zalrano.seasons.pml.edits.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import zalrano.partial.CallData;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.ICallListener;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class EntityEdits extends Seasons_PMLEdits.EditRegisterBase{

	@Override
	protected void common(RegistrationAbstraction hookreg) {
		ICallListener listen = new ListenToWorldInfo();
		hookreg.register(new CallData.CallDataFactory()
				.setClass("net.minecraft.entity.Entity")
				.setMethodName("onUpdate")
				.create(),
			listen
		);
	}
	
	static class ListenToWorldInfo implements ICallListener{

		@Override
		public Object call2(HookListenerHelper helper) throws Throwable {
			// Index 0 is the entity the method is called on, and field_70170_p holds its World.
			Entity entity = (Entity) helper.getParam(0);
			World world = entity.field_70170_p;
			
			SeasonsMod.proxy.setCurrentWorld(world);
			// Clearing happens in finally, so the thread does not keep pointing at this world
			// after an update that throws.
			try{
				return helper.callNext();
			} finally {
				SeasonsMod.proxy.removeCurrentThreadWorld();
			}
		}
	}
	
}
