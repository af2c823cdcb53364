// Stand-in for Minecraft 1.20.1 (not the real game): an axis-aligned box.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB {
    /** minX */
    public final double f_82288_;
    /** minY */
    public final double f_82289_;
    /** minZ */
    public final double f_82290_;
    /** maxX */
    public final double f_82291_;
    /** maxY */
    public final double f_82292_;
    /** maxZ */
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    /** inflate */
    public AABB m_82377_(double x, double y, double z) {
        return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    /** inflate */
    public AABB m_82400_(double amount) {
        return m_82377_(amount, amount, amount);
    }

    public AABB inflate(double amount) {
        return m_82400_(amount);
    }

    /** expandTowards */
    public AABB m_82369_(Vec3 vector) {
        double x = vector.f_82479_;
        double y = vector.f_82480_;
        double z = vector.f_82481_;
        return new AABB(x < 0 ? f_82288_ + x : f_82288_, y < 0 ? f_82289_ + y : f_82289_, z < 0 ? f_82290_ + z : f_82290_,
                x > 0 ? f_82291_ + x : f_82291_, y > 0 ? f_82292_ + y : f_82292_, z > 0 ? f_82293_ + z : f_82293_);
    }

    /** move by an offset */
    public AABB move(double x, double y, double z) {
        return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    /** intersects */
    public boolean m_82381_(AABB other) {
        return intersects(other.f_82288_, other.f_82289_, other.f_82290_, other.f_82291_, other.f_82292_, other.f_82293_);
    }

    public boolean intersects(double x1, double y1, double z1, double x2, double y2, double z2) {
        return f_82288_ < x2 && f_82291_ > x1 && f_82289_ < y2 && f_82292_ > y1 && f_82290_ < z2 && f_82293_ > z1;
    }

    public boolean intersects(Vec3 min, Vec3 max) {
        return intersects(Math.min(min.f_82479_, max.f_82479_), Math.min(min.f_82480_, max.f_82480_), Math.min(min.f_82481_, max.f_82481_),
                Math.max(min.f_82479_, max.f_82479_), Math.max(min.f_82480_, max.f_82480_), Math.max(min.f_82481_, max.f_82481_));
    }

    public boolean contains(Vec3 vec) {
        return contains(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    public boolean contains(double x, double y, double z) {
        return x >= f_82288_ && x < f_82291_ && y >= f_82289_ && y < f_82292_ && z >= f_82290_ && z < f_82293_;
    }

    /** clip: the first point where the segment from..to enters this box */
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double[] entry = enter(from, to);
        if (entry == null) {
            return Optional.empty();
        }
        return Optional.of(lerp(from, to, entry[0]));
    }

    /** The nearest entry of the segment into the boxes (block-local) placed at pos, or null when it misses them all. */
    public static BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
        double best = Double.MAX_VALUE;
        int bestAxis = -1;
        for (AABB local : boxes) {
            double[] entry = local.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).enter(from, to);
            if (entry != null && entry[0] < best) {
                best = entry[0];
                bestAxis = (int) entry[1];
            }
        }
        if (bestAxis < 0) {
            return null;
        }
        double delta = bestAxis == 0 ? to.f_82479_ - from.f_82479_ : bestAxis == 1 ? to.f_82480_ - from.f_82480_ : to.f_82481_ - from.f_82481_;
        Direction face = switch (bestAxis) {
            case 0 -> delta > 0 ? Direction.WEST : Direction.EAST;
            case 1 -> delta > 0 ? Direction.DOWN : Direction.UP;
            default -> delta > 0 ? Direction.NORTH : Direction.SOUTH;
        };
        return new BlockHitResult(lerp(from, to, best), face, pos, false);
    }

    /** {t, axis} of the segment's entry into this box (axis 0/1/2 = x/y/z), or null when it misses. */
    private double[] enter(Vec3 from, Vec3 to) {
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
        double[] min = {f_82288_, f_82289_, f_82290_};
        double[] max = {f_82291_, f_82292_, f_82293_};
        // With enter starting at 0, a segment that starts inside the box hits at t = 0 on the y
        // axis; Minecraft counts only faces crossed after the start, so its clip misses in that
        // case.
        double enter = 0.0D;
        double exit = 1.0D;
        int axisOfEntry = 1;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-7D) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) {
                    return null;
                }
                continue;
            }
            double t1 = (min[axis] - start[axis]) / delta[axis];
            double t2 = (max[axis] - start[axis]) / delta[axis];
            double near = Math.min(t1, t2);
            if (near > enter) {
                enter = near;
                axisOfEntry = axis;
            }
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) {
                return null;
            }
        }
        return new double[] {enter, axisOfEntry};
    }

    private static Vec3 lerp(Vec3 from, Vec3 to, double t) {
        return new Vec3(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t,
                from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
    }

    @Override
    public String toString() {
        return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]";
    }
}
