// Stand-in for PML's MethodHandleFetchData: a method to be called non-virtually (as super) from a hook.
package zalrano.partial.api.edit;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MethodHandleFetchData {
	private final Method method;
	private final Map<Class<?>, MethodHandle> handles = new ConcurrentHashMap<Class<?>, MethodHandle>();

	private MethodHandleFetchData(Method method) {
		this.method = method;
	}

	public static MethodHandleFetchData getFetchData(Class<?> declaring, Method method) {
		return new MethodHandleFetchData(method);
	}

	/** The method as an invokespecial from caller (a subclass of the declaring class, or that class). */
	public MethodHandle getSpecialHandle(Class<?> caller) {
		MethodHandle handle = this.handles.get(caller);
		if (handle == null) {
			try {
				handle = lookupIn(caller).unreflectSpecial(this.method, caller);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("cannot call " + this.method + " as super from " + caller.getName(), e);
			}
			this.handles.put(caller, handle);
		}
		return handle;
	}

	private static MethodHandles.Lookup lookupIn(Class<?> c) throws ReflectiveOperationException {
		try {
			// Java 9 and later
			Method privateLookupIn = MethodHandles.class.getMethod("privateLookupIn", Class.class, MethodHandles.Lookup.class);
			return (MethodHandles.Lookup) privateLookupIn.invoke(null, c, MethodHandles.lookup());
		} catch (NoSuchMethodException java8) {
			Constructor<MethodHandles.Lookup> ctor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
			ctor.setAccessible(true);
			return ctor.newInstance(c, MethodHandles.Lookup.PUBLIC | MethodHandles.Lookup.PRIVATE | MethodHandles.Lookup.PROTECTED | MethodHandles.Lookup.PACKAGE);
		}
	}
}
