/*
 * Defines the FoodProperties constants used by the mod's edible items, each built once as a public
 * static final field when the class is initialised. Every field but PIECE_OF_CHEESE_CAKE runs a
 * FoodProperties.Builder chain: m_38760_ with an int, usually m_38758_ with a float, optional
 * m_38765_, m_38766_ or m_38757_, zero or more effect entries, then m_38767_ to yield the result.
 * Each effect entry pairs a MobEffectInstance supplier with a chance, 1.0 everywhere except
 * SEASONED_DANDELION's 0.8. Durations are written in seconds and passed through
 * UnitConverter.SecondsToTicks, save GLOWING_POTION's raw 99999999.
 */
package net.raltetro.idiotsgardenmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

/**
 * Holds only static constants and no instance state. Effects are passed as lambdas rather than
 * ready MobEffectInstance objects, so each constructor call, and the ModEffects .get() calls in
 * QUICKSILVER_BOTTLE and COOKED_BLADDER, run only when a supplier is invoked, not while this class
 * loads.
 */
public class ModFoods {
    // ============================================
    // 에릿 - 먹으면 5초간 효과 부여
    // ============================================
    public static final FoodProperties ERIT = new FoodProperties.Builder()
            .m_38760_(20)
            .effect(() -> new MobEffectInstance(MobEffects.f_19615_, UnitConverter.SecondsToTicks(5)), 1.0f)
            .m_38767_();

