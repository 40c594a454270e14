// Stand-in for Epic Fight's PlayerEventListener: listeners of a player's events, by event type and UUID.
package yesman.epicfight.world.entity.eventlistener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class PlayerEventListener {
    private final Map<EventType, Map<UUID, Consumer<Object>>> listeners = new EnumMap<>(EventType.class);

    public void addEventListener(EventType eventType, UUID uuid, Consumer<Object> listener) {
        listeners.computeIfAbsent(eventType, type -> new LinkedHashMap<>()).put(uuid, listener);
    }

    public void removeListener(EventType eventType, UUID uuid) {
        listeners.getOrDefault(eventType, Map.of()).remove(uuid);
    }

    public boolean hasListener(EventType eventType, UUID uuid) {
        return listeners.getOrDefault(eventType, Map.of()).containsKey(uuid);
    }

    /** Gives the event to the listeners of its type (a listener may remove itself). */
    public void triggerEvents(EventType eventType, Object event) {
        for (Consumer<Object> listener : new ArrayList<>(listeners.getOrDefault(eventType, Map.of()).values())) {
            listener.accept(event);
        }
    }

    public enum EventType {
        SKILL_EXECUTE_EVENT
    }
}
