// Stand-in for PML's HookListenerHelper: what a hook sees of the call it wraps, and the way on down the chain.
package zalrano.partial;

import java.lang.invoke.MethodHandle;

import zalrano.partial.api.edit.MethodHandleFetchData;
import zalrano.partial.hook.Hooks;
import zalrano.partial.hook.ReflectionAssistance;
import zalrano.partial.launch.PMLMain;

public class HookListenerHelper<T> {
	private final Object[] hooks;
	private final int index;
	private final Object[] params;
	private final String className;
	private final Hooks.Body<T> body;

	/**
	 * For the dispatcher: hooks (CallWrapper or ICallListener) in chain order, params = receiver
	 * (null for a static method) then the arguments, className = class whose method body is hooked.
	 */
	public HookListenerHelper(Object[] hooks, Object[] params, String className, Hooks.Body<T> body) {
		this(hooks, 0, params, className, body);
	}

	private HookListenerHelper(Object[] hooks, int index, Object[] params, String className, Hooks.Body<T> body) {
		this.hooks = hooks;
		this.index = index;
		this.params = params;
		this.className = className;
		this.body = body;
	}

	/** Runs this helper's hook, or the original body once the hooks are used up. */
	@SuppressWarnings("unchecked")
	public T run() throws Throwable {
		if (this.index >= this.hooks.length)
			return this.body.call();
		Object hook = this.hooks[this.index];
		if (hook instanceof CallWrapper)
			return ((CallWrapper<T>) hook).call2(this);
		return ((ICallListener<T>) hook).call2(this);
	}

	/** Calls the next hook, after the last one the original method. */
	public T callNext() throws Throwable {
		return new HookListenerHelper<T>(this.hooks, this.index + 1, this.params, this.className, this.body).run();
	}

	/** 0 is the receiver (null for a static method), i the i-th argument. */
	public Object getParam(int i) {
		return this.params[i];
	}

	/** The receiver's class, or the declaring class for a static method. */
	public Class<?> getClassAbout() {
		return this.params[0] != null ? this.params[0].getClass() : Hooks.classNamed(null, this.className);
	}

	public ReflectionAssistance getReflectionHelper() {
		return PMLMain.reflectHelper;
	}

	/**
	 * A handle running the fetched method non-virtually (like a super call) from the hooked class;
	 * its type is (hooked class, parameters) return type.
	 */
	public MethodHandle getMethodHandleForSuper(MethodHandleFetchData data) {
		return data.getSpecialHandle(Hooks.classNamed(this.params[0], this.className));
	}
}
