// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): extra data and behaviour held at one block position.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    /** level */
    @Nullable
    protected Level f_58857_;
    /** worldPosition */
    protected final BlockPos f_58858_;
    /** remove */
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    @Nullable
    public Level getLevel() {
        return f_58857_;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public BlockPos getBlockPos() {
        return f_58858_;
    }

    /** getBlockState */
    public BlockState m_58900_() {
        return blockState;
    }

    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    /** load */
    public void m_142466_(CompoundTag tag) {
    }

    /** saveAdditional */
    protected void m_183515_(CompoundTag tag) {
    }

    /** saveWithoutMetadata */
    public CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** saveToItem: writes this block entity's data into the stack's BlockEntityTag */
    public void m_187476_(ItemStack stack) {
        CompoundTag tag = m_187480_();
        ResourceLocation id = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type);
        if (id != null) {
            tag.m_128359_("id", id.toString());
        }
        stack.m_41784_().m_128365_("BlockEntityTag", tag);
    }

    /** setChanged: tells the level that this block's data changed */
    public void m_6596_() {
        // The game first tells the level this block entity changed, which marks its chunk unsaved;
        // this stub skips that step.
        if (f_58857_ != null && !blockState.m_60795_()) {
            f_58857_.m_46717_(f_58858_, blockState.m_60734_());
        }
    }

    public boolean isRemoved() {
        return f_58859_;
    }

    public void setRemoved() {
        this.f_58859_ = true;
        invalidateCaps();
    }

    public void clearRemoved() {
        this.f_58859_ = false;
    }

    /** Forge: called when the block entity is added to a level. */
    public void onLoad() {
    }

    /** Forge: the capability on a side (null = no side); none by default. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return getCapability(cap, null);
    }

    /** Forge: invalidates this block entity's capabilities (it was removed). */
    public void invalidateCaps() {
    }

    /** Forge: makes this block entity's capabilities valid again. */
    public void reviveCaps() {
    }
}
