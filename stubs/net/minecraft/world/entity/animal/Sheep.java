// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Sheep extends PathfinderMob {
    private DyeColor color = DyeColor.WHITE;

    public Sheep(EntityType<? extends Sheep> type, Level level) {
        super(type, level);
    }

    /** getColor */
    public DyeColor m_29874_() {
        return color;
    }

    /** setColor */
    public void m_29855_(DyeColor color) {
        // A plain field here, where Minecraft keeps the color in synced entity data.
        this.color = color;
    }
}
