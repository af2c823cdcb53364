/*
 * Base for blocks that produce energy and push it to the blocks around them. Subclasses add energy
 * with generateEnergy into one GeneratorEnergyStorage (capacity 100000). They hand it out with
 * distributeEnergy, offering up to 4096 per neighbour per call. The same storage is exposed to
 * other blocks through the Forge ENERGY capability on every side, and its level is saved under
 * "Energy".
 */
package net.raltetro.idiotsgardenmod.block.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

public abstract class GeneratingBlockEntity extends BlockEntity {
    protected static final int ENERGY_CAPACITY = 100000;
    protected static final int MAX_EXTRACT = 4096;

    protected final GeneratorEnergyStorage energy = new GeneratorEnergyStorage(ENERGY_CAPACITY, MAX_EXTRACT);
    /**
     * Not final because reviveCaps replaces it after invalidateCaps has been called on it.
     */
    private LazyOptional<IEnergyStorage> energyCapability = LazyOptional.of(() -> energy);

    protected GeneratingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected void generateEnergy(int amount) {
        // Marks the entity changed only when amount is positive and addEnergy reports a non-zero
        // result.
        if (amount > 0 && energy.addEnergy(amount) > 0) {
            m_6596_();
        }
    }

    protected void distributeEnergy() {
        // Does nothing when no level is set, when m_5776_ is true, or when the store is empty.
        if (f_58857_ == null || f_58857_.m_5776_() || energy.getEnergyStored() <= 0) {
            return;
        }

        // Neighbours are served in Direction.values() order, so earlier sides get the first share
        // when the store runs low.
        for (Direction direction : Direction.values()) {
            BlockEntity neighbor = f_58857_.m_7702_(f_58858_.m_121945_(direction));
            if (neighbor == null) {
                continue;
            }

            // Prefer the facing side, fall back to the side-less capability
            Optional<IEnergyStorage> target = neighbor.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_()).resolve();
            if (target.isEmpty()) {
                target = neighbor.getCapability(ForgeCapabilities.ENERGY, null).resolve();
            }
            target.ifPresent(storage -> {
                // A simulated extract finds how much is on offer, then only the amount the
                // neighbour accepted is actually removed. With 1000 stored and a neighbour taking
                // 300, 700 remain for the next side.
                int extracted = energy.extractEnergy(MAX_EXTRACT, true);
                int accepted = storage.receiveEnergy(extracted, false);
                if (accepted > 0) {
                    energy.extractEnergy(accepted, false);
                    neighbor.m_6596_();
                    m_6596_();
                }
            });
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        energy.setEnergy(tag.m_128451_("Energy"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Energy", energy.getEnergyStored());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The same storage is returned for every side, including null.
        if (cap == ForgeCapabilities.ENERGY) {
            return energyCapability.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        energyCapability.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        energyCapability = LazyOptional.of(() -> energy);
    }
}
