/*
 * Attaches one PlayerFame to its holder through Forge capabilities: getCapability answers only
 * PLAYER_FAME, and serializeNBT and deserializeNBT save and load that same instance.
 * createPlayerFame builds the PlayerFame when it is first needed, so the lazy optional and the NBT
 * methods share one object.
 */
package net.raltetro.idiotsgardenmod.fame;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class PlayerFameProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<PlayerFame> PLAYER_FAME = CapabilityManager.get(new CapabilityToken<PlayerFame>() { });

    private PlayerFame fame = null;
    /**
     * LazyOptional.of runs createPlayerFame only when the optional is first resolved; because
     * createPlayerFame reuses this.fame, data loaded before or after that lands in the same
     * object.
     */
    private final LazyOptional<PlayerFame> optional = LazyOptional.of(this::createPlayerFame);

    private PlayerFame createPlayerFame() {
        if (this.fame == null) {
            this.fame = new PlayerFame();
        }
        return this.fame;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == PLAYER_FAME) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        createPlayerFame().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createPlayerFame().loadNBTData(nbt);
    }
}