    // ============================================
    // 아편 계열
    // ============================================
    // 날것 아편
    public static final FoodProperties RAW_OPIUM = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.2f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, UnitConverter.SecondsToTicks(8)), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19615_, UnitConverter.SecondsToTicks(8)), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19597_, UnitConverter.SecondsToTicks(8)), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, UnitConverter.SecondsToTicks(60)), 1.0f)
            .m_38765_()
            .m_38767_();

    // 아편 가루
    public static final FoodProperties OPIUM_POWDER = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.2f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, UnitConverter.SecondsToTicks(3)), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19615_, UnitConverter.SecondsToTicks(3), 1), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19597_, UnitConverter.SecondsToTicks(3)), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, UnitConverter.SecondsToTicks(8)), 1.0f)
            .m_38765_()
            .m_38767_();

    // 아편 팅크
    public static final FoodProperties OPIUM_TINCTURE = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.2f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, UnitConverter.SecondsToTicks(90)), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, UnitConverter.SecondsToTicks(45)), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(10)), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, UnitConverter.SecondsToTicks(60)), 1.0f)
            .m_38765_()
            .m_38767_();

    // ============================================
    // 설탕 큐브 - 빨리 먹을 수 있음
    // ============================================
    public static final FoodProperties SUGAR_CUBE = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38766_()
            .m_38758_(0.1f)
            .m_38767_();

    // ============================================
    // 불멸의 설탕 - 배고프지 않아도 먹을 수 있음
    // ============================================
    public static final FoodProperties IMMORTAL_SUGAR = new FoodProperties.Builder()
            .m_38760_(0)
            .m_38758_(0.0f)
            .m_38765_()
            .m_38767_();

    // ============================================
    // 탕후루
    // ============================================
    public static final FoodProperties TANGHULU = new FoodProperties.Builder()
            .m_38760_(11)
            .m_38758_(0.4f)
            .m_38767_();

    // ============================================
    // 마파두부
    // ============================================
    public static final FoodProperties MAPO_TOFU = new FoodProperties.Builder()
            .m_38760_(7)
            .m_38758_(0.8f)
            .m_38767_();

    // ============================================
    // 치즈 케이크 한 조각 - 바닐라 음식 속성 재사용
    // ============================================
    public static final FoodProperties PIECE_OF_CHEESE_CAKE = Foods.f_38815_;

    // ============================================
    // 언 토끼
    // ============================================
    public static final FoodProperties FROZEN_RABBIT = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(0.9f)
            .m_38767_();

    // 강쥐고기 - 생고기
    public static final FoodProperties DOG_MEAT = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.5f)
            .m_38757_()
            .m_38767_();

    // 강쥐고기 - 구운 고기
    public static final FoodProperties COOKED_DOG_MEAT = new FoodProperties.Builder()
            .m_38760_(12)
            .m_38758_(0.8f)
            .m_38757_()
            .m_38767_();

    // 강쥐고기 탕후루
    public static final FoodProperties DOG_MEAT_TANGHULU = new FoodProperties.Builder()
            .m_38760_(24)
            .m_38758_(0.8f)
            .m_38757_()
            .m_38767_();

    // ============================================
    // 시즈닝한 민들레 - 80% 확률로 30초 효과 부여
    // ============================================
    public static final FoodProperties SEASONED_DANDELION = new FoodProperties.Builder()
            .m_38760_(5)
            .m_38758_(0.1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19612_, UnitConverter.SecondsToTicks(30)), 0.8f)
            .m_38767_();

    // ============================================
    // 브라우니
    // ============================================
    public static final FoodProperties BROWNIE = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.6f)
            .m_38767_();

    // ============================================
    // 치킨 너겟
    // ============================================
    public static final FoodProperties CHICKEN_NUGGET = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.3f)
            .m_38757_()
            .m_38766_()
            .m_38767_();

    // ============================================
    // 감자튀김
    // ============================================
    public static final FoodProperties FRENCH_FRIES = new FoodProperties.Builder()
            .m_38760_(5)
            .m_38758_(0.6f)
            .m_38766_()
            .m_38767_();

    /**
     * Separate from ONIGIRI further down: this passes 3 and 0.4 while ONIGIRI passes 6 and 0.8, so
     * an item has to reference the field whose values it needs.
     */
    public static final FoodProperties TRIANGULAR_GIMBAP = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.4f)
            .m_38767_();

    /**
     * Passes the same 10 and 0.9 as FISH_SOUP, yet the two are distinct objects, so tuning one
     * leaves the other unchanged.
     */
    public static final FoodProperties SEAWEED_SOUP = new FoodProperties.Builder()
            .m_38760_(10)
            .m_38758_(0.9f)
            .m_38767_();

    /**
     * Mirrors SEAWEED_SOUP's 10 and 0.9 with no flags and no effect entries.
     */
    public static final FoodProperties FISH_SOUP = new FoodProperties.Builder()
            .m_38760_(10)
            .m_38758_(0.9f)
            .m_38767_();

    /**
     * m_38758_ takes 2f here; floats above 1 also appear in COOKED_BLADDER (2.4f), ORANGE and
     * ENCHANTED_SOFT_TOFU (1.2f), so values in this class are not held to 1 or below.
     */
    public static final FoodProperties EEL_JELLY = new FoodProperties.Builder()
            .m_38760_(16)
            .m_38758_(2f)
            .m_38767_();

    /**
     * One effect entry with chance 1f lasting SecondsToTicks(10); the lambda builds a new
     * MobEffectInstance each time the supplier is called.
     */
    public static final FoodProperties SOFT_TOFU_SOUP = new FoodProperties.Builder()
            .m_38760_(12)
            .m_38758_(1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, UnitConverter.SecondsToTicks(10)), 1f)
            .m_38767_();

    /**
     * Smaller numbers than SEAWEED_SOUP, 4 and 0.4 against 10 and 0.9, and no effect entries.
     */
    public static final FoodProperties RAW_SEAWEED_SOUP = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(0.4f)
            .m_38767_();

    // ============================================
    // 수은 병 - 수은 중독 효과 부여
    // ============================================
    public static final FoodProperties QUICKSILVER_BOTTLE = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.8f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(4)), 1.0f)
            .effect(() -> new MobEffectInstance(ModEffects.QUICKSILVER_POISON.get(), UnitConverter.SecondsToTicks(30)), 1.0f)
            .m_38767_();

    // ============================================
    // 심연의 쿠키
    // ============================================
    public static final FoodProperties ABYSSAL_COOKIE = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_216964_, UnitConverter.SecondsToTicks(5)), 1.0f)
            .m_38767_();

    // ============================================
    // 쌀알 - 배고프지 않아도 먹을 수 있음
    // ============================================
    public static final FoodProperties GRAIN_OF_RICE = new FoodProperties.Builder()
            .m_38760_(0)
            .m_38758_(0.2f)
            .m_38765_()
            .m_38767_();

    // ============================================
    // 쌀 뭉치 - 배고픔 2 회복, 포화도 0.4F
    // ============================================
    public static final FoodProperties RICE_CLUMP = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.4f)
            .m_38767_();

    // ============================================
    // 삼각김밥 - 배고픔 6 회복, 포화도 0.8F
    // ============================================
    public static final FoodProperties ONIGIRI = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.8f)
            .m_38767_();

    // ============================================
    // 연어초밥 - 배고픔 10 회복, 포화도 1.0F
    // ============================================
    public static final FoodProperties SALMON_SUSHI = new FoodProperties.Builder()
            .m_38760_(10)
            .m_38758_(1.0f)
            .m_38767_();

    /**
     * m_38758_ gets 0.0f while m_38760_ gets 1, and no flag is called, unlike every other field
     * passing 0.0f, which all add m_38765_.
     */
    public static final FoodProperties BURP = new FoodProperties.Builder()
            .m_38760_(1)
            .m_38758_(0.0f)
            .m_38767_();

    /**
     * Its numbers and single effect, f_19604_ for 6 seconds, reappear as the opening of
     * DIAMOND_SNOT, which then adds four more effects and m_38765_; the two are built separately,
     * so editing one does not change the other.
     */
    public static final FoodProperties SNOT = new FoodProperties.Builder()
            .m_38760_(7)
            .m_38758_(0.7f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, UnitConverter.SecondsToTicks(6)), 1f)
            .m_38767_();

    /**
     * Plain values only: 4 and 0.2, with no flags and no effects.
     */
    public static final FoodProperties EYEBALL = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(0.2f)
            .m_38767_();

    // ============================================
    // 다이아몬드 코딱지 - 여러 효과 부여
    // ============================================
    public static final FoodProperties DIAMOND_SNOT = new FoodProperties.Builder()
            .m_38760_(7)
            .m_38758_(0.7f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, UnitConverter.SecondsToTicks(6)), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, UnitConverter.SecondsToTicks(120), 3), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(11), 2), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19598_, UnitConverter.SecondsToTicks(300)), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19603_, UnitConverter.SecondsToTicks(300)), 1f)
            .m_38765_()
            .m_38767_();

    // ============================================
    // 빛나는 포션
    // ============================================
    public static final FoodProperties GLOWING_POTION = new FoodProperties.Builder()
            .m_38760_(0)
            .m_38758_(0.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19619_, 99999999), 1.0f)
            .m_38765_()
            .m_38767_();

    // ============================================
    // 레모네이드
    // ============================================
    public static final FoodProperties LEMONADE = new FoodProperties.Builder()
            .m_38760_(0)
            .m_38758_(0.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, UnitConverter.SecondsToTicks(1800)), 1.0f)
            .m_38765_()
            .m_38767_();

    // ============================================
    // 포도 주스
    // ============================================
    public static final FoodProperties GRAPE_JUICE = new FoodProperties.Builder()
            .m_38760_(0)
            .m_38758_(0.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19611_, UnitConverter.SecondsToTicks(600)), 1.0f)
            .m_38765_()
            .m_38767_();

    // ============================================
    // 애플 주스
    // ============================================
    public static final FoodProperties APPLE_JUICE = new FoodProperties.Builder()
            .m_38760_(8)
            .m_38758_(0.3f)
            .m_38767_();

    /**
     * Same arguments as RECTIFIED_SPIRIT, 1, 0.05f and m_38765_, with no effect entries.
     */
    public static final FoodProperties RAW_SPIRIT = new FoodProperties.Builder()
            .m_38760_(1)
            .m_38758_(0.05f)
            .m_38765_()
            .m_38767_();

    /**
     * Built separately from RAW_SPIRIT with equal values, so either can be tuned without affecting
     * the other.
     */
    public static final FoodProperties RECTIFIED_SPIRIT = new FoodProperties.Builder()
            .m_38760_(1)
            .m_38758_(0.05f)
            .m_38765_()
            .m_38767_();

    /**
     * Below SOJU and WINE on both numbers, 3 and 0.25 against 6 and 0.45 or 0.55; all the drink
     * fields from RAW_SPIRIT to DOM_PERIGNON call m_38765_.
     */
    public static final FoodProperties UNFINED_WINE = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.25f)
            .m_38765_()
            .m_38767_();

    /**
     * Shares m_38760_(6) with WINE and DOM_PERIGNON but passes 0.45f instead of their 0.55f.
     */
    public static final FoodProperties SOJU = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.45f)
            .m_38765_()
            .m_38767_();

    /**
     * Same 6 and 0.55f as DOM_PERIGNON, with no effect entries.
     */
    public static final FoodProperties WINE = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.55f)
            .m_38765_()
            .m_38767_();

    /**
     * Kept as its own instance although its values equal WINE's, so an edit to one does not reach
     * the other.
     */
    public static final FoodProperties DOM_PERIGNON = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.55f)
            .m_38765_()
            .m_38767_();

    /**
     * The URINE_SMELL effect is fetched inside the lambda, so ModEffects.URINE_SMELL.get() runs
     * only when the effect supplier is called, not during class initialisation. The effect lasts
     * SecondsToTicks(600) with chance 1f, and m_38767_ is chained on the same line as the effect.
     */
    public static final FoodProperties COOKED_BLADDER = new FoodProperties.Builder()
            .m_38760_(24)
            .m_38758_(2.4f)
            .m_38757_()
            .effect(() -> new MobEffectInstance(ModEffects.URINE_SMELL.get(), UnitConverter.SecondsToTicks(600)), 1f).m_38767_();

    /**
     * One effect, f_19605_ for 10 seconds at the default amplifier, applied with chance 1f.
     */
    public static final FoodProperties BABY_FOOD = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(0.6f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(10)), 1f)
            .m_38767_();

    /**
     * Same chain as IMMORTAL_SUGAR and ROYAL_JELLY, 0, 0.0f and m_38765_ with no effects; the
     * three are separate objects holding equal values.
     */
    public static final FoodProperties COSMETICS = new FoodProperties.Builder()
            .m_38760_(0)
            .m_38758_(0.0f)
            .m_38765_()
            .m_38767_();

    /**
     * Two effects, both lasting SecondsToTicks(300) with chance 1f; f_19598_ also appears with the
     * same 300 seconds in DIAMOND_SNOT.
     */
    public static final FoodProperties ICE_CREAM = new FoodProperties.Builder()
            .m_38760_(5)
            .m_38758_(0.2f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19598_, UnitConverter.SecondsToTicks(300)), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, UnitConverter.SecondsToTicks(300)), 1f)
            .m_38767_();

    /**
     * Calls m_38766_ as SUGAR_CUBE, CHICKEN_NUGGET and FRENCH_FRIES do, and no other flag.
     */
    public static final FoodProperties DANMUJI = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(0.5f)
            .m_38766_()
            .m_38767_();

    /**
     * Four effects, each with chance 1f; only f_19605_ gets an explicit amplifier of 1, one level
     * above the default 0, for 5 seconds, while the other three keep the default. Also calls
     * m_38765_ like the drink fields.
     */
    public static final FoodProperties ORANGE = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(1.2f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(5), 1), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, UnitConverter.SecondsToTicks(120)), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, UnitConverter.SecondsToTicks(30)), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19603_, UnitConverter.SecondsToTicks(30)), 1f)
            .m_38765_()
            .m_38767_();

    /**
     * Base of ENCHANTED_SOFT_TOFU below: same m_38760_(2), half its m_38758_ value (0.6f against
     * 1.2f), and no effects.
     */
    public static final FoodProperties SOFT_TOFU = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.6f).m_38767_();

    /**
     * Doubles SOFT_TOFU's float from 0.6f to 1.2f while keeping m_38760_ at 2, and adds f_19605_
     * for 25 seconds and f_19596_ for 100 seconds, each with chance 1f.
     */
    public static final FoodProperties ENCHANTED_SOFT_TOFU = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(1.2f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(25)), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, UnitConverter.SecondsToTicks(100)), 1f)
            .m_38767_();

    /**
     * Matches IMMORTAL_SUGAR and COSMETICS exactly, 0, 0.0f and m_38765_, written on one line.
     */
    public static final FoodProperties ROYAL_JELLY = new FoodProperties.Builder()
            .m_38760_(0).m_38758_(0.0f).m_38765_().m_38767_();

}
