/*
 * Implements a gold apple item that is swapped for a random reward. When used, it may take one
 * apple from the held stack, give the player a copy of a stack drawn at random from a pool, show a
 * message and play a sound, then spawn particles around the player. The pool is static and shared
 * by every instance. addPossibleItem can extend the pool from anywhere. The built-in entries are
 * added lazily, once, by the first use that reaches the give-item branch. Entries are
 * de-duplicated on insert, so with n entries each has a 1 in n chance.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.item.ModItems;

/**
 * Use handler that trades one apple for a random reward stack; all reward data sits in static
 * fields, so it is the same for every instance of this class.
 */
public class GoldAppleItem extends Item {
    /**
     * Shared by every instance and used only to pick the drop index; the particle code below makes
     * its own Random on each call instead.
     */
    private static Random random = new Random();
    /**
     * Drop pool shared across all instances; entries are only ever copied when handed out, so a
     * drop never changes what stays listed.
     */
    private static ArrayList<ItemStack> possibleItems = new ArrayList<>();
    /**
     * Set after the first MakeDropList call so the built-in entries are added once per class load;
     * it is never reset, so later additions can come only through addPossibleItem.
     */
    private static boolean isDropListMade = false;

    public GoldAppleItem(Item.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Public entry point for other code to extend the pool, before or after the built-ins are
     * loaded. A null, or a stack matching any listed one under ItemStack.m_150942_, is dropped
     * without notice. This also stops a later MakeDropList from doubling an entry added earlier.
     * The check scans the whole list, so each insert costs time linear in the pool size.
     */
    public static void addPossibleItem(ItemStack itemstack) {
        if (itemstack == null || possibleItems.stream().anyMatch(listed -> ItemStack.m_150942_(listed, itemstack)))
            return;
        // The given stack itself is kept, so a caller that changes it afterwards changes what
        // later drops copy.
        possibleItems.add(itemstack);
    }

    /**
     * Wraps the item in a new stack so it goes through the same null and duplicate checks as any
     * other entry.
     */
    public static void addPossibleItem(Item item) {
        addPossibleItem(new ItemStack(item));
    }

    /**
     * Fills the pool with the built-in entries, then the mod's items and block items. Any entry
     * already present is skipped by addPossibleItem, so the final pool size counts distinct
     * entries, not calls.
     */
    private void MakeDropList() {
        addPossibleItem(Items.f_42461_); // 기본 마인크래프트 아이템들 다 추가...
        addPossibleItem(Items.f_42498_);
        addPossibleItem(Items.f_42329_);
        addPossibleItem(Items.f_42675_);
        addPossibleItem(Items.f_42656_);
        addPossibleItem(Items.f_151032_);
        addPossibleItem(Items.f_42382_);
        addPossibleItem(Items.f_151064_);
        addPossibleItem(Items.f_220218_);
        addPossibleItem(Items.f_42423_);
        addPossibleItem(Items.f_42422_);
        addPossibleItem(Items.f_42421_);
        addPossibleItem(Items.f_42420_);
        addPossibleItem(Items.f_42424_);
        addPossibleItem(Items.f_42064_);
        addPossibleItem(Items.f_42012_);
        addPossibleItem(Items.f_42014_);
        addPossibleItem(Items.f_42017_);
        addPossibleItem(Items.f_42016_);
        addPossibleItem(Items.f_42013_);
        addPossibleItem(Items.f_42015_);
        addPossibleItem(Items.f_151027_);
        addPossibleItem(Items.f_42695_);
        addPossibleItem(Items.f_41863_);
        addPossibleItem(Items.f_41902_);
        addPossibleItem(Items.f_41903_);
        addPossibleItem(Items.f_150976_);
        addPossibleItem(Items.f_150972_);
        addPossibleItem(Items.f_150990_);
        addPossibleItem(Items.f_42460_);
        addPossibleItem(Items.f_42749_);
        addPossibleItem(Items.f_42587_);
        addPossibleItem(Items.f_42399_);
        addPossibleItem(Items.f_42084_);
        addPossibleItem(Items.f_42083_);
        addPossibleItem(Items.f_41998_);
        addPossibleItem(Items.f_42331_);
        addPossibleItem(Items.f_42369_);
        addPossibleItem(Items.f_42067_);
        addPossibleItem(Items.f_42150_);
        addPossibleItem(Items.f_42151_);
        addPossibleItem(Items.f_42299_);
        addPossibleItem(Items.f_42297_);
        addPossibleItem(Items.f_42295_);
        addPossibleItem(Items.f_42296_);
        addPossibleItem(Items.f_42298_);
        addPossibleItem(Items.f_42358_);
        addPossibleItem(Items.f_42361_);
        addPossibleItem(Items.f_42359_);
        addPossibleItem(Items.f_42360_);
        addPossibleItem(Items.f_42362_);
        addPossibleItem(Items.f_42280_);
        addPossibleItem(Items.f_42283_);
        addPossibleItem(Items.f_42281_);
        addPossibleItem(Items.f_42282_);
        addPossibleItem(Items.f_42284_);
        addPossibleItem(Items.f_42730_);
        addPossibleItem(Items.f_42410_);
        addPossibleItem(Items.f_42577_);
        addPossibleItem(Items.f_41955_);
        addPossibleItem(Items.f_42619_);
        addPossibleItem(Items.f_41868_);
        addPossibleItem(Items.f_42591_);
        addPossibleItem(Items.f_42675_);
        addPossibleItem(Items.f_42437_);
        addPossibleItem(Items.f_42146_);
        addPossibleItem(Items.f_42147_);
        addPossibleItem(Items.f_42148_);
        addPossibleItem(Items.f_41912_);
        addPossibleItem(Items.f_42677_);
        addPossibleItem(Items.f_42616_);
        addPossibleItem(Items.f_42110_);
        addPossibleItem(Items.f_42415_);
        addPossibleItem(Items.f_41959_);
        addPossibleItem(Items.f_42391_);
        addPossibleItem(Items.f_42390_);
        addPossibleItem(Items.f_42389_);
        addPossibleItem(Items.f_42388_);
        addPossibleItem(Items.f_42392_);
        addPossibleItem(Items.f_42473_);
        addPossibleItem(Items.f_42472_);
        addPossibleItem(Items.f_42475_);
        addPossibleItem(Items.f_42474_);
        addPossibleItem(Items.f_42686_);
        addPossibleItem(Items.f_42729_);
        addPossibleItem(Items.f_42104_);
        addPossibleItem(Items.f_42495_);
        addPossibleItem(Items.f_41935_);
        addPossibleItem(Items.f_151078_);
        addPossibleItem(Items.f_42142_);
        addPossibleItem(Items.f_42123_);
        addPossibleItem(Items.f_42242_);
        addPossibleItem(Items.f_42172_);
        addPossibleItem(Items.f_42188_);
        addPossibleItem(Items.f_42226_);
        addPossibleItem(Items.f_42311_);
        addPossibleItem(Items.f_42327_);
        addPossibleItem(Items.f_41832_);
        addPossibleItem(Items.f_42576_);
        addPossibleItem(Items.f_41866_);
        addPossibleItem(Items.f_41940_);
        addPossibleItem(Items.f_41984_);
        addPossibleItem(Items.f_42792_);
        addPossibleItem(Items.f_42418_);
        addPossibleItem(Items.f_42791_);
        addPossibleItem(Items.f_42396_);
        addPossibleItem(Items.f_42395_);
        addPossibleItem(Items.f_42394_);
        addPossibleItem(Items.f_42393_);
        addPossibleItem(Items.f_42397_);
        addPossibleItem(Items.f_42481_);
        addPossibleItem(Items.f_42480_);
        addPossibleItem(Items.f_42483_);
        addPossibleItem(Items.f_42482_);
        addPossibleItem(Items.f_42741_);
        addPossibleItem(Items.f_42713_);
        addPossibleItem(Items.f_42716_);
        addPossibleItem(Items.f_42748_);
        addPossibleItem(Items.f_42265_);

        addPossibleItem(ModItems.SUGAR_CUBE.get()); // 모드 아이템들 추가
        addPossibleItem(ModItems.RUBIKS_CUBE.get());
        addPossibleItem(ModItems.CHOCOLATE_MILK_BUCKET.get());
        addPossibleItem(ModItems.FROZEN_RABBIT.get());
        addPossibleItem(ModItems.SEAWEED_SOUP.get());
        addPossibleItem(ModItems.SOFT_TOFU_SOUP.get());
        // Block entries pass through m_5456_ to get an Item, since addPossibleItem accepts only an
        // Item or an ItemStack.
        addPossibleItem(ModBlocks.DANMUJI_BLOCK.get().m_5456_());
        addPossibleItem(ModBlocks.SOFT_TOFU_BLOCK.get().m_5456_());
        addPossibleItem(ModItems.SWORD_OF_THUNDER.get());
        addPossibleItem(ModItems.QUICKSILVER.get());
        addPossibleItem(ModBlocks.QUICKSILVER_BLOCK.get().m_5456_());
        addPossibleItem(ModItems.OPIUM_TINCTURE.get());
        addPossibleItem(ModBlocks.OPIUM_POPPY.get().m_5456_());
        addPossibleItem(ModItems.RAW_OPIUM.get());
        addPossibleItem(ModBlocks.RAW_OPIUM_BLOCK.get().m_5456_());
        addPossibleItem(ModItems.ABYSSITE.get());
        addPossibleItem(ModItems.ABYSSAL_COOKIE.get());
        addPossibleItem(ModItems.GRAIN_OF_RICE.get());
        addPossibleItem(ModItems.SNOT.get());
        addPossibleItem(ModItems.DIAMOND_SNOT.get());
        addPossibleItem(ModItems.ROTTEN_DIAMOND.get());
        addPossibleItem(ModItems.ROUON_BREATH.get());
        addPossibleItem(ModItems.WOODEN_TOTEM.get());
        addPossibleItem(ModItems.STONE_TOTEM.get());
        addPossibleItem(ModItems.TOTEM_OF_DYING.get());
        addPossibleItem(ModItems.TOTEM_OF_UNKILLING.get());
        addPossibleItem(ModItems.RED_PIGTAIL_BRUSH.get());
        addPossibleItem(ModItems.FORK.get());
        addPossibleItem(ModItems.GLOWING_POTION.get());
        addPossibleItem(ModItems.INCREASE_FAME.get());
        addPossibleItem(ModItems.DECREASE_FAME.get());
        addPossibleItem(ModItems.MUSIC_DISC_SUMAS_ABYSS.get());
        addPossibleItem(ModItems.MUSIC_DISC_NEVER_GONNA_GIVE_YOU_UP.get());
        addPossibleItem(ModItems.CARAMEL.get());
        addPossibleItem(ModItems.FREE_BODY_DIAGRAM.get());
        addPossibleItem(ModItems.WEED_LEAF.get());
        addPossibleItem(ModItems.ANGRY_ERIT.get());
        addPossibleItem(ModItems.COSMETICS.get());
        addPossibleItem(ModItems.ORANGE.get());
        addPossibleItem(ModItems.WHITE_CUBE.get());
        addPossibleItem(ModItems.RED_CUBE.get());
        addPossibleItem(ModItems.GREEN_CUBE.get());
        addPossibleItem(ModItems.YELLOW_CUBE.get());
        addPossibleItem(ModItems.ORANGE_CUBE.get());
        addPossibleItem(ModItems.BLUE_CUBE.get());
        addPossibleItem(ModItems.TASER.get());
        addPossibleItem(ModItems.LUXURY_BAG.get());
        addPossibleItem(ModItems.VIBRATOR.get());
        addPossibleItem(ModItems.ICE_CREAM.get());
        addPossibleItem(ModItems.KRW_50000_BILL.get());
        addPossibleItem(ModItems.BRIBE.get());
    }

    /**
     * usedHand picks which held stack is read, shrunk and returned, so the apple behaves the same
     * in either hand.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) { // m_7203_
                                                                                                              // = use
        ItemStack itemStack = player.m_21120_(usedHand);
        // Read before the branch because both the sound and the particle loops below are placed
        // relative to this position; the sound plays at the block centre, e.g. pos (10, 64, -3)
        // gives (10.5, 64.5, -2.5).
        BlockPos pos = player.m_20183_();

        // Only when m_5776_ is false is the apple consumed and a reward handed out; the particle
        // code after this block runs on every call either way.
        if (!level.m_5776_()) {
            if (!player.m_7500_()) { // 크리에이티브 아닐 때만
                itemStack.m_41774_(1); // 아이템 스택에서 사과 1개 줄이기
            }

            // The one-time fill must come before the draw below, because nextInt throws on a bound
            // of zero and the pool could otherwise be empty; after it, the pool holds at least one
            // entry. The draw picks an index uniformly from 0 to size - 1.
            if (!isDropListMade) {
                MakeDropList();
                isDropListMade = true;
            }

            // 목록의 스택은 공유되므로 복사해서 떨어뜨리기
            ItemStack newItemStack = possibleItems.get(random.nextInt(possibleItems.size())).copy();
            player.m_36176_(newItemStack, false); // 새로운 아이템 생성
            player.m_213846_(Component.m_237115_("idiotsgardenmod.message.goldapple")); // 메시지 출력

            // 효과음
            level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5, SoundEvents.f_11912_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // A fresh Random per call, separate from the shared one, so particle positions never take
        // draws away from the reward selection.
        Random rand = new Random();
        // Spawns four particles of the first type at random points around the player. With r from
        // nextDouble in [0, 1), (0.5 - r) * 2 lies in (-1, 1], so X and Z land in (pos - 0.5, pos
        // + 1.5]. For example, r = 0.25 gives an offset of 0.5 and X = pos.x + 1.0. Y is pos.y +
        // 1.0 plus (0.5 - r), so it falls in (pos.y + 0.5, pos.y + 1.5].
        for (int i = 0; i < 4; i++) {
            double particleX = pos.m_123341_() + 0.5 + (0.5 - rand.nextDouble()) * 2.0;
            double particleY = pos.m_123342_() + 1.0 + (0.5 - rand.nextDouble());
            double particleZ = pos.m_123343_() + 0.5 + (0.5 - rand.nextDouble()) * 2.0;
            // Only the vertical velocity gets a value, in [0, 0.04); the X and Z velocities passed
            // below are zero, so each particle can move only straight up, and slowly.
            double particleSpeed = rand.nextFloat() * 0.04;
            level.m_7106_(ParticleTypes.f_175828_, particleX, particleY, particleZ, 0.0, particleSpeed, 0.0);
        }

        // Same spread and speed as the first loop but with a second particle type; it keeps
        // drawing from the same Random, so its positions differ from the first batch.
        for (int i = 0; i < 4; i++) {
            double particleX = pos.m_123341_() + 0.5 + (0.5 - rand.nextDouble()) * 2.0;
            double particleY = pos.m_123342_() + 1.0 + (0.5 - rand.nextDouble());
            double particleZ = pos.m_123343_() + 0.5 + (0.5 - rand.nextDouble()) * 2.0;
            double particleSpeed = rand.nextFloat() * 0.04;
            level.m_7106_(ParticleTypes.f_175829_, particleX, particleY, particleZ, 0.0, particleSpeed, 0.0);
        }

        // Hands back the held stack, which may be one smaller by now; the same object is returned
        // whether or not the branch above ran.
        return InteractionResultHolder.m_19096_(itemStack);
    }
}
