// Stand-in for Minecraft 1.20.1 (not the real game): a mob spawner's block entity (which mob it spawns; it does not spawn here).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlockEntity extends BlockEntity {
    @Nullable
    private EntityType<?> entityType;

    public SpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.MOB_SPAWNER, pos, state);
    }

    /** setEntityId */
    public void m_252803_(EntityType<?> type, RandomSource random) {
        // The random source is ignored here, while Minecraft passes it to its spawner.
        this.entityType = type;
        m_6596_();
    }

    @Nullable
    public EntityType<?> getEntityType() {
        return entityType;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128469_("SpawnData").m_128469_("entity").m_128461_("id"));
        this.entityType = id == null ? null : BuiltInRegistries.ENTITY_TYPE.get(id);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Only the mob's id is written, while Minecraft also saves delays, counts, ranges and
        // SpawnPotentials.
        if (entityType != null) {
            CompoundTag entity = new CompoundTag();
            entity.m_128359_("id", String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(entityType)));
            CompoundTag spawnData = new CompoundTag();
            spawnData.m_128365_("entity", entity);
            tag.m_128365_("SpawnData", spawnData);
        }
    }
}
