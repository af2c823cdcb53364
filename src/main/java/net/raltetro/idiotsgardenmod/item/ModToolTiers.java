/*
 * Defines the mod's tool tiers and registers each with Forge's TierSortingRegistry as the class
 * initialises, in field order. Every tier is a ForgeTier built from level, uses, speed, attack
 * bonus, enchantment value, a block tag and a Supplier for the repair Ingredient; that supplier
 * defers the ModItems .get() calls until it is invoked. registerTier also receives an
 * idiotsgardenmod ResourceLocation and two lists: the tiers this one sorts after and the tiers it
 * sorts before, where an empty list sets no bound on that side.
 */
package net.raltetro.idiotsgardenmod.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;
import net.raltetro.idiotsgardenmod.util.ModTags;

/**
 * Sorting comes from the lists, not the int level: QUICKSILVER passes level 2 yet sorts after
 * Tiers.NETHERITE, CARAMEL and MONEY sit between DIAMOND and NETHERITE, and HAMMER_AND_SICKLE
 * alone sorts after IRON. ABYSSITE, NETERITE, SWORD_OF_THUNDER and HAMMER_AND_SICKLE share
 * NEEDS_ABYSSITE_TOOL and the ABYSSITE repair item, STELLITE alone repairs with a vanilla item,
 * and MONEY passes two bill items. MONEY copies Tiers.DIAMOND's m_6609_ and m_6631_ results and
 * doubles m_6624_; MIXED doubles Tiers.NETHERITE.m_6609_(). All registered names are distinct.
 */
public class ModToolTiers {

    // 퀵실버
    // 효율: 10.0F, 대미지: 0.0F, 내구도: 100
    public static final Tier QUICKSILVER = TierSortingRegistry.registerTier(
            new ForgeTier(2, 100, 10.0F, 0.0F, 16,
                    ModTags.Blocks.NEEDS_QUICKSILVER_TOOL,
                    () -> Ingredient.m_43929_(ModItems.QUICKSILVER.get())),
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "quicksilver"),
            java.util.List.of(Tiers.NETHERITE), java.util.List.of());

    // 아비사이트
    public static final Tier ABYSSITE = TierSortingRegistry.registerTier(
            new ForgeTier(2, 3039, 0.0F, 0.0F, 18,
                    ModTags.Blocks.NEEDS_ABYSSITE_TOOL,
                    () -> Ingredient.m_43929_(ModItems.ABYSSITE.get())),
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "abyssite"),
            java.util.List.of(Tiers.NETHERITE), java.util.List.of());

    // 네테라이트 - 사실상 무한 내구도
    public static final Tier NETERITE = TierSortingRegistry.registerTier(
            new ForgeTier(2, 999999999, 0.0F, 0.0F, 0,
                    ModTags.Blocks.NEEDS_ABYSSITE_TOOL,
                    () -> Ingredient.m_43929_(ModItems.ABYSSITE.get())),
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "neterite"),
            java.util.List.of(Tiers.NETHERITE), java.util.List.of());

    // 천둥의 검 - 아비사이트로 수리
    // 효율: 0.0F, 대미지: 0.0F, 내구도: 2031
    public static final Tier SWORD_OF_THUNDER = TierSortingRegistry.registerTier(
            new ForgeTier(2, 2031, 0.0F, 0.0F, 15,
                    ModTags.Blocks.NEEDS_ABYSSITE_TOOL,
                    () -> Ingredient.m_43929_(ModItems.ABYSSITE.get())),
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "sword_of_thunder"),
            java.util.List.of(Tiers.NETHERITE), java.util.List.of());

    // 망치와 낫 - 아비사이트로 수리, 철 다음 등급
    // 효율: 8.0F, 대미지: 2.0F, 내구도: 2500
    public static final Tier HAMMER_AND_SICKLE = TierSortingRegistry.registerTier(
            new ForgeTier(2, 2500, 8.0F, 2.0F, 11,
                    ModTags.Blocks.NEEDS_ABYSSITE_TOOL,
                    () -> Ingredient.m_43929_(ModItems.ABYSSITE.get())),
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "hammer_and_sickle"),
            java.util.List.of(Tiers.IRON), java.util.List.of());

    // =====================================================================
    // 스텔라이트
    // =====================================================================
    // 효율: 15.0F, 대미지: 0.0F, 내구도: 20000
    public static final Tier STELLITE = TierSortingRegistry.registerTier(
            new ForgeTier(4, 20000, 15.0F, 0.0F, 10,
                    ModTags.Blocks.NEEDS_STELLITE_TOOL,
                    () -> Ingredient.m_43929_(Items.f_42418_)),
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "stellite"),
            java.util.List.of(Tiers.NETHERITE), java.util.List.of());

    // =====================================================================
    // 캐러멜
    // =====================================================================
    // 다이아몬드와 네더라이트 사이 등급
    // 효율: 9.0F, 대미지: 4.0F, 내구도: 825
    public static final Tier CARAMEL = TierSortingRegistry.registerTier(
            new ForgeTier(3, 825, 9.0F, 4.0F, 14,
                    ModTags.Blocks.NEEDS_CARAMEL_TOOL,
                    () -> Ingredient.m_43929_(ModItems.CARAMEL.get())),
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "caramel"),
            java.util.List.of(Tiers.DIAMOND),
            java.util.List.of(Tiers.NETHERITE));

    // =====================================================================
    // 지폐
    // =====================================================================
    // 다이아몬드 기반, 효율만 2배
    public static final Tier MONEY = TierSortingRegistry.registerTier(
            new ForgeTier(3, Tiers.DIAMOND.m_6609_(), (Tiers.DIAMOND.m_6624_() * 2.0F), (Tiers.DIAMOND.m_6631_()), 0,
                    ModTags.Blocks.NEEDS_MONEY_TOOL,
                    () -> Ingredient.m_43929_(ModItems.KRW_10000_BILL.get(), ModItems.KRW_50000_BILL.get())),
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "money"),
            java.util.List.of(Tiers.DIAMOND),
            java.util.List.of(Tiers.NETHERITE));

    // =====================================================================
    // 혼합 합금
    // =====================================================================
    // 효율: 14.0F, 대미지: 5.0F, 내구도: 네더라이트의 2배
    public static final Tier MIXED = TierSortingRegistry.registerTier(
            new ForgeTier(4, Tiers.NETHERITE.m_6609_() * 2, 14.0F, 5.0F, 24,
                    ModTags.Blocks.NEEDS_MIXED_TOOL,
                    () -> Ingredient.m_43929_(ModItems.MIXED_INGOT.get())),
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "mixed"),
            java.util.List.of(Tiers.NETHERITE),
            java.util.List.of());
}
