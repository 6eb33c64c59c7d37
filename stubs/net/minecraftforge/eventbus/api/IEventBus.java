// Stand-in for Forge's IEventBus: only what this mod calls; plain behaviour.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class: its static @SubscribeEvent methods; any other object: its instance @SubscribeEvent methods. */
    void register(Object target);
    /** Calls every listener whose event type matches, in registration order; true when the event ended cancelled. */
    boolean post(Event event);
    // host: a listener for one event type; genericType (or null for all) filters generic events such as RegistryEvent.Register<T>.
    <E extends Event> void listenFor(Class<E> eventType, Class<?> genericType, Consumer<E> listener);
}
