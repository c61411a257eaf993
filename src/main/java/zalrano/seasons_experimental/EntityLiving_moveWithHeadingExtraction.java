/*
 * Optionally replaces EntityLivingBase.moveEntityWithHeading with the version in
 * EntityLiving_moveWithHeadingExpansion_implementation, controlled by the boolean "expand" config
 * key.
 */
package zalrano.seasons_experimental;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.seasons.pml.RegistrationAbstraction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class EntityLiving_moveWithHeadingExtraction extends SeasonsExperimental{
	private boolean expandMethod = false;
	
	public EntityLiving_moveWithHeadingExtraction() {
		super("EntityLiving_moveWithHeadingExtraction");
	}
	
	@Override
	protected void config(JsonObject json) {
		// A boolean value is taken, and the method returns without writing. A missing or
		// non-boolean value is overwritten with the current setting.
		if(json.has("expand")){
			JsonElement expand = json.get("expand");
			if(expand.isJsonPrimitive()){
				JsonPrimitive expandPrim = expand.getAsJsonPrimitive();
				if(expandPrim.isBoolean()){
					expandMethod = expandPrim.getAsBoolean();
					return;
				}
			}
		}
		json.addProperty("expand",expandMethod);
	}

	@Override
	protected void registerCommon(RegistrationAbstraction reg) {
		if(expandMethod){
			reg.register(new EntryHook());
		}
	}
	
	public static class EntryHook extends CallWrapper<Void>{
		public EntryHook() {
			super(new CallData.CallDataFactory()
				.setClass("net.minecraft.entity.EntityLivingBase")
				.setMethodName("moveEntityWithHeading")
				.create());
		}
		/**
		 * Unlike the other hooks in these files, this one never invokes callNext. The
		 * implementation handles the call, and null is returned.
		 */
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			EntityLiving_moveWithHeadingExpansion_implementation.moveEntityWithHeading(hooks);
			return null;
		}
	}
}
