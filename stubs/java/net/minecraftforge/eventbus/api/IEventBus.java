// Stand-in for net.minecraftforge.eventbus.api.IEventBus (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** A bus that hands posted events to its listeners. */
public interface IEventBus {
    /** Adds a listener; the event type is the one the consumer accepts. */
    <T> void addListener(Consumer<T> listener);

    /** A Class: its static @SubscribeEvent methods; any other object: its instance @SubscribeEvent methods. */
    void register(Object target);

    /** Delivers the event to every listener of its type; true when it was cancelled (never, here). */
    boolean post(Object event);
}
