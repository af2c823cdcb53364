/*
 * Renders each GooTileEntity as one textured quad a block wide, laid flat just above the entity's
 * origin, with its alpha taken from getOpacity(partialTick). The four corners go through vertex,
 * which writes position, white tint, UV, overlay, light and an upward normal for each one; m_5478_
 * returns the same texture the buffer is opened with.
 */
package net.raltetro.idiotsgardenmod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.raltetro.idiotsgardenmod.entity.custom.GooTileEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Draws a goo tile as a flat square lying on the floor of its block, fading out as it expires. */
public class GooTileRenderer extends EntityRenderer<GooTileEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
            "textures/entity/goo_tile.png");
    private static final float HALF_SIZE = 0.5F;
    private static final float HEIGHT = 0.01F;

    public GooTileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(GooTileEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight) {
        // Opacity 0..1 becomes a 0..255 alpha, e.g. 0.5 gives Math.round(127.5) = 128; nothing
        // clamps it, so getOpacity has to stay within 0..1.
        int alpha = Math.round(entity.getOpacity(partialTick) * 255.0F);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110473_(TEXTURE));
        // Corners go (-0.5,-0.5), (-0.5,0.5), (0.5,0.5), (0.5,-0.5) in x and z, with UV running 0
        // to 1 on each axis, so the whole texture covers the square.
        vertex(consumer, pose, normal, -HALF_SIZE, -HALF_SIZE, 0.0F, 0.0F, alpha, packedLight);
        vertex(consumer, pose, normal, -HALF_SIZE, HALF_SIZE, 0.0F, 1.0F, alpha, packedLight);
        vertex(consumer, pose, normal, HALF_SIZE, HALF_SIZE, 1.0F, 1.0F, alpha, packedLight);
        vertex(consumer, pose, normal, HALF_SIZE, -HALF_SIZE, 1.0F, 0.0F, alpha, packedLight);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, float x, float z, float u,
            float v, int alpha, int packedLight) {
        // HEIGHT lifts the quad 0.01 above y = 0 so it does not flicker against the floor it lies
        // on.
        consumer.m_252986_(pose, x, HEIGHT, z).m_6122_(255, 255, 255, alpha).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(GooTileEntity entity) {
        return TEXTURE;
    }
}
