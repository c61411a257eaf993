// Stand-in for PML's HookRegistrationAPI: stores hooks for the dispatcher (zalrano.partial.hook.Hooks).
package zalrano.partial.api.providers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.ICallListener;
import zalrano.partial.api.mod.PMLEditMod;
import zalrano.partial.hook.Hooks;

public class HookRegistrationAPI {
	private final List<String[]> superOverrides = new CopyOnWriteArrayList<String[]>();

	/** The hook runs only while every mod in modsRequiredActive is loaded. */
	public void register(CallWrapper<?> hook, PMLEditMod mod, String... modsRequiredActive) {
		Hooks.register(hook.getCallData(), hook, modsRequiredActive);
	}

	public void register(CallData data, ICallListener<?> listener, PMLEditMod mod, String... modsRequiredActive) {
		Hooks.register(data, listener, modsRequiredActive);
	}

	/** Recorded only: the stand-in classes already carry their overrides. */
	public void registerForSuperOverride(String inClass, String method, String desc, String expectedToOverrideFrom, String originalSource) {
		this.superOverrides.add(new String[]{inClass, method, desc, expectedToOverrideFrom, originalSource});
	}
}
