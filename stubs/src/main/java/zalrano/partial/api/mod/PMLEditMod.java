// Stand-in for PML's PMLEditMod: a named mod that registers hooks when the program is ready for them.
package zalrano.partial.api.mod;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class PMLEditMod extends PMLNamedModBase {
	public PMLEditMod(String name) {
		super(name);
	}

	@Override
	public abstract void init();

	/** Called after every mod's init and the obfuscation mods' postinit. */
	public abstract void applicationRecommendedLoadTime(ClassLoader loader);

	/** Constructs className from loader with the constructor taking types; its throwable passes through. */
	public Object makeObject(ClassLoader loader, String className, Class<?>[] types, Object[] args) {
		try {
			Constructor<?> ctor = Class.forName(className, true, loader).getDeclaredConstructor(types);
			ctor.setAccessible(true);
			return ctor.newInstance(args);
		} catch (InvocationTargetException e) {
			throw PMLEditMod.<RuntimeException>sneaky(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot make " + className, e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <E extends Throwable> E sneaky(Throwable t) throws E {
		throw (E) t;
	}
}
