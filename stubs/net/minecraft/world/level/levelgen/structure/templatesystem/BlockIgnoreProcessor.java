// Stand-in for Minecraft 1.20.1 (not the real game): leaves some template blocks out when placing.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class BlockIgnoreProcessor extends StructureProcessor {
    /** STRUCTURE_BLOCK: leaves out structure blocks (templates hold no blocks in the stand-in, so it never acts) */
    public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor();

    private BlockIgnoreProcessor() {
    }
}
