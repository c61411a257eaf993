// Stand-in for PML's CallWrapper: a hook that carries its own CallData.
package zalrano.partial;

public abstract class CallWrapper<T> {
	private final CallData data;

	public CallWrapper(CallData data) {
		this.data = data;
	}

	public CallData getCallData() {
		return this.data;
	}

	/** Runs in place of the hooked method; hooks.callNext() continues the chain. */
	protected abstract T call2(HookListenerHelper<T> hooks) throws Throwable;
}
