/*
 * Lists the four growth stages of an opium poppy, each serialized as its lowercase name for use as
 * a block-state value.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import net.minecraft.util.StringRepresentable;

public enum OpiumPoppyCycle implements StringRepresentable {
    FLOWERING("flowering"),
    FRUITING("fruiting"),
    SHEARED("sheared"),
    DRIED("dried");

    private final String name;

    OpiumPoppyCycle(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }
}
