// Stand-in for Minecraft 1.20.1 (not the real game): a quad particle showing a sprite of its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /** pickSprite */
    public void m_108335_(SpriteSet sprites) {
        this.sprite = sprites.get(this.f_107223_);
    }

    /** setSpriteFromAge */
    public void m_108339_(SpriteSet sprites) {
        if (!this.removed) {
            this.sprite = sprites.get(this.f_107224_, this.f_107225_);
        }
    }
}
