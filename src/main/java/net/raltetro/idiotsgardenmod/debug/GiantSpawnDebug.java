/*
 * Traces a natural giant spawn attempt through numbered stages and reports each stage as a chat
 * message through the level's server. begin opens an attempt with a fresh id and position and
 * stores it in a thread-local slot. trace reports only when the level is a ServerLevel and the
 * calling thread holds an attempt. The join handler reports stage 9 and clears the slot. A
 * lowest-priority handler forces natural giant position checks to ALLOW.
 */
package net.raltetro.idiotsgardenmod.debug;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.entity.custom.GiantEntity;

public final class GiantSpawnDebug {
    /**
     * incrementAndGet makes ids start at 1 and stay unique across threads.
     */
    private static final AtomicLong NEXT_ATTEMPT_ID = new AtomicLong();
    /**
     * Each thread keeps its own attempt, so a trace on a thread other than begin's sees null and
     * sends nothing.
     */
    private static final ThreadLocal<Attempt> CURRENT_ATTEMPT = new ThreadLocal<>();

    private GiantSpawnDebug() {
    }

    public static void begin(ServerLevel level, BlockPos pos, int weight) {
        Attempt attempt = new Attempt(NEXT_ATTEMPT_ID.incrementAndGet(), pos.m_7949_());
        CURRENT_ATTEMPT.set(attempt);
        send(level, attempt, 1, "biome spawn pool selected giant (weight=" + weight + ")");
    }

    public static void trace(Level level, int stage, String detail) {
        if (level instanceof ServerLevel serverLevel) {
            Attempt attempt = CURRENT_ATTEMPT.get();
            if (attempt != null) {
                send(serverLevel, attempt, stage, detail);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            return;
        }

        if (event.getEntity() instanceof GiantEntity) {
            trace(event.getLevel(), 9, "EntityJoinLevelEvent fired; giant added to world");
            // The attempt ends here; a later giant (egg, command) is not part of it.
            CURRENT_ATTEMPT.remove();
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void allowNaturalGiantPosition(MobSpawnEvent.PositionCheck event) {
        if (event.getSpawnType() != MobSpawnType.NATURAL) {
            return;
        }

        if (event.getEntity() instanceof GiantEntity giant) {
            trace(giant.m_9236_(), 6, "Forge PositionCheck result was " + event.getResult()
                    + "; forcing ALLOW after passed prechecks");
            event.setResult(Event.Result.ALLOW);
        }
    }

    private static void send(ServerLevel level, Attempt attempt, int stage, String detail) {
        // With id 3 at stage 6, the message reads "[GiantSpawn #3 / 6] ", then the detail, then "
        // @ " and the three position components joined by commas.
        String position = attempt.pos.m_123341_() + "," + attempt.pos.m_123342_() + "," + attempt.pos.m_123343_();
        Component message = Component.m_237113_("[GiantSpawn #" + attempt.id + " / " + stage + "] "
                + detail + " @ " + position);
        level.m_7654_().m_6846_().m_240416_(message, false);
    }

    private record Attempt(long id, BlockPos pos) {
    }
}
