// Stand-in for Minecraft 1.20.1 (not the real game): a typed filter over entities.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    /** forClass */
    static <B, T extends B> EntityTypeTest<B, T> m_156916_(Class<T> type) {
        return new EntityTypeTest<>() {
            @Override
            public T tryCast(B entity) {
                return type.isInstance(entity) ? type.cast(entity) : null;
            }
        };
    }

    T tryCast(B entity);
}
