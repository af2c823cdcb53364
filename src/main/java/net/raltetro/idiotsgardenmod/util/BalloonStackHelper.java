/*
 * Keeps a boolean marker in an item stack's tag that raises its stack limit to eight times the
 * normal size. Helpers add or remove the marker and compare two stacks' tags as if the marker were
 * absent. The larger limit applies only when the marker is set and canExtend also passes for the
 * stack.
 */
package net.raltetro.idiotsgardenmod.util;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class BalloonStackHelper {
    public static final String EXTENDED_STACK_TAG = "IdiotsGardenBalloonStack";
    public static final String EXTENDED_COUNT_TAG = "IdiotsGardenStackCount";
    /**
     * Worked example: a normal limit of 64 becomes 512, and 16 becomes 128.
     */
    public static final int STACK_MULTIPLIER = 8;

    private BalloonStackHelper() {
    }

    public static boolean canExtend(ItemStack stack) {
        return !stack.m_41619_() && !stack.m_41763_();
    }

    /**
     * Returns the given vanilla limit unless the stack is marked and still passes canExtend. The
     * limit is floored at 1 and multiplied in long arithmetic before clamping, so 0 still gives 8
     * and a huge limit stops at Integer.MAX_VALUE instead of wrapping negative.
     */
    public static int getExtendedMaxStackSize(ItemStack stack, int vanillaMaxStackSize) {
        if (!isExtended(stack) || !canExtend(stack)) {
            return vanillaMaxStackSize;
        }

        long extended = (long) Math.max(1, vanillaMaxStackSize) * STACK_MULTIPLIER;
        return (int) Math.min(Integer.MAX_VALUE, extended);
    }

    public static boolean isExtended(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag, or with no marker key, counts as not extended.
        return tag != null && tag.m_128471_(EXTENDED_STACK_TAG);
    }

    /**
     * Returns true only when the marker was newly written, and an already marked stack returns
     * false. A stack failing canExtend has any marker stripped instead, and the result says
     * whether one was removed.
     */
    public static boolean markExtended(ItemStack stack) {
        if (!canExtend(stack)) {
            return clearExtended(stack);
        }

        if (isExtended(stack)) {
            return false;
        }

        stack.m_41784_().m_128379_(EXTENDED_STACK_TAG, true);
        return true;
    }

    /**
     * Returns false and leaves the stack untouched when it has no tag or no marker key. Otherwise
     * it deletes the key, and if the check on the remaining tag succeeds it sets the stack's tag
     * to null.
     */
    public static boolean clearExtended(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(EXTENDED_STACK_TAG)) {
            return false;
        }

        tag.m_128473_(EXTENDED_STACK_TAG);
        if (tag.m_128456_()) {
            stack.m_41751_(null);
        }
        return true;
    }

    /**
     * The marker is removed from a separate tag before comparing, so stacks that differ only in
     * the marker match. A missing tag and a tag that copyComparableTag turns into null compare
     * equal.
     */
    public static boolean tagsMatchIgnoringInternalMarkers(ItemStack first, ItemStack second) {
        return Objects.equals(copyComparableTag(first), copyComparableTag(second));
    }

    private static CompoundTag copyComparableTag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return null;
        }

        CompoundTag copy = tag.m_6426_();
        copy.m_128473_(EXTENDED_STACK_TAG);
        return copy.m_128456_() ? null : copy;
    }
}
