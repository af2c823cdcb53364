// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft;

public enum ChatFormatting {
    GREEN(0x55FF55), GRAY(0xAAAAAA), ITALIC(null);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }
}
