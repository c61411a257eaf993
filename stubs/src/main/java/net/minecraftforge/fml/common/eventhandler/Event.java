// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.eventhandler.Event: base of every bus event, with cancellation.
package net.minecraftforge.fml.common.eventhandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Event {
	private static final Map<Class<?>, Boolean> CANCELABLE = new ConcurrentHashMap<Class<?>, Boolean>();

	private boolean isCanceled = false;

	/** An event is cancelable when its class or one of its superclasses carries @Cancelable. */
	public boolean isCancelable() {
		Class<?> type = getClass();
		Boolean known = CANCELABLE.get(type);
		if (known == null) {
			boolean found = false;
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				if (c.isAnnotationPresent(Cancelable.class)) {
					found = true;
					break;
				}
			}
			known = found;
			CANCELABLE.put(type, known);
		}
		return known;
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable()) {
			throw new IllegalArgumentException("Attempted to cancel a uncancelable event: " + getClass().getName());
		}
		isCanceled = cancel;
	}
}
