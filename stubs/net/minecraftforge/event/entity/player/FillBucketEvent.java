// Stand-in for Forge 47 (not the real Forge): posted when a player uses a bucket; cancelling makes the use fail.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
@Event.HasResult
public class FillBucketEvent extends PlayerEvent {
    public FillBucketEvent(Player player) {
        super(player);
    }
}
