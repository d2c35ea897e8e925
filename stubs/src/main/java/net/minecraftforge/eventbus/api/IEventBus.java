// Stand-in for Forge's IEventBus: hands each posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Adds the static @SubscribeEvent methods of the class as listeners. */
    void register(Class<?> subscriber);

    void post(Event event);
}
