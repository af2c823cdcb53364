// Stand-in for Minecraft 1.20.1 (not the real game): an item stack lying in the world, picked up by players after its delay.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;

    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    private UUID thrower;
    private UUID target;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.f_46441_.m_188500_() * 0.2D - 0.1D, 0.2D, level.f_46441_.m_188500_() * 0.2D - 0.1D);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
        setYRot(f_19796_.m_188501_() * 360.0F);
        m_32045_(stack);
    }

    @Override
    protected void m_8097_() {
    }

    /** getItem */
    public ItemStack m_32055_() {
        return item;
    }

    /** setItem */
    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    /** setDefaultPickUpDelay */
    public void m_32060_() {
        this.pickupDelay = 10;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public void setThrower(UUID thrower) {
        this.thrower = thrower;
    }

    public void setTarget(UUID target) {
        this.target = target;
    }

    @Override
    public void m_8119_() {
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        super.m_8119_();
        // Counts down on every tick, even at 32767, which Minecraft keeps as a never-pick-up
        // delay.
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        // Ages even at -32768, which Minecraft treats as never despawning.
        age++;
        if (!m_9236_().f_46443_ && age >= LIFETIME) {
            m_146870_();
        }
    }

    /** A player touching the item takes what fits into its inventory once the delay is over. */
    public void playerTouch(Player player) {
        if (m_9236_().f_46443_ || pickupDelay > 0 || (target != null && !target.equals(player.m_20148_()))) {
            return;
        }
        int hook = ForgeEventFactory.onItemPickup(this, player);
        if (hook < 0) {
            return;
        }
        int before = item.m_41613_();
        // Unlike Minecraft, a pickup here plays no take animation and awards no stat.
        if (hook == 1 || player.m_150109_().m_36054_(item)) {
            if (item.m_41619_()) {
                m_146870_();
            }
        } else if (item.m_41613_() < before && item.m_41619_()) {
            m_146870_();
        }
    }

    @Override
    public boolean m_6097_() {
        return false;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Thrower and target are not written, unlike Minecraft, so they are lost on reload.
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
        if (!item.m_41619_()) {
            tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.age = tag.m_128451_("Age");
        this.pickupDelay = tag.m_128451_("PickupDelay");
        this.item = ItemStack.m_41712_(tag.m_128469_("Item"));
        if (item.m_41619_()) {
            m_146870_();
        }
    }
}
