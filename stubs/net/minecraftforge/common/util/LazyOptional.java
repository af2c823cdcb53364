// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
