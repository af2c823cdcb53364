// Stand-in for Minecraft 1.20.1 (not the real game): note block instruments.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum NoteBlockInstrument implements StringRepresentable {
    HARP,
    HAT;

    @Override
    public String m_7912_() {
        return name().toLowerCase();
    }
}
