// Stand-in for Minecraft 1.20.1 (not the real game): hands out vertex buffers per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType renderType);

    /** The stand-in's buffers: every vertex is dropped, nothing is drawn. */
    class BufferSource implements MultiBufferSource {
        private static final VertexConsumer DISCARDING = new VertexConsumer() {
            @Override
            public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
                return this;
            }

            @Override
            public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
                return this;
            }

            @Override
            public VertexConsumer m_7421_(float u, float v) {
                return this;
            }

            @Override
            public VertexConsumer m_86008_(int packedOverlay) {
                return this;
            }

            @Override
            public VertexConsumer m_85969_(int packedLight) {
                return this;
            }

            @Override
            public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
                return this;
            }

            @Override
            public void m_5752_() {
            }
        };

        /** getBuffer */
        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            // One shared consumer serves every render type, unlike the game's buffer source, which
            // fills a buffer per type and draws it when the batch ends.
            return DISCARDING;
        }

        /** endBatch */
        public void m_109911_() {
        }
    }
}
