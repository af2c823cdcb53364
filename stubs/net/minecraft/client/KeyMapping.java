// Stand-in for Minecraft 1.20.1 (not the real game): a named key bound to a key or mouse button, pressable.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = type.getOrCreate(keyCode);
        // Two mappings with one name both stay listed here; the game's name map keeps only the
        // last.
        ALL.add(this);
    }

    /** A key or button went down or up: the mappings bound to it follow, a press counts as a click (set and click). */
    public static void set(InputConstants.Key key, boolean down) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key.getType() == key.getType() && mapping.key.getValue() == key.getValue()) {
                mapping.isDown = down;
                mapping.clickCount += down ? 1 : 0;
            }
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** matches */
    public boolean m_90832_(int keysym, int scancode) {
        if (keysym == InputConstants.UNKNOWN.getValue()) {
            return key.getType() == InputConstants.Type.SCANCODE && key.getValue() == scancode;
        }
        return key.getType() == InputConstants.Type.KEYSYM && key.getValue() == keysym;
    }

    /** matchesMouse */
    public boolean m_90830_(int button) {
        return key.getType() == InputConstants.Type.MOUSE && key.getValue() == button;
    }

    /** setDown */
    public void m_7249_(boolean down) {
        this.isDown = down;
    }

    public boolean isDown() {
        return isDown;
    }
}
