// Stand-in for Minecraft 1.20.1 (not the real game): a client particle that moves and ages each tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected double xo;
    protected double yo;
    protected double zo;
    /** x */
    protected double f_107212_;
    /** y */
    protected double f_107213_;
    /** z */
    protected double f_107214_;
    /** xd */
    protected double f_107215_;
    /** yd */
    protected double f_107216_;
    /** zd */
    protected double f_107217_;
    /** hasPhysics */
    protected boolean f_107219_ = true;
    protected boolean removed;
    /** random */
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    /** age */
    protected int f_107224_;
    /** lifetime */
    protected int f_107225_;
    /** gravity */
    protected float f_107226_;
    /** rCol */
    protected float f_107227_ = 1.0F;
    /** gCol */
    protected float f_107228_ = 1.0F;
    /** bCol */
    protected float f_107229_ = 1.0F;
    /** alpha */
    protected float f_107230_ = 1.0F;
    /** friction */
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
        this.xo = x;
        this.yo = y;
        this.zo = z;
        this.f_107225_ = (int) (4.0F / (this.f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    /** The game's spread: the given velocity plus noise, rescaled to a random speed in its direction. */
    public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        // The game multiplies by float constants widened to double, so its speeds differ slightly
        // from these exact 0.4, 0.15 and 0.1.
        this.f_107215_ = xSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.f_107216_ = ySpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.f_107217_ = zSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        double speed = (Math.random() + Math.random() + 1.0D) * 0.15D;
        double length = Math.sqrt(this.f_107215_ * this.f_107215_ + this.f_107216_ * this.f_107216_
                + this.f_107217_ * this.f_107217_);
        this.f_107215_ = this.f_107215_ / length * speed * 0.4D;
        this.f_107216_ = this.f_107216_ / length * speed * 0.4D + 0.1D;
        this.f_107217_ = this.f_107217_ / length * speed * 0.4D;
    }

    /** tick */
    public void m_5989_() {
        this.xo = this.f_107212_;
        this.yo = this.f_107213_;
        this.zo = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            m_107274_();
            return;
        }
        this.f_107216_ -= 0.04D * (double) this.f_107226_;
        m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        // The game's tick also multiplies the x and z speed by 0.7 while the particle is on the
        // ground, which never applies here because there is no collision.
        this.f_107215_ *= this.f_172258_;
        this.f_107216_ *= this.f_172258_;
        this.f_107217_ *= this.f_172258_;
    }

    /** move: the stand-in has no particle collision, the particle moves freely. */
    public void m_6257_(double x, double y, double z) {
        this.f_107212_ += x;
        this.f_107213_ += y;
        this.f_107214_ += z;
    }

    /** remove */
    public void m_107274_() {
        this.removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();
}
