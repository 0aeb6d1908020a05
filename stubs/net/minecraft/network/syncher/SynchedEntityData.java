// Stand-in for Minecraft 1.20.1's SynchedEntityData: an entity's synced values; the server's are copied to a client's copy.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    /** defineId */
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        // Ids count globally here; Minecraft counts them per class.
        return new EntityDataAccessor<>(nextId++);
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        values.put(accessor.id, value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return (T) values.get(accessor.id);
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        values.put(accessor.id, value);
    }

    /** What a client does with the values the server sent for the same entity. */
    public void assignValues(SynchedEntityData server) {
        values.putAll(server.values);
    }
}
