// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> IDS = new HashMap<>();
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    /** Ids count up per class; the stand-in's base entities define none of their own. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(IDS.merge(owner, 1, Integer::sum) - 1, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.putIfAbsent(accessor, value) != null) throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor)) throw new IllegalArgumentException("Unknown data id " + accessor.id());
        return (T) values.get(accessor);
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        m_135370_(accessor);
        // Stores only; Minecraft also marks the value dirty and notifies the entity when it
        // changes.
        values.put(accessor, value);
    }
}
