/*
 * A throwable projectile that, when it handles a block hit, spawns one item entity at the hit
 * location and then removes itself. The item is a fresh Items.f_42415_ stack when hasDiamond is
 * set; otherwise it is a random entry from a static loot list that all instances share. That list
 * is filled lazily on the first hit without the flag. Other code can add entries to it at any time
 * through the static addPossibleItem overloads.
 */
package net.raltetro.idiotsgardenmod.entity.custom;

import java.util.ArrayList;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class LuckyEggLootProjectileEntity extends ThrowableItemProjectile {

    /**
     * Defaults to false and is read only when the block hit is handled, so setHasDiamond must be
     * called before the projectile lands.
     */
    private boolean hasDiamond;

    public LuckyEggLootProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public LuckyEggLootProjectileEntity(Level pLevel){
        super(ModEntities.LUCKY_EGG_LOOT_PROJECTILE.get(), pLevel);
    }

    /**
     * Passes livingEntity through to the superclass constructor together with the registered
     * entity type.
     */
    public LuckyEggLootProjectileEntity(Level pLevel, LivingEntity livingEntity){
        super(ModEntities.LUCKY_EGG_LOOT_PROJECTILE.get(), livingEntity, pLevel);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42521_;
    }

    public void setHasDiamond(boolean diamond) {
        this.hasDiamond = diamond;
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        Level pLevel = this.m_9236_();
        // Only the spawning and the sound depend on this check; the discard and the superclass
        // call below always run.
        if(!pLevel.m_5776_()){
            Vec3 pos = pResult.m_82450_();
            this.m_9236_().m_7605_(this, (byte)(3));
            ItemEntity entity = new ItemEntity(EntityType.f_20461_, this.m_9236_());
            if(hasDiamond) {
                entity.m_32045_(new ItemStack(Items.f_42415_));
            }else {
                // The flag is static, so the first qualifying hit of any instance builds the list
                // for every later instance.
                if(!isDropListMade) {
                    MakeDropList();
                    isDropListMade = true;
                }

                // The random index is bounded by the list size, which MakeDropList has just made
                // non-empty, and the chosen stack goes through m_41777_ before the item entity
                // gets it.
                entity.m_32045_(possibleItems.get(this.f_19796_.m_188503_(possibleItems.size())).m_41777_());
            }
            entity.m_146915_(true);
            // The item appears 0.2 above the hit point; the long literal is the float 0.2f widened
            // to double.
            entity.m_6034_(pos.f_82479_, pos.f_82480_+0.20000000298023224, pos.f_82481_);
            entity.m_20334_(0,0.16f,0);
            pLevel.m_7967_(entity);
            Vec3 pPos = this.m_20182_();
            pLevel.m_6263_(null, pPos.f_82479_, pPos.f_82480_, pPos.f_82481_, SoundEvents.f_11871_, SoundSource.PLAYERS, 0.3f,1.0f);
        }
        this.m_146870_();
        super.m_8060_(pResult);
    }

    /**
     * Entries persist for all instances and are never removed here.
     */
    private static ArrayList<ItemStack> possibleItems = new ArrayList<>();
    private static boolean isDropListMade = false;
    public static void addPossibleItem(ItemStack stack) {
        // Null stacks are ignored, and a stack is skipped if the list's equals-based contains
        // finds it.
        if(stack != null && !possibleItems.contains(stack)) {
            possibleItems.add(stack);
        }
    }
    public static void addPossibleItem(Item item) {
        addPossibleItem(new ItemStack(item));
    }

    /**
     * Although it is an instance method, it appends 17 entries to the shared static list.
     */
    private void MakeDropList() {
        addPossibleItem(Items.f_42495_);
        addPossibleItem(Items.f_42329_);
        addPossibleItem(Items.f_42675_);
        addPossibleItem(Items.f_42109_);
        addPossibleItem(Items.f_42413_);
        addPossibleItem(Items.f_151032_);
        addPossibleItem(Items.f_151025_);
        addPossibleItem(Items.f_150976_);
        addPossibleItem(Items.f_150972_);
        addPossibleItem(Items.f_150990_);
        addPossibleItem(ModItems.SEASONED_DANDELION.get());
        addPossibleItem(ModItems.BROWNIE.get());
        addPossibleItem(ModItems.WOODEN_TOTEM.get());
        addPossibleItem(ModItems.RED_PIGTAIL_BRUSH.get());
        addPossibleItem(ModItems.ROTTEN_DIAMOND.get());
        addPossibleItem(ModItems.ROUON_BREATH.get());
        addPossibleItem(ModItems.MUSIC_DISC_TRAP_CARD.get());
    }

}
