// Stand-in for Minecraft 1.20.1 (not the real game): math helpers.
package net.minecraft.util;

public class Mth {
    /** clamp */
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp */
    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** floor */
    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    /** ceil */
    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }

    /** lerp */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** randomBetween */
    public static float m_216283_(RandomSource random, float min, float max) {
        return random.m_188501_() * (max - min) + min;
    }
}
