/*
 * Wraps a hook registrar together with one owning edit mod, so code built by reflection can
 * register hooks without being handed the mod itself. Each register call forwards to the registrar
 * with the stored mod appended, while the super-override registration forwards without the mod.
 */
package zalrano.seasons.pml;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.ICallListener;
import zalrano.partial.api.mod.PMLEditMod;
import zalrano.partial.api.providers.HookRegistrationAPI;

public final class RegistrationAbstraction{
	private final HookRegistrationAPI hrAPI;
	private final PMLEditMod mod;
	/**
	 * Its body is empty, and calling it from the factory's loadMod makes the class load before any
	 * instances are built.
	 */
	static void init(){}//to ensure class loading
	public RegistrationAbstraction(HookRegistrationAPI hrAPI, PMLEditMod mod){
		this.hrAPI = hrAPI;
		this.mod = mod;
	}
	
	public void register(CallWrapper cw, String...modsRequiredActive){
		this.hrAPI.register(cw, this.mod, modsRequiredActive);
	}
	public void register(CallData data, ICallListener call, String... modsRequiredActive){
		this.hrAPI.register(data, call, this.mod, modsRequiredActive);
	}
	public void registerSuperOverride(String inClass, String method, String desc, String expectedToOverrideFrom, String originalSource){
		this.hrAPI.registerForSuperOverride(inClass, method, desc, expectedToOverrideFrom, originalSource);
	}
}
