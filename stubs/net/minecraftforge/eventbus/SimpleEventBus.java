// Stand-in for Forge's event bus implementation: host plumbing behind IEventBus; plain behaviour.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// host: the one bus implementation (the FORGE bus and each mod's MOD bus).
public class SimpleEventBus implements IEventBus {
    private static final class Listener {
        final Class<?> type; final Class<?> generic; final Consumer<Event> call;
        Listener(Class<?> type, Class<?> generic, Consumer<Event> call) { this.type = type; this.generic = generic; this.call = call; }
    }
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
                m.setAccessible(true);
                Object receiver = isClass ? null : target;
                listeners.add(new Listener(m.getParameterTypes()[0], genericOf(m.getGenericParameterTypes()[0]), e -> {
                    try { m.invoke(receiver, e); }
                    catch (InvocationTargetException ex) { throw ex.getCause() instanceof RuntimeException ? (RuntimeException) ex.getCause() : new RuntimeException(ex.getCause()); }
                    catch (IllegalAccessException ex) { throw new RuntimeException(ex); }
                }));
            }
            if (isClass) break;
        }
    }

    /** RegistryEvent.Register<Foo> gives Foo, Register<Foo<?>> gives Foo; anything else null (no filter). */
    private static Class<?> genericOf(Type t) {
        if (!(t instanceof ParameterizedType)) return null;
        Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
        if (a instanceof Class) return (Class<?>) a;
        if (a instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) a).getRawType();
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends Event> void listenFor(Class<E> eventType, Class<?> genericType, Consumer<E> listener) {
        listeners.add(new Listener(eventType, genericType, e -> listener.accept((E) e)));
    }

    @Override
    public boolean post(Event event) {
        Class<?> generic = event instanceof RegistryEvent ? ((RegistryEvent<?>) event).getGenericType() : null;
        // Listeners run in plain registration order; Forge's bus sorts them by EventPriority
        // first, which this stub does not model.
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && generic != null && l.generic != generic) continue;
            // Once the event is cancelled, every later listener is skipped here; in Forge,
            // listeners marked receiveCanceled still run on a cancelled event.
            if (event.isCanceled()) break;
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
