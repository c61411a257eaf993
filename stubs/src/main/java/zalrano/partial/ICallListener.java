// Stand-in for PML's ICallListener: a hook given separately from its CallData.
package zalrano.partial;

public interface ICallListener<T> {
	/** Runs in place of the hooked method; helper.callNext() continues the chain. */
	T call2(HookListenerHelper<T> helper) throws Throwable;
}
