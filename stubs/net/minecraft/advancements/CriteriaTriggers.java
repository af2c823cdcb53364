// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla criterion triggers the mod fires.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.FilledBucketTrigger;
import net.minecraft.advancements.critereon.ItemUsedOnLocationTrigger;

public class CriteriaTriggers {
    /** FILLED_BUCKET */
    public static final FilledBucketTrigger f_10576_ = new FilledBucketTrigger();
    /** PLACED_BLOCK */
    public static final ItemUsedOnLocationTrigger f_10591_ = new ItemUsedOnLocationTrigger();
}
