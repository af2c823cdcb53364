// Stand-in for Forge 47 (not the real Forge): lets handlers attach capability providers to a new object.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final T object;

    public AttachCapabilitiesEvent(Class<T> type, T object) {
        super(type);
        this.object = object;
    }

    public T getObject() {
        return object;
    }
}
