// Stand-in for Forge 36.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

/** Calls each listener whose event type the posted event is an instance of, in the order they were added. */
public class IEventBus {
	private final List<Class<?>> types = new ArrayList<>();
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
			addListener(EventPriority.NORMAL, false, (Class<Event>) method.getParameterTypes()[0], event -> {
				try {
					method.invoke(target, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e.getCause());
				}
			});
		}
	}

	/**
	 * Priority and receiveCancelled are ignored here, so listeners run in the order they were
	 * added. Forge orders listeners by priority and skips cancelled events unless receiveCancelled
	 * is true.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> type, Consumer<T> listener) {
		types.add(type);
		listeners.add((Consumer<Event>) listener);
	}

	public void post(Event event) {
		for (int i = 0; i < listeners.size(); i++) {
			if (types.get(i).isInstance(event)) listeners.get(i).accept(event);
		}
	}
}
