// Stand-in for Minecraft 1.20.1 (not the real game): a block entity holding items, with a name and a menu.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    @Nullable
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Minecraft parses CustomName as JSON text, but this stub takes the string literally and
        // saves only getString(), so any styling is lost.
        if (tag.m_128425_("CustomName", 8)) {
            this.name = Component.m_237113_(tag.m_128461_("CustomName"));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (name != null) {
            tag.m_128359_("CustomName", name.getString());
        }
    }

    /** Forge: the container's slots as ITEM_HANDLER on every side. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Unlike Forge, a new handler is made on each call and still returned after setRemoved.
        return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> new InvWrapper(this)).cast() : super.getCapability(cap, side);
    }

    /** setCustomName */
    public void m_58638_(@Nullable Component name) {
        this.name = name;
    }

    /** getName */
    public Component m_7755_() {
        return name != null ? name : m_6820_();
    }

    /** getDisplayName */
    @Override
    public Component m_5446_() {
        return m_7755_();
    }

    /** hasCustomName */
    public boolean m_8077_() {
        return name != null;
    }

    /** getCustomName */
    @Nullable
    public Component m_7770_() {
        return name;
    }

    /** getDefaultName */
    protected abstract Component m_6820_();

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // Unlike Minecraft, no lock is checked: player is ignored and a menu is always built.
        return m_6555_(containerId, inventory);
    }

    /** createMenu */
    protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory);
}
