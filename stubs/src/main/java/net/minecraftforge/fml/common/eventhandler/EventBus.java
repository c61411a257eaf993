// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.eventhandler.EventBus: calls @SubscribeEvent methods by event type and priority.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {
	private static final class Listener {
		final Object target;
		final Method method;
		final Class<?> eventType;
		final EventPriority priority;
		final boolean receiveCanceled;
		final long order;

		Listener(Object target, Method method, Class<?> eventType, SubscribeEvent sub, long order) {
			this.target = target;
			this.method = method;
			this.eventType = eventType;
			this.priority = sub.priority();
			this.receiveCanceled = sub.receiveCanceled();
			this.order = order;
		}
	}

	private static final Comparator<Listener> ORDER = new Comparator<Listener>() {
		@Override
		public int compare(Listener a, Listener b) {
			int c = a.priority.compareTo(b.priority);
			if (c != 0)
				return c;
			return Long.compare(a.order, b.order);
		}
	};

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Set<Object> registered = Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>());
	private final Map<Class<?>, Listener[]> byEvent = new ConcurrentHashMap<Class<?>, Listener[]>();
	private long nextOrder = 0;

	/**
	 * Registers every public @SubscribeEvent method of target that takes one Event parameter. A
	 * Class registers its static methods.
	 */
	public synchronized void register(Object target) {
		if (target == null || registered.contains(target))
			return;
		boolean statics = target instanceof Class;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		List<Method> methods = new ArrayList<Method>();
		Set<String> seen = new HashSet<String>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (!m.isAnnotationPresent(SubscribeEvent.class) || m.isBridge() || m.isSynthetic())
					continue;
				if (Modifier.isStatic(m.getModifiers()) != statics)
					continue;
				String key = m.getName() + java.util.Arrays.toString(m.getParameterTypes());
				if (!seen.add(key))
					continue;// overridden in a subclass, already taken
				methods.add(m);
			}
		}
		Collections.sort(methods, new Comparator<Method>() {
			@Override
			public int compare(Method a, Method b) {
				return a.getName().compareTo(b.getName());
			}
		});
		for (Method m : methods) {
			Class<?>[] params = m.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + params.length
						+ " arguments.  Event handler methods must require a single argument of an Event subtype.");
			}
			m.setAccessible(true);
			listeners.add(new Listener(statics ? null : target, m, params[0], m.getAnnotation(SubscribeEvent.class), nextOrder++));
		}
		registered.add(target);
		byEvent.clear();
	}

	public synchronized void unregister(Object target) {
		if (!registered.remove(target))
			return;
		Object match = target instanceof Class ? null : target;
		for (java.util.Iterator<Listener> it = listeners.iterator(); it.hasNext();) {
			Listener l = it.next();
			if (l.target == match && (match != null || l.method.getDeclaringClass().isAssignableFrom((Class<?>) target)))
				it.remove();
		}
		byEvent.clear();
	}

	/** Drops every listener (used when the game is started again in the same process). */
	public synchronized void clear() {
		listeners.clear();
		registered.clear();
		byEvent.clear();
	}

	private Listener[] listenersFor(Class<?> eventType) {
		Listener[] found = byEvent.get(eventType);
		if (found == null) {
			synchronized (this) {
				List<Listener> list = new ArrayList<Listener>();
				for (Listener l : listeners) {
					if (l.eventType.isAssignableFrom(eventType))
						list.add(l);
				}
				Collections.sort(list, ORDER);
				found = list.toArray(new Listener[list.size()]);
				byEvent.put(eventType, found);
			}
		}
		return found;
	}

	/**
	 * Calls the listeners of the event's type and its supertypes, HIGHEST first. A cancelled event
	 * reaches only listeners that receive cancelled events.
	 *
	 * @return true if the event was cancelled
	 */
	public boolean post(Event event) {
		Listener[] list = listenersFor(event.getClass());
		for (Listener l : list) {
			if (event.isCanceled() && !l.receiveCanceled)
				continue;
			event.setPhase(l.priority);
			try {
				l.method.invoke(l.target, event);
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
		return event.isCancelable() && event.isCanceled();
	}
}
