// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.network.chat;

/**
 * This stub has no equals, unlike Minecraft's, which compares action and value.
 */
public class HoverEvent {
    private final Action<?> action;
    private final Object value;

    public <T> HoverEvent(Action<T> action, T value) {
        this.action = action;
        this.value = value;
    }

    public Action<?> getAction() {
        return action;
    }

    public Object getValue() {
        return value;
    }

    public static class Action<T> {
        /** SHOW_TEXT */
        public static final Action<Component> f_130831_ = new Action<>();
    }
}
