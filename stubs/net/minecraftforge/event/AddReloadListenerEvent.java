// Stand-in for Forge 47 (not the real Forge): posted when the server data is (re)loaded, to add reload listeners.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    public void addListener(PreparableReloadListener listener) {
        listeners.add(listener);
    }

    /** The listeners to run on each data (re)load, after the game's own. */
    public List<PreparableReloadListener> getListeners() {
        return Collections.unmodifiableList(listeners);
    }
}
