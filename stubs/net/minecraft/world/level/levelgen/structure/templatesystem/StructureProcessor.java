// Stand-in for Minecraft 1.20.1 (not the real game): changes template blocks as they are placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class StructureProcessor {
}
