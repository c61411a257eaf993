// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.eventhandler.EventBus: calls @SubscribeEvent methods by event type and priority.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {
	private static final class Listener {
		final Object target;
		final Method method;
		final EventPriority priority;

		Listener(Object target, Method method) {
			this.target = target;
			this.method = method;
			this.priority = method.getAnnotation(SubscribeEvent.class).priority();
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Class<?>, Listener[]> byEvent = new ConcurrentHashMap<Class<?>, Listener[]>();

	/** Registers every @SubscribeEvent method of target (and its superclasses) that takes one Event, by name. */
	public synchronized void register(Object target) {
		List<Method> methods = new ArrayList<Method>();
		List<String> seen = new ArrayList<String>();
		for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.isAnnotationPresent(SubscribeEvent.class) && !m.isBridge() && seen.add(m.getName() + java.util.Arrays.toString(m.getParameterTypes())))
					methods.add(m);
		Collections.sort(methods, new Comparator<Method>() {
			@Override
			public int compare(Method a, Method b) {
				return a.getName().compareTo(b.getName());
			}
		});
		for (Method m : methods) {
			if (m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but does not take a single Event argument");
			m.setAccessible(true);
			listeners.add(new Listener(target, m));
		}
		byEvent.clear();
	}

	/** Drops every listener (the game is started again in the same process). */
	public synchronized void clear() {
		listeners.clear();
		byEvent.clear();
	}

	/**
	 * Calls the listeners of the event's type and its supertypes, HIGHEST first, in registration order
	 * within a priority; a cancelled event reaches no further listener.
	 *
	 * @return true if the event was cancelled
	 */
	public boolean post(Event event) {
		Listener[] found = byEvent.get(event.getClass());
		if (found == null) {
			synchronized (this) {
				List<Listener> list = new ArrayList<Listener>();
				for (Listener l : listeners)
					if (l.method.getParameterTypes()[0].isInstance(event))
						list.add(l);
				Collections.sort(list, new Comparator<Listener>() {
					@Override
					public int compare(Listener a, Listener b) {
						return a.priority.compareTo(b.priority);
					}
				});
				found = list.toArray(new Listener[list.size()]);
				byEvent.put(event.getClass(), found);
			}
		}
		for (Listener l : found) {
			if (event.isCanceled())
				break;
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
		return event.isCanceled();
	}
}
