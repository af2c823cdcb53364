// Stand-in for Forge 47 (not the real Forge): posts events to the event buses of the loaded mods.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ModLoader {
    private static final ModLoader INSTANCE = new ModLoader();

    private final List<IEventBus> modBuses = new ArrayList<>();

    private ModLoader() {
    }

    public static ModLoader get() {
        return INSTANCE;
    }

    /** The launcher adds each mod's bus as it constructs the mod. */
    public void addModBus(IEventBus bus) {
        modBuses.add(bus);
    }

    /** Posts the event on every mod's bus, in load order. */
    public void postEvent(Event event) {
        modBuses.forEach(bus -> bus.post(event));
    }
}
