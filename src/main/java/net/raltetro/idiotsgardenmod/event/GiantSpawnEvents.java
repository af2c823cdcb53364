/*
 * Lets naturally spawning giants pass the spawn position check, whatever handlers before it
 * decided.
 */
package net.raltetro.idiotsgardenmod.event;

import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.raltetro.idiotsgardenmod.entity.custom.GiantEntity;

@Mod.EventBusSubscriber(modid = "idiotsgardenmod")
public final class GiantSpawnEvents {
    private GiantSpawnEvents() {}

    /**
     * LOWEST priority makes this handler run after the others, so its ALLOW overwrites any result
     * they set; other spawn types and other mobs keep the result they already had.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void allowNaturalGiantPosition(MobSpawnEvent.PositionCheck event) {
        if (event.getSpawnType() == MobSpawnType.NATURAL && event.getEntity() instanceof GiantEntity) {
            event.setResult(Event.Result.ALLOW);
        }
    }
}
