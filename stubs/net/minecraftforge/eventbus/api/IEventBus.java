// Stand-in for Forge 47's IEventBus: where listeners are added and events posted.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds the static @SubscribeEvent methods of a class, each for the event type it takes. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /**
     * Forge's post returns whether the event was cancelled; this returns nothing.
     */
    void post(Event event);
}
