// Stand-in for Forge's event bus: calls every matching listener in priority order and honours cancellation.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** A Class registers its static listener methods, any other object its instance methods. */
    @Override
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        // Scans only methods declared here, private ones included; Forge scans public methods,
        // inherited ones too.
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
            // Other parameter counts are skipped silently, where Forge throws
            // IllegalArgumentException.
            if (ann == null || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            Type param = m.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> c ? c : null;
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], generic, ann.priority(), ann.receiveCanceled(), e -> {
                try {
                    m.invoke(receiver, e);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }));
        }
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        snapshot.sort(Comparator.comparing(Listener::priority));
        for (Listener l : snapshot) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && event instanceof GenericEvent<?> g && !l.generic.equals(g.getGenericType())) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
