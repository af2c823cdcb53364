// Stand-in for Minecraft 1.20.1 (not the real game): text color, formats and hover.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, Set<ChatFormatting> formats, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, Set.of(), null);

    /** withColor */
    public Style m_131148_(TextColor color) {
        return new Style(color, formats, hoverEvent);
    }

    /** withHoverEvent */
    public Style m_131144_(HoverEvent hover) {
        return new Style(color, formats, hover);
    }

    Style withFormat(ChatFormatting format) {
        if (format.getColor() != null) {
            return m_131148_(TextColor.m_131266_(format.getColor()));
        }
        // RESET is added to the formats like any other format, unlike Minecraft, where applying it
        // returns the empty style.
        Set<ChatFormatting> set = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        set.add(format);
        return new Style(color, set, hoverEvent);
    }
}
