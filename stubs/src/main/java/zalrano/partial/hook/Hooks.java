// Stand-in for PML's bytecode hook injection: a stand-in method that PML would hook runs its
// original body through this dispatcher, which calls the registered hooks around it.
package zalrano.partial.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import zalrano.partial.CallData;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.launch.PMLMain;

public final class Hooks {
	private Hooks() {}

	/** The original body of a hooked stand-in method. */
	public interface Body<T> {
		T call() throws Throwable;
	}

	private static final class Entry {
		final CallData data;
		final Object hook;
		final String[] modsRequiredActive;

		Entry(CallData data, Object hook, String[] modsRequiredActive) {
			this.data = data;
			this.hook = hook;
			this.modsRequiredActive = modsRequiredActive == null ? new String[0] : modsRequiredActive.clone();
		}
	}

	private static final Entry[] NONE = new Entry[0];
	private static final List<Entry> entries = new CopyOnWriteArrayList<Entry>();
	/** "class method desc" of a hooked body → its hooks in chain order. */
	private static final Map<String, Entry[]> chains = new ConcurrentHashMap<String, Entry[]>();

	/** Stores a hook (a CallWrapper or an ICallListener) for the method data names. */
	public static void register(CallData data, Object hook, String[] modsRequiredActive) {
		entries.add(new Entry(data, hook, modsRequiredActive));
		chains.clear();
	}

	/** Forgets every hook. */
	public static void clear() {
		entries.clear();
		chains.clear();
	}

	/**
	 * Runs the hooks registered for className.methodName desc on self (null for a static target),
	 * ending with body. A hook's throwable passes through unchanged.
	 */
	public static <T> T run(Object self, String className, String methodName, String desc, Body<T> body, Object... args) {
		try {
			Entry[] chain = chainFor(self, className, methodName, desc);
			if (chain.length == 0)
				return body.call();
			List<Object> hooks = new ArrayList<Object>(chain.length);
			for (Entry each : chain)
				if (modsActive(each.modsRequiredActive))
					hooks.add(each.hook);
			if (hooks.isEmpty())
				return body.call();
			if (args == null)
				args = new Object[]{null};
			Object[] params = new Object[args.length + 1];
			params[0] = self;
			System.arraycopy(args, 0, params, 1, args.length);
			return new HookListenerHelper<T>(hooks.toArray(), params, className, body).run();
		} catch (Throwable t) {
			throw Hooks.<RuntimeException>sneaky(t);
		}
	}

	private static boolean modsActive(String[] mods) {
		for (String mod : mods)
			if (!PMLMain.isModLoaded(mod))
				return false;
		return true;
	}

	private static Entry[] chainFor(Object self, String className, String methodName, String desc) {
		if (entries.isEmpty())
			return NONE;
		if (desc != null && desc.indexOf('.') >= 0)
			desc = desc.replace('.', '/');
		String key = className + ' ' + methodName + ' ' + desc;
		Entry[] chain = chains.get(key);
		if (chain == null) {
			List<Entry> found = new ArrayList<Entry>();
			Set<String> supertypes = null;
			for (Entry each : entries) {
				CallData data = each.data;
				if (!data.getMethodName().equals(methodName))
					continue;
				if (data.getMethodDesc() != null && desc != null && !data.getMethodDesc().equals(desc))
					continue;
				boolean classMatches;
				if (data.getClassName().equals(className)) {
					classMatches = data.includesNamedClass();
				} else if (data.includesSubclasses()) {
					if (supertypes == null)
						supertypes = supertypeNames(classNamed(self, className));
					classMatches = supertypes.contains(data.getClassName());
				} else {
					classMatches = false;
				}
				if (classMatches)
					found.add(each);
			}
			// stable: registration order stays inside one timing
			Collections.sort(found, new Comparator<Entry>() {
				@Override
				public int compare(Entry a, Entry b) {
					return a.data.getTiming().compareTo(b.data.getTiming());
				}
			});
			chain = found.toArray(NONE);
			chains.put(key, chain);
		}
		return chain;
	}

	private static Set<String> supertypeNames(Class<?> c) {
		Set<String> names = new HashSet<String>();
		List<Class<?>> todo = new ArrayList<Class<?>>();
		todo.add(c);
		while (!todo.isEmpty()) {
			Class<?> each = todo.remove(todo.size() - 1);
			if (each == null || !names.add(each.getName()))
				continue;
			todo.add(each.getSuperclass());
			Collections.addAll(todo, each.getInterfaces());
		}
		return names;
	}

	/** The class named className: found among self's classes, else loaded by name. */
	public static Class<?> classNamed(Object self, String className) {
		if (self != null) {
			for (Class<?> c = self.getClass(); c != null; c = c.getSuperclass())
				if (c.getName().equals(className))
					return c;
		}
		ClassLoader loader = self != null ? self.getClass().getClassLoader() : Thread.currentThread().getContextClassLoader();
		try {
			return Class.forName(className, false, loader != null ? loader : Hooks.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			try {
				return Class.forName(className, false, Hooks.class.getClassLoader());
			} catch (ClassNotFoundException e2) {
				throw new RuntimeException("hooked class not found: " + className, e2);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <E extends Throwable> E sneaky(Throwable t) throws E {
		throw (E) t;
	}
}
