// Stand-in for Minecraft 1.20.1 (not the real game): the weight of a weighted entry.
package net.minecraft.util.random;

public final class Weight {
    private final int value;

    private Weight(int value) {
        this.value = value;
    }

    public static Weight of(int value) {
        return new Weight(value);
    }

    /** asInt */
    public int m_146281_() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
