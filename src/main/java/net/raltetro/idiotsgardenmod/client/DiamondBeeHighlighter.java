/*
 * Outlines diamond ore blocks around the local player while ClientBeeData reports BeeType.DIAMOND.
 * clientTick now and then rescans a cube around the player into the static HIGHLIGHTED_ORES list,
 * and render only reads that list to draw one box per entry, so the outlines show the latest scan.
 * When the player, the level or the bee type no longer fits, clientTick empties the list and
 * zeroes scanCooldown.
 */
package net.raltetro.idiotsgardenmod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.raltetro.idiotsgardenmod.player.BeeType;

/**
 * Lets a player with the DIAMOND bee type see the diamond ores around them: the ores near the player are looked up
 * on client ticks and outlined when the level is drawn.
 */
@OnlyIn(Dist.CLIENT)
public final class DiamondBeeHighlighter {
    private static final int SCAN_RADIUS = 12;
    private static final int SCAN_INTERVAL_TICKS = 20;
    private static final List<BlockPos> HIGHLIGHTED_ORES = new ArrayList<>();
    private static int scanCooldown;

    private DiamondBeeHighlighter() {
    }

    public static void clientTick(Minecraft minecraft) {
        // Zeroing the cooldown here means that once the DIAMOND type comes back, the very next
        // tick scans instead of waiting.
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null || ClientBeeData.getBeeType() != BeeType.DIAMOND) {
            HIGHLIGHTED_ORES.clear();
            scanCooldown = 0;
            return;
        }

        if (scanCooldown > 0) {
            scanCooldown--;
            return;
        }

        // With 20 counted down one per tick, a scan runs every 21st tick; each scan visits 25 × 25
        // × 25 = 15,625 positions, 12 each way from the player's block.
        scanCooldown = SCAN_INTERVAL_TICKS;
        HIGHLIGHTED_ORES.clear();
        ClientLevel level = minecraft.f_91073_;
        BlockPos center = minecraft.f_91074_.m_20183_();
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-SCAN_RADIUS, -SCAN_RADIUS, -SCAN_RADIUS),
                center.m_7918_(SCAN_RADIUS, SCAN_RADIUS, SCAN_RADIUS))) {
            if (isDiamondOre(level.m_8055_(pos))) {
                // m_121940_ reuses one mutable BlockPos while iterating, so each hit is copied
                // with m_7949_; storing pos itself would leave every entry at the last position
                // visited.
                HIGHLIGHTED_ORES.add(pos.m_7949_());
            }
        }
    }

    public static void render(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS || HIGHLIGHTED_ORES.isEmpty()
                || ClientBeeData.getBeeType() != BeeType.DIAMOND) {
            return;
        }

        Vec3 camera = event.getCamera().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer lines = bufferSource.m_6299_(RenderType.m_110504_());

        poseStack.m_85836_();
        // The boxes are in world coordinates, so the pose is shifted by minus the camera position
        // before drawing.
        poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        for (BlockPos pos : HIGHLIGHTED_ORES) {
            LevelRenderer.m_109646_(poseStack, lines, new AABB(pos), 0.3F, 0.95F, 1.0F, 1.0F);
        }
        poseStack.m_85849_();
        bufferSource.m_109911_();
    }

    private static boolean isDiamondOre(BlockState state) {
        return state.m_60713_(Blocks.f_50089_) || state.m_60713_(Blocks.f_152474_);
    }
}
