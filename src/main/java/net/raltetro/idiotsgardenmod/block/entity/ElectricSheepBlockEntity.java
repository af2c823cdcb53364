/*
 * Produces energy from a stored sheep count. Each call of tick outside level.m_5776_() passes
 * sheepCount to generateEnergy and then calls distributeEnergy, both inherited from
 * GeneratingBlockEntity. sheepCount is kept within 0 to MAX_SHEEP_COUNT on every set and load, and
 * saveToItemTag writes it into a tag together with the stored energy.
 */
package net.raltetro.idiotsgardenmod.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ElectricSheepBlockEntity extends GeneratingBlockEntity {
    public static final int MAX_SHEEP_COUNT = 64;

    private int sheepCount;

    public ElectricSheepBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ELECTRIC_SHEEP.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ElectricSheepBlockEntity blockEntity) {
        if (level.m_5776_()) return;

        blockEntity.generateEnergy(blockEntity.sheepCount);
        blockEntity.distributeEnergy();
    }

    public int getSheepCount() {
        return sheepCount;
    }

    public void setSheepCount(int sheepCount) {
        // Clamps to the range 0 to 64, so 70 becomes 64 and -3 becomes 0, then marks the change
        // with m_6596_.
        this.sheepCount = Math.max(0, Math.min(MAX_SHEEP_COUNT, sheepCount));
        m_6596_();
    }

    public void saveToItemTag(CompoundTag tag) {
        tag.m_128405_("SheepCount", sheepCount);
        tag.m_128405_("Energy", energy.getEnergyStored());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Loaded counts are clamped the same way, so a tag value outside the range cannot get past
        // 64 or below 0.
        this.sheepCount = Math.max(0, Math.min(MAX_SHEEP_COUNT, tag.m_128451_("SheepCount")));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Uses the same key that saveToItemTag writes.
        tag.m_128405_("SheepCount", sheepCount);
    }
}
