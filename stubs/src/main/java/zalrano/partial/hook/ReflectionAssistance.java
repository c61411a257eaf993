// Stand-in for PML's ReflectionAssistance: finds classes, fields and methods by name (and descriptor)
// with plain reflection; field names declared related by an obfuscation mod stand in for each other.
package zalrano.partial.hook;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import zalrano.partial.api.providers.ObfuscationHelperAPI;

public class ReflectionAssistance {
	/** "class field" → the other names of that field. */
	private final Map<String, List<String>> fieldRelations = new ConcurrentHashMap<String, List<String>>();
	private final Map<String, Field> fields = new ConcurrentHashMap<String, Field>();
	private final Map<String, Method> methods = new ConcurrentHashMap<String, Method>();

	/** Declares that field from in className may be found as field to. */
	public void relateField(String className, String from, String to) {
		String key = className + ' ' + from;
		List<String> others = this.fieldRelations.get(key);
		if (others == null) {
			others = new CopyOnWriteArrayList<String>();
			this.fieldRelations.put(key, others);
		}
		if (!others.contains(to))
			others.add(to);
		this.fields.clear();
	}

	/** Forgets the field relations. */
	public void clear() {
		this.fieldRelations.clear();
		this.fields.clear();
		this.methods.clear();
	}

	public Class<?> getClass(String className, ClassLoader loader) {
		try {
			return Class.forName(className, false, loader != null ? loader : ReflectionAssistance.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("class not found: " + className, e);
		}
	}

	public Method getMethod(String className, String name, String desc, ClassLoader loader) throws ObfuscationHelperAPI.ObfuscationException {
		try {
			return findMethod(getClass(className, loader), className, name, desc);
		} catch (RuntimeException e) {
			throw new ObfuscationHelperAPI.ObfuscationException(e.getMessage(), e);
		}
	}

	public Object getFieldValue_instance(String className, String field, Object instance) {
		try {
			return findField(classFor(className, instance), className, field).get(instance);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public Object getFieldValue_static(String className, String field, ClassLoader loader) {
		try {
			return findField(getClass(className, loader), className, field).get(null);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void setFieldValue_instance(String className, String field, Object instance, Object value) {
		try {
			findField(classFor(className, instance), className, field).set(instance, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public Object invokeMethod_instance(String className, String name, String desc, Object instance, Object... args) {
		return invoke(findMethod(classFor(className, instance), className, name, desc), instance, args);
	}

	public Object invokeMethod_static(String className, String name, String desc, ClassLoader loader, Object... args) {
		return invoke(findMethod(getClass(className, loader), className, name, desc), null, args);
	}

	private static Object invoke(Method method, Object instance, Object[] args) {
		try {
			return method.invoke(instance, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private Class<?> classFor(String className, Object instance) {
		for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass())
			if (c.getName().equals(className))
				return c;
		return getClass(className, instance.getClass().getClassLoader());
	}

	private Field findField(Class<?> c, String className, String name) {
		String key = c.getName() + '@' + System.identityHashCode(c.getClassLoader()) + ' ' + name;
		Field found = this.fields.get(key);
		if (found != null)
			return found;
		List<String> names = new ArrayList<String>();
		names.add(name);
		List<String> others = this.fieldRelations.get(className + ' ' + name);
		if (others != null)
			names.addAll(others);
		for (String each : names) {
			for (Class<?> k = c; k != null; k = k.getSuperclass()) {
				try {
					found = k.getDeclaredField(each);
					found.setAccessible(true);
					this.fields.put(key, found);
					return found;
				} catch (NoSuchFieldException e) {
					// look further up
				}
			}
		}
		throw new RuntimeException("field not found: " + className + "." + name);
	}

	private Method findMethod(Class<?> c, String className, String name, String desc) {
		String wanted = desc == null ? null : desc.replace('.', '/');
		String key = c.getName() + '@' + System.identityHashCode(c.getClassLoader()) + ' ' + name + ' ' + wanted;
		Method found = this.methods.get(key);
		if (found != null)
			return found;
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			for (Method m : k.getDeclaredMethods()) {
				if (m.getName().equals(name) && (wanted == null || wanted.equals(descriptor(m)))) {
					m.setAccessible(true);
					this.methods.put(key, m);
					return m;
				}
			}
		}
		throw new RuntimeException("method not found: " + className + "." + name + (desc == null ? "" : desc));
	}

	private static String descriptor(Method m) {
		StringBuilder sb = new StringBuilder("(");
		for (Class<?> p : m.getParameterTypes())
			sb.append(descriptor(p));
		return sb.append(')').append(descriptor(m.getReturnType())).toString();
	}

	private static String descriptor(Class<?> c) {
		if (c.isArray())
			return c.getName().replace('.', '/');
		if (!c.isPrimitive())
			return "L" + c.getName().replace('.', '/') + ";";
		if (c == void.class) return "V";
		if (c == boolean.class) return "Z";
		if (c == byte.class) return "B";
		if (c == char.class) return "C";
		if (c == short.class) return "S";
		if (c == int.class) return "I";
		if (c == long.class) return "J";
		if (c == float.class) return "F";
		return "D";
	}
}
