// Stand-in for Minecraft 1.20.1 (not the real game): a vibration-style game event (listeners are not modelled).
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    /** BLOCK_CHANGE */
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    /** BLOCK_CLOSE */
    public static final GameEvent f_157793_ = new GameEvent("block_close");
    /** BLOCK_DESTROY */
    public static final GameEvent f_157794_ = new GameEvent("block_destroy");
    /** BLOCK_OPEN */
    public static final GameEvent f_157796_ = new GameEvent("block_open");
    /** BLOCK_PLACE */
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    /** CONTAINER_CLOSE */
    public static final GameEvent f_157802_ = new GameEvent("container_close");
    /** CONTAINER_OPEN */
    public static final GameEvent f_157803_ = new GameEvent("container_open");
    public static final GameEvent EAT = new GameEvent("eat");
    /** FLUID_PICKUP */
    public static final GameEvent f_157816_ = new GameEvent("fluid_pickup");
    /** FLUID_PLACE */
    public static final GameEvent f_157769_ = new GameEvent("fluid_place");

    private final String name;

    /**
     * Only a name is kept here, while the game's events also carry a notification radius and are
     * registered in the game-event registry, so nothing looks these up by id.
     */
    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Game Event{ " + name + " }";
    }

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        /** of */
        public static Context m_223719_(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
            return new Context(sourceEntity, affectedState);
        }

        public static Context of(@Nullable Entity sourceEntity) {
            return new Context(sourceEntity, null);
        }
    }
}
