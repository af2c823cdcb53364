/*
 * Hooks Forge attack, hurt and entity-interaction events to give custom weapons, items and mobs
 * their combat and use effects. An attack first goes to the pale-damage path; if that swaps the
 * hit for a pale-damage hit, the handler stops there. Otherwise held-item effects and the two
 * totems run. Hurt events scale damage or apply status effects on the server only. Interactions
 * handle soft tofu on slimes and glass bottles on their targets, then fame items on the server.
 * The only shared state is the static applyingPaleDamage flag, which guards the nested hurt call
 * made during pale damage.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.enchantment.ModEnchantments;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.entity.custom.FlasherEntity;
import net.raltetro.idiotsgardenmod.entity.custom.TofuSlimeEntity;
import net.raltetro.idiotsgardenmod.fame.PlayerFameProvider;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.KatanaItem;
import net.raltetro.idiotsgardenmod.item.custom.PaleDamageWeapon;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverAxeItem;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverHoeItem;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverPickaxeItem;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverShovelItem;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverSwordItem;
import net.raltetro.idiotsgardenmod.item.custom.SoftTofuItem;
import net.raltetro.idiotsgardenmod.special.UnitConverter;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;

public class CombatInteractionEvents {
    /**
     * True only while tryApplyPaleDamage is inside its own hurt call. If that call raises a new
     * attack event, this handler is entered again, and the flag sends that nested event down the
     * normal path instead of swapping it a second time.
     */
    private static boolean applyingPaleDamage = false;

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        // A true result means the original attack was canceled and replaced. The item effects and
        // totems below are skipped for it and can instead run for the nested pale-damage event,
        // whose source entity is the same player.
        if(tryApplyPaleDamage(event)) return;

        // Only positive-damage attacks by a player trigger held-item effects. Zero-damage attacks
        // and non-player sources skip straight to the totems.
        if(event.getSource().getEntity() instanceof Player player && event.getAmount() > 0.0) {
            ItemStack heldItem = player.getMainHandItem();

            tryUseStingerOnMonster(event, player, heldItem);
            applyQuicksilverPoisoning(player, heldItem);
            tryUseSoftTofuAsWeapon(event, heldItem);
            applyUrineSmellCurse(player, heldItem);
        }

        // The totems run for every attacker type and come after the item effects. So a stinger or
        // soft tofu is already used up even if Totem of Unkilling then cancels the attack.
        tryUseTotemOfDying(event);
        tryUseTotemOfUnkilling(event);
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().level().isClientSide()) return;

        if(event.getAmount() <= 0) return;

        applyBatFurryDamage(event);
        applyFlasherMeleeEffects(event);
    }

    /**
     * Doubles the damage when a living attacker hits a FURRY directly with a BAT in the main hand.
     * For example, 5 becomes 10.
     */
    private static void applyBatFurryDamage(LivingHurtEvent event) {
        Entity attacker = event.getSource().getEntity();

        if (!(event.getEntity().getType() == ModEntities.FURRY.get()
                && attacker instanceof LivingEntity livingAttacker)) return;

        // Requiring the direct entity to equal the attacker leaves out projectiles, whose direct
        // entity is the projectile, not its shooter.
        if(!(event.getSource().getDirectEntity() == attacker && livingAttacker.getMainHandItem().is(ModItems.BAT.get()))) return;

        event.setAmount(event.getAmount() * 2.0f);
    }

    private static void applyFlasherMeleeEffects(LivingHurtEvent event) {
        Entity directAttacker = event.getSource().getDirectEntity();
        Entity attacker = event.getSource().getEntity();

        // Only direct hits count. Damage with no entity passes this check but fails both type
        // checks below.
        if(directAttacker != attacker) return;

        LivingEntity target = event.getEntity();

        if(attacker instanceof Player player && target instanceof FlasherEntity) {
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, UnitConverter.SecondsToTicks(4)));
        }

        else if(attacker instanceof FlasherEntity && target instanceof Player player) {
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, UnitConverter.SecondsToTicks(10)));
        }
    }

    /**
     * Returns true when the hit was replaced. The weapon turns the target's current health into a
     * pale-damage amount, and the original event is canceled so its own amount never applies. The
     * target is then hurt again with a PALE source credited to the player. The PALE check above is
     * a second guard, so the nested event is never swapped again.
     */
    private static boolean tryApplyPaleDamage(LivingAttackEvent event) {
        if (applyingPaleDamage) return false;
        if (event.getEntity().level().isClientSide()) return false;
        if (event.getAmount() <= 0.0f) return false;
        if (event.getSource().is(ModDamageTypes.PALE)) return false;

        if (!(event.getSource().getEntity() instanceof Player player)) return false;

        ItemStack held = player.getMainHandItem();
        if (!(held.getItem() instanceof PaleDamageWeapon weapon)) return false;

        // Computed before anything is applied, so the weapon sees the target's health as it was
        // before this hit.
        float paleDamage = weapon.getPaleDamage(event.getEntity().getHealth());

        event.setCanceled(true);

        applyingPaleDamage = true;
        try {
            boolean hurt = event.getEntity().hurt(
                    ModDamageTypes.getEntityDamageSource(event.getEntity().level(), ModDamageTypes.PALE, player),
                    paleDamage
            );

            // hurt returns false when the hit did not land, for example when an attack handler
            // canceled it. Katana slash sound and effect run only on a landed hit.
            if (hurt && weapon instanceof KatanaItem katana) {
                katana.playSlashSound(player);
                katana.slash(player, event.getEntity());
            }
        }
        finally {
            // Reset in finally so an exception from hurt or the katana calls cannot leave the flag
            // set. A stuck flag would turn off pale damage for every later attack.
            applyingPaleDamage = false;
        }

        return true;
    }

    /**
     * Each quicksilver tool poisons its wielder on every positive-damage attack. The checks are
     * independent and call whichever tool type matches.
     */
    private static void applyQuicksilverPoisoning(Player player, ItemStack heldItem) {
        if(heldItem.getItem() instanceof QuicksilverPickaxeItem pickaxeItem)
            pickaxeItem.causeQuicksilverPoisoning(player);

        if(heldItem.getItem() instanceof QuicksilverSwordItem swordItem)
            swordItem.causeQuicksilverPoisoning(player);

        if(heldItem.getItem() instanceof QuicksilverShovelItem shovelItem)
            shovelItem.causeQuicksilverPoisoning(player);

        if(heldItem.getItem() instanceof QuicksilverAxeItem axeItem)
            axeItem.causeQuicksilverPoisoning(player);

        if(heldItem.getItem() instanceof QuicksilverHoeItem hoeItem)
            hoeItem.causeQuicksilverPoisoning(player);
    }

    /**
     * One soft tofu is used up per attack whatever the game mode. Ten snowball particles with
     * Gaussian velocities burst from the centre of the target's block, and a slime death sound
     * plays there.
     */
    private static void tryUseSoftTofuAsWeapon(LivingAttackEvent event, ItemStack heldItem) {
        if(!(heldItem.getItem() instanceof SoftTofuItem)) return;

        heldItem.shrink(1);

        Level level = event.getEntity().level();
        BlockPos pos = event.getEntity().blockPosition();
        Random random = new Random();

        for (int i = 0; i < 10; i++) {
            level.addParticle(
                    ParticleTypes.ITEM_SNOWBALL,
                    pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    random.nextGaussian() * 2, random.nextGaussian() * 2, random.nextGaussian() * 2
            );
        }

        level.playSound(
                null,
                pos.getX(), pos.getY(), pos.getZ(),
                SoundEvents.SLIME_DEATH,
                SoundSource.PLAYERS,
                1, 1
        );
    }

    /**
     * Duration is 5 + 5 × level seconds and the amplifier is level − 1. Level 1 gives 10 seconds
     * at amplifier 0; level 3 gives 20 seconds at amplifier 2. The enchantment is read from the
     * held stack, whatever item it is.
     */
    private static void applyUrineSmellCurse(Player player, ItemStack stack) {
        int urineSmellCurseLevel = stack.getEnchantmentLevel(ModEnchantments.URINE_SMELL_CURSE.get());

        if(urineSmellCurseLevel <= 0) return;

        player.addEffect(new MobEffectInstance(ModEffects.URINE_SMELL.get(), UnitConverter.SecondsToTicks(5 + 5 * urineSmellCurseLevel), urineSmellCurseLevel - 1));
    }

    /**
     * When a non-creative living player is attacked while carrying this totem, one totem is used
     * up and the player is hit for 1.0E8 damage.
     */
    private static void tryUseTotemOfDying(LivingAttackEvent event) {
        if(!(event.getEntity() instanceof Player player)) return;
        if(event.getEntity().getHealth() <= 0.0f) return;
        // The totem's own hit uses this damage type, so the attack event it raises stops here
        // instead of using up another totem.
        if(event.getSource().is(ModDamageTypes.TOTEM_OF_DYING)) return;
        if(player.isCreative()) return;

        Inventory inventory = player.getInventory();

        if(!inventory.contains(new ItemStack(ModItems.TOTEM_OF_DYING.get()))) return;

        // The totem may sit outside the main inventory or carry tags, where no slot is found
        int totemSlot = inventory.findSlotMatchingItem(new ItemStack(ModItems.TOTEM_OF_DYING.get()));
        if(totemSlot < 0) return;

        ItemStack totem = inventory.getItem(totemSlot);

        totem.shrink(1);

        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.PLAYER_DEATH, SoundSource.NEUTRAL, 1.0f, 1.0f);

        // The original attack is not canceled. This extra hit is applied during the handling of
        // the first one.
        player.hurt(ModDamageTypes.getDamageSource(player.level(), ModDamageTypes.TOTEM_OF_DYING), 1.0E8f);
    }

    /**
     * When a player's attack would bring the target to zero health or below, and the player holds
     * this totem in either hand, the attack is canceled. The target is slowed and a totem sound
     * plays at the player. The check uses the raw event amount: health 6 with amount 6 goes on,
     * while amount 5 returns. Nothing shrinks the totem.
     */
    private static void tryUseTotemOfUnkilling(LivingAttackEvent event) {
        if(!(event.getSource().getEntity() instanceof Player player)) return;
        if(event.getEntity().getHealth() - event.getAmount() > 0.0) return;

        ItemStack totem = null;
        // The main hand is checked first. The totem stack is only used as a presence check here.
        if(player.getMainHandItem().is(ModItems.TOTEM_OF_UNKILLING.get())) totem = player.getMainHandItem();
        else if(player.getOffhandItem().is(ModItems.TOTEM_OF_UNKILLING.get())) totem = player.getOffhandItem();

        if(totem == null) return;

        if(!event.getEntity().level().isClientSide()) {

            // The target's name is prefixed with the legacy aqua formatting code. The message is
            // sent only on the server, so it is not shown twice.
            player.sendSystemMessage(Component.translatable("idiotsgardenmod.message.totem_of_unkilling", "§b" + event.getEntity().getDisplayName().getString()));

        }

        BlockPos pos = player.blockPosition();
        event.getEntity().level().playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0f, 1.0f);

        event.getEntity().addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, UnitConverter.SecondsToTicks(5)));

        event.setCanceled(true);
    }

    /**
     * Server only, and only against MONSTER-category targets. One stinger is used up per hit
     * unless the player is in creative.
     */
    private static void tryUseStingerOnMonster(LivingAttackEvent event, Player player, ItemStack heldItem) {
        LivingEntity target = event.getEntity();
        if (target.level().isClientSide()) return;
        if (!heldItem.is(ModItems.STINGER.get())) return;
        if (target.getType().getCategory() != MobCategory.MONSTER) return;

        int poisonTicks = switch (target.level().getDifficulty()) {
            case NORMAL -> UnitConverter.SecondsToTicks(10);
            case HARD -> UnitConverter.SecondsToTicks(18);
            // Easy and peaceful give no poison, but particles, sound and stinger use still happen.
            default -> 0;
        };

        if (poisonTicks > 0) {
            target.addEffect(new MobEffectInstance(MobEffects.POISON, poisonTicks), player);
        }

        // The one-item copy is taken before the shrink below. It gives the particles a stack that
        // is still filled once the held stack runs out.
        spawnStingerBreakParticles(target, heldItem.copyWithCount(1));
        target.level().playSound(
                null,
                player.blockPosition(),
                SoundEvents.ITEM_BREAK,
                SoundSource.PLAYERS,
                0.8f,
                1.0f
        );

        if (!player.isCreative()) {
            heldItem.shrink(1);
        }
    }

    /**
     * sendParticles sends the burst to clients from the server level. Twelve item particles are
     * centred at the target's mid-height, with a spread scaled to its bounding box and speed 0.05.
     */
    private static void spawnStingerBreakParticles(LivingEntity target, ItemStack stingerStack) {
        if (!(target.level() instanceof ServerLevel serverLevel)) return;

        serverLevel.sendParticles(
                new ItemParticleOption(ParticleTypes.ITEM, stingerStack),
                target.getX(),
                target.getY() + target.getBbHeight() * 0.5,
                target.getZ(),
                12,
                target.getBbWidth() * 0.35,
                target.getBbHeight() * 0.25,
                target.getBbWidth() * 0.35,
                0.05
        );
    }

    @SubscribeEvent
    public void onInteractWithEntity(PlayerInteractEvent.EntityInteract event) {
        if(event.getTarget() instanceof LivingEntity target) {
            Player player = event.getEntity();

            // The exact vanilla slime type is required, so Slime subclasses such as magma cubes
            // are not turned. The event is canceled on both sides so the normal interaction does
            // not also run; the entity swap happens only on the server.
            if(target instanceof Slime slime && slime.getType() == EntityType.SLIME &&
                    event.getItemStack().is(ModItems.SOFT_TOFU.get())) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.sidedSuccess(event.getLevel().isClientSide()));

                if(!event.getLevel().isClientSide()) {
                    transformSlimeToTofuSlime(slime, player, event.getItemStack(), event.getHand());
                }

                return;
            }

            // Works on horses, or on another player only when the user's profile name matches the
            // literal. The user gets a burp, a used-item stat, six seconds of fire and a Rouon
            // Breath item. If the inventory is full, the item is dropped at the player.
            if(event.getItemStack().is(Items.GLASS_BOTTLE) &&
                    ((target instanceof Player && player.getGameProfile().getName().equals("Dev"))
                            || target.getType() == EntityType.HORSE)) {
                player.gameEvent(GameEvent.EAT);
                event.getLevel().playSound(player, player.getX(), player.getY(), player.getZ(), SoundEvents.PLAYER_BURP,
                        SoundSource.NEUTRAL, 1.0F, 1.0F);
                player.awardStat(Stats.ITEM_USED.get(Items.GLASS_BOTTLE));

                player.setSecondsOnFire(6);

                if(!player.addItem(new ItemStack(ModItems.ROUON_BREATH.get()))) {
                    player.spawnAtLocation(new ItemStack(ModItems.ROUON_BREATH.get()));
                }

                player.swing(event.getHand());

                if (!player.isCreative()) {
                    event.getItemStack().shrink(1);
                }

                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }

        // Fame items are handled last and only on the server. Their items differ from soft tofu
        // and the glass bottle, so the branches above never take them.
        if(!(event.getSide() == LogicalSide.SERVER && event.getTarget() instanceof LivingEntity)) return;
        handleFameItem(event);
    }

    /**
     * The increase item gives +1 and the decrease item gives −1; any other item leaves at 0 and
     * returns. The amount message and the cancellation happen even when the player has no fame
     * capability, in which case fame is unchanged.
     */
    private static void handleFameItem(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        int fameChangeAmount = 0;

        if(event.getItemStack().is(ModItems.INCREASE_FAME.get())) fameChangeAmount = 1;
        if(event.getItemStack().is(ModItems.DECREASE_FAME.get())) fameChangeAmount = -1;

        if(fameChangeAmount == 0) return;

        // A copy is needed because fameChangeAmount is reassigned, and the lambda below may only
        // capture effectively final locals.
        int finalFameChangeAmount = fameChangeAmount;
        if(fameChangeAmount > 0) {
            player.sendSystemMessage(Component.translatable("idiotsgardenmod.message.increase_fame", player.getDisplayName(), fameChangeAmount));
        } else {
            player.sendSystemMessage(Component.translatable("idiotsgardenmod.message.decrease_fame", player.getDisplayName(), -fameChangeAmount));
        }

        player.sendSystemMessage(Component.literal("1111111"));

        player.getCapability(PlayerFameProvider.PLAYER_FAME).ifPresent(fame -> {
            player.sendSystemMessage(Component.literal("2222222"));
            fame.addFame(finalFameChangeAmount);
            player.sendSystemMessage(Component.literal("wjfoiwefjiojewefjioaewoifje"));

            player.sendSystemMessage(Component.translatable("idiotsgardenmod.message.notify_fame", player.getDisplayName(), fame.getFame()));
        });

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Replaces a vanilla slime with a tofu slime. The new one copies size, position, rotation,
     * velocity, AI, silence and gravity flags, custom name and persistence. The slime's health is
     * not carried over.
     */
    private static void transformSlimeToTofuSlime(Slime slime, Player player, ItemStack softTofu, InteractionHand hand) {
        if(!(slime.level() instanceof ServerLevel serverLevel)) return;

        TofuSlimeEntity tofuSlime = ModEntities.TOFU_SLIME.get().create(serverLevel);
        // Entity creation can give null; the slime and the tofu are then left untouched.
        if(tofuSlime == null) return;

        tofuSlime.setSize(slime.getSize(), true);
        tofuSlime.moveTo(slime.getX(), slime.getY(), slime.getZ(), slime.getYRot(), slime.getXRot());
        tofuSlime.setDeltaMovement(slime.getDeltaMovement());
        tofuSlime.setNoAi(slime.isNoAi());
        tofuSlime.setSilent(slime.isSilent());
        tofuSlime.setNoGravity(slime.isNoGravity());

        if(slime.hasCustomName()) {
            tofuSlime.setCustomName(slime.getCustomName());
            tofuSlime.setCustomNameVisible(slime.isCustomNameVisible());
        }

        if(slime.isPersistenceRequired()) {
            tofuSlime.setPersistenceRequired();
        }

        // The new entity is added and the sound is played before discard, while the old slime's
        // position is still read. Discard removes it without a death, so no drops happen.
        serverLevel.addFreshEntity(tofuSlime);
        serverLevel.playSound(null, slime.blockPosition(), SoundEvents.SLIME_SQUISH, SoundSource.NEUTRAL, 1.0f, 1.0f);

        slime.discard();

        if(!player.isCreative()) {
            softTofu.shrink(1);
        }

        // This runs only on the server, so the swing is sent to clients here.
        player.swing(hand, true);
    }
}
