/*
 * Draws a fluid-holding item as a flat textured square, with an image made for each fluid the
 * first time it is needed. The render method asks getTexture for a texture, which checks a
 * per-fluid cache. On a miss, createTexture reads the base item image and the fluid's flowing
 * sprite through readTexture, blends them pixel by pixel with multiply and multiplyColor, and
 * registers the result under a name built by sanitize. Any read failure on that path yields the
 * fallback texture instead.
 */
package net.raltetro.idiotsgardenmod.client.renderer;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.raltetro.idiotsgardenmod.IdiotsGardenMod;
import net.raltetro.idiotsgardenmod.item.custom.DynamicFluidBlockItem;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class DynamicFluidBlockItemRenderer extends BlockEntityWithoutLevelRenderer {
    private static final ResourceLocation BASE_TEXTURE = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
            "textures/item/fluid_block.png");
    private static final ResourceLocation FALLBACK_TEXTURE = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
            "textures/item/fluid_block.png");
    /**
     * Maps a fluid registry id to the texture location made for it. Entries are never removed, and
     * a fluid whose generation failed stores the fallback, so it is not retried.
     */
    private final Map<ResourceLocation, ResourceLocation> generatedTextures = new HashMap<>();

    public DynamicFluidBlockItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ResourceLocation texture = getTexture(stack);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110458_(texture));
        // Emits one quad as four vertices at the corners (0,0), (1,0), (1,1), (0,1) of the z=0
        // plane, each with the caller's light and overlay and a normal along +z. The texture
        // coordinate v is 1 at y=0 and 0 at y=1, so the image's top row lands at the quad's top.
        consumer.m_252986_(pose, 0.0F, 0.0F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F)
                .m_86008_(packedOverlay).m_85969_(packedLight).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(pose, 1.0F, 0.0F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F)
                .m_86008_(packedOverlay).m_85969_(packedLight).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(pose, 1.0F, 1.0F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F)
                .m_86008_(packedOverlay).m_85969_(packedLight).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(pose, 0.0F, 1.0F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F)
                .m_86008_(packedOverlay).m_85969_(packedLight).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
    }

    private ResourceLocation getTexture(ItemStack stack) {
        Fluid fluid = DynamicFluidBlockItem.getFluid(stack);
        ResourceLocation fluidId = ForgeRegistries.FLUIDS.getKey(fluid);
        // A stack whose fluid is Fluids.f_76191_, or has no registry key, gets the fallback and
        // never touches the cache.
        if (fluid == Fluids.f_76191_ || fluidId == null) {
            return FALLBACK_TEXTURE;
        }

        // computeIfAbsent builds at most one texture per fluid id; later renders of that fluid
        // reuse the stored location.
        return generatedTextures.computeIfAbsent(fluidId, ignored -> createTexture(fluid, fluidId));
    }

    private ResourceLocation createTexture(Fluid fluid, ResourceLocation fluidId) {
        // Both source images are closed when this block exits; if reading the fluid image throws,
        // the base image already read is still closed. The blended image is passed on to the
        // DynamicTexture rather than closed.
        try (NativeImage base = readTexture(BASE_TEXTURE);
             NativeImage fluidImage = readTexture(toTexturePath(IClientFluidTypeExtensions.of(fluid).getFlowingTexture()))) {
            NativeImage multiplied = multiply(base, fluidImage);
            DynamicTexture texture = new DynamicTexture(multiplied);
            return Minecraft.m_91087_().m_91097_().m_118490_(
                    "idiotsgardenmod/generated/fluid_block/" + sanitize(fluidId), texture);
        } catch (IOException exception) {
            // A missing or unreadable image is logged with the fluid id and replaced by the
            // fallback.
            IdiotsGardenMod.LOGGER.warn("Could not generate fluid block item texture for {}", fluidId, exception);
            return FALLBACK_TEXTURE;
        }
    }

    private static NativeImage readTexture(ResourceLocation texturePath) throws IOException {
        Optional<Resource> resource = Minecraft.m_91087_().m_91098_().m_213713_(texturePath);
        // An absent resource becomes an IOException, so createTexture handles it like a read
        // error.
        if (resource.isEmpty()) {
            throw new IOException("Missing texture " + texturePath);
        }

        try (InputStream stream = resource.get().m_215507_()) {
            return NativeImage.m_85058_(stream);
        }
    }

    private static ResourceLocation toTexturePath(ResourceLocation sprite) {
        // For example, "minecraft:block/water_flow" becomes
        // "minecraft:textures/block/water_flow.png".
        return ResourceLocation.fromNamespaceAndPath(sprite.m_135827_(), "textures/" + sprite.m_135815_() + ".png");
    }

    private static NativeImage multiply(NativeImage base, NativeImage fluidImage) {
        // The result takes the base image's size, and the fluid frame is stretched or shrunk onto
        // it by nearest-neighbour sampling.
        NativeImage result = new NativeImage(NativeImage.Format.RGBA, base.m_84982_(), base.m_85084_(), false);
        // Only the first square frame of an animated fluid texture is sampled.
        int fluidFrameWidth = fluidImage.m_84982_();
        // A 16x512 strip gives a 16x16 frame, while an image shorter than it is wide keeps its own
        // height.
        int fluidFrameHeight = Math.min(fluidImage.m_85084_(), fluidFrameWidth);
        for (int y = 0; y < base.m_85084_(); y++) {
            for (int x = 0; x < base.m_84982_(); x++) {
                // Integer division floors, so indices stay below the frame size; for example, a
                // 16-wide base over a 32-wide frame maps x=5 to 5*32/16=10.
                int fluidX = x * fluidFrameWidth / base.m_84982_();
                int fluidY = y * fluidFrameHeight / base.m_85084_();
                result.m_84988_(x, y, multiplyColor(base, fluidImage, x, y, fluidX, fluidY));
            }
        }
        return result;
    }

    private static int multiplyColor(NativeImage base, NativeImage fluidImage, int baseX, int baseY, int fluidX,
            int fluidY) {
        int baseRed = Byte.toUnsignedInt(base.m_166408_(baseX, baseY));
        int baseGreen = Byte.toUnsignedInt(base.m_166415_(baseX, baseY));
        int baseBlue = Byte.toUnsignedInt(base.m_166418_(baseX, baseY));
        // Alpha is the top byte of the packed pixel when the format check m_85171_ passes;
        // otherwise the pixel counts as opaque 255.
        int baseAlpha = base.m_85102_().m_85171_() ? (base.m_84985_(baseX, baseY) >> 24) & 255 : 255;
        int fluidRed = Byte.toUnsignedInt(fluidImage.m_166408_(fluidX, fluidY));
        int fluidGreen = Byte.toUnsignedInt(fluidImage.m_166415_(fluidX, fluidY));
        int fluidBlue = Byte.toUnsignedInt(fluidImage.m_166418_(fluidX, fluidY));
        int fluidAlpha = fluidImage.m_85102_().m_85171_() ? (fluidImage.m_84985_(fluidX, fluidY) >> 24) & 255 : 255;

        // Each channel is the product scaled back to 0–255 with flooring: 200 and 128 give
        // 25600/255 = 100, and 255 leaves the other value unchanged.
        int red = baseRed * fluidRed / 255;
        int green = baseGreen * fluidGreen / 255;
        int blue = baseBlue * fluidBlue / 255;
        int alpha = baseAlpha * fluidAlpha / 255;
        // Red goes in the low byte up to alpha in the high byte, the same layout the alpha reads
        // above take the top byte from.
        return red | (green << 8) | (blue << 16) | (alpha << 24);
    }

    private static String sanitize(ResourceLocation id) {
        // The namespace becomes its own folder and slashes in the path become underscores, so
        // "mymod:acid/hot" gives "mymod/acid_hot".
        return id.m_135827_() + "/" + id.m_135815_().replace('/', '_');
    }
}
