// Stand-in for Minecraft 1.20.1 (not the real game): chat text; translatable text reads as its key and arguments (no language files).
package net.minecraft.network.chat;

import java.util.List;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    @Override
    String getString();

    /** copy */
    MutableComponent m_6881_();

    /** getStyle */
    Style m_7383_();

    /** getSiblings */
    List<Component> m_7360_();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent literal(String text) {
        return m_237113_(text);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    /** translatable with arguments */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent translatable(String key, Object... args) {
        return m_237110_(key, args);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return m_237113_("");
    }
}
