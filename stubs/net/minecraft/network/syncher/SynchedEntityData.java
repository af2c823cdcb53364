// Stand-in for Minecraft 1.20.1 (not the real game): an entity's synched data slots and their values (nothing is sent anywhere).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    private boolean dirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId: the next slot id of the class, after those of its superclasses */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> entityClass, EntityDataSerializer<T> serializer) {
        int id;
        if (ENTITY_ID_POOL.containsKey(entityClass)) {
            id = ENTITY_ID_POOL.get(entityClass) + 1;
        } else {
            id = 0;
            Class<?> parent = entityClass;
            while (parent != Entity.class && parent != null) {
                parent = parent.getSuperclass();
                if (ENTITY_ID_POOL.containsKey(parent)) {
                    id = ENTITY_ID_POOL.get(parent) + 1;
                    break;
                }
            }
        }
        // Ids have no upper bound in this stub, unlike Minecraft, which throws past 254.
        ENTITY_ID_POOL.put(entityClass, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.containsKey(accessor.getId())) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.getId() + " in " + entity.getClass());
        }
        values.put(accessor.getId(), value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.getId())) {
            throw new IllegalArgumentException("Unknown data accessor " + accessor + " in " + entity.getClass());
        }
        return (T) values.get(accessor.getId());
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        m_135370_(accessor);
        if (!java.util.Objects.equals(values.get(accessor.getId()), value)) {
            values.put(accessor.getId(), value);
            // Only the dirty flag changes here; Minecraft also calls the entity's
            // onSyncedDataUpdated.
            dirty = true;
        }
    }
}
