// Stand-in for Forge's event bus (net.minecraftforge.eventbus.api.IEventBus), with a working dispatcher.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface IEventBus {

    /** Registers the @SubscribeEvent methods of a class (static ones) or of an object (instance ones). */
    void register(Object target);

    /** Adds a listener; it only receives events of the type its parameter takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Posts an event to its listeners, in the order they were added. */
    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

            @Override
            public void register(Object target) {
                boolean isClass = target instanceof Class<?>;
                Class<?> type = isClass ? (Class<?>) target : target.getClass();
                for (Method method : type.getDeclaredMethods()) {
                    if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1
                            || Modifier.isStatic(method.getModifiers()) != isClass) {
                        continue;
                    }
                    Class<?> eventType = method.getParameterTypes()[0];
                    method.setAccessible(true);
                    Object receiver = isClass ? null : target;
                    listeners.add(event -> {
                        if (eventType.isInstance(event)) {
                            try {
                                method.invoke(receiver, event);
                            } catch (ReflectiveOperationException e) {
                                throw new RuntimeException("Listener " + method + " failed", e.getCause() != null ? e.getCause() : e);
                            }
                        }
                    });
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> listener) {
                listeners.add(event -> {
                    try {
                        ((Consumer<Event>) listener).accept(event);
                    } catch (ClassCastException e) {
                        // The listener takes another event type: its cast fails before its body runs
                        StackTraceElement[] trace = e.getStackTrace();
                        if (trace.length == 0 || !trace[0].getClassName().startsWith(getClass().getName())) {
                            throw e;
                        }
                    }
                });
            }

            @Override
            public boolean post(Event event) {
                for (Consumer<Event> listener : listeners) {
                    listener.accept(event);
                }
                return false;
            }
        };
    }
}
