// Stand-in for Minecraft 1.20.1 (not the real game): level drawing helpers; drawing does nothing but keep the line boxes of a frame.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    private static final List<AABB> LINE_BOXES = new ArrayList<>();

    /** renderLineBox: nothing is drawn; the box is kept until the next frame. */
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green,
            float blue, float alpha) {
        LINE_BOXES.add(box);
    }

    /** The line boxes of the last frame. */
    public static List<AABB> lineBoxes() {
        return List.copyOf(LINE_BOXES);
    }

    static void newFrame() {
        LINE_BOXES.clear();
    }
}
