// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla items the mod names, registered under their real ids.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

/**
 * Many vanilla items that have their own item classes are plain Items here and lack that
 * behaviour. The egg is not thrown, potions cannot be drunk, and chorus fruit is eaten without
 * teleporting. Shears mine at normal speed and take no wear from blocks. The nether star and end
 * crystal glint only when enchanted, and shulker boxes are allowed inside container items. Several
 * vanilla block items, such as wool, sponges, dead coral, jukebox and TNT, place nothing. Raw
 * rabbit is not food here, unlike vanilla.
 */
public class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** GLASS_BOTTLE */
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    /**
     * Vanilla's glass bottle is a BottleItem that fills from water; here it is a plain Item, so
     * using it does nothing.
     */
    public static final Item GLASS_BOTTLE = f_42590_;
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    /** GRAVEL */
    public static final Item f_41832_ = register("gravel", new BlockItem(Blocks.f_49994_, new Item.Properties()));
    /** COBWEB */
    public static final Item f_41863_ = register("cobweb", new BlockItem(Blocks.f_50033_, new Item.Properties()));
    /** DEAD_BUSH */
    public static final Item f_41866_ = register("dead_bush", new BlockItem(Blocks.f_50036_, new Item.Properties()));
    /** SEA_PICKLE */
    public static final Item f_41868_ = register("sea_pickle", new Item(new Item.Properties()));
    /** SPONGE */
    public static final Item f_41902_ = register("sponge", new Item(new Item.Properties()));
    /** WET_SPONGE */
    public static final Item f_41903_ = register("wet_sponge", new Item(new Item.Properties()));
    /** GLASS */
    public static final Item f_41904_ = register("glass", new BlockItem(Blocks.f_50058_, new Item.Properties()));
    /** GOLD_BLOCK */
    public static final Item f_41912_ = register("gold_block", new BlockItem(Blocks.f_50074_, new Item.Properties()));
    /** BROWN_WOOL */
    public static final Item f_41935_ = register("brown_wool", new Item(new Item.Properties()));
    /** DANDELION */
    public static final Item f_41939_ = register("dandelion", new Item(new Item.Properties()));
    /** POPPY */
    public static final Item f_41940_ = register("poppy", new BlockItem(Blocks.f_50112_, new Item.Properties()));
    /** WARPED_FUNGUS */
    public static final Item f_41955_ = register("warped_fungus", new Item(new Item.Properties()));
    /** DIAMOND_BLOCK */
    public static final Item f_41959_ = register("diamond_block", new BlockItem(Blocks.f_50090_, new Item.Properties()));
    /** JUKEBOX */
    public static final Item f_41984_ = register("jukebox", new Item(new Item.Properties()));
    /** TNT */
    public static final Item f_41996_ = register("tnt", new Item(new Item.Properties()));
    /** MOSSY_COBBLESTONE */
    public static final Item f_41998_ = register("mossy_cobblestone", new Item(new Item.Properties()));
    /** INFESTED_STONE */
    public static final Item f_42012_ = register("infested_stone", new Item(new Item.Properties()));
    /** INFESTED_COBBLESTONE */
    public static final Item f_42013_ = register("infested_cobblestone", new Item(new Item.Properties()));
    /** INFESTED_STONE_BRICKS */
    public static final Item f_42014_ = register("infested_stone_bricks", new Item(new Item.Properties()));
    /** INFESTED_MOSSY_STONE_BRICKS */
    public static final Item f_42015_ = register("infested_mossy_stone_bricks", new Item(new Item.Properties()));
    /** INFESTED_CRACKED_STONE_BRICKS */
    public static final Item f_42016_ = register("infested_cracked_stone_bricks", new Item(new Item.Properties()));
    /** INFESTED_CHISELED_STONE_BRICKS */
    public static final Item f_42017_ = register("infested_chiseled_stone_bricks", new Item(new Item.Properties()));
    /** DIORITE */
    public static final Item f_42064_ = register("diorite", new Item(new Item.Properties()));
    /** MOSSY_COBBLESTONE_WALL */
    public static final Item f_42067_ = register("mossy_cobblestone_wall", new Item(new Item.Properties()));
    /** STONE_BUTTON */
    public static final Item f_42083_ = register("stone_button", new Item(new Item.Properties()));
    /** OAK_BUTTON */
    public static final Item f_42084_ = register("oak_button", new BlockItem(Blocks.f_50251_, new Item.Properties()));
    /** DRAGON_EGG */
    public static final Item f_42104_ = register("dragon_egg", new BlockItem(Blocks.f_50260_, new Item.Properties().m_41497_(Rarity.EPIC)));
    /** TRIPWIRE_HOOK */
    public static final Item f_42109_ = register("tripwire_hook", new Item(new Item.Properties()));
    /** EMERALD_BLOCK */
    public static final Item f_42110_ = register("emerald_block", new BlockItem(Blocks.f_50268_, new Item.Properties()));
    /** BROWN_TERRACOTTA */
    public static final Item f_42123_ = register("brown_terracotta", new Item(new Item.Properties()));
    /** BROWN_CARPET */
    public static final Item f_42142_ = register("brown_carpet", new Item(new Item.Properties()));
    /** ANVIL */
    public static final Item f_42146_ = register("anvil", new Item(new Item.Properties()));
    /** CHIPPED_ANVIL */
    public static final Item f_42147_ = register("chipped_anvil", new Item(new Item.Properties()));
    /** DAMAGED_ANVIL */
    public static final Item f_42148_ = register("damaged_anvil", new Item(new Item.Properties()));
    /** LIGHT_WEIGHTED_PRESSURE_PLATE */
    public static final Item f_42150_ = register("light_weighted_pressure_plate", new Item(new Item.Properties()));
    /** HEAVY_WEIGHTED_PRESSURE_PLATE */
    public static final Item f_42151_ = register("heavy_weighted_pressure_plate", new Item(new Item.Properties()));
    /** BROWN_STAINED_GLASS */
    public static final Item f_42172_ = register("brown_stained_glass", new BlockItem(Blocks.f_50212_, new Item.Properties()));
    /** BROWN_STAINED_GLASS_PANE */
    public static final Item f_42188_ = register("brown_stained_glass_pane", new BlockItem(Blocks.f_50368_, new Item.Properties()));
    /** BROWN_SHULKER_BOX */
    public static final Item f_42226_ = register("brown_shulker_box", new Item(new Item.Properties().m_41487_(1)));
    /** BROWN_GLAZED_TERRACOTTA */
    public static final Item f_42242_ = register("brown_glazed_terracotta", new Item(new Item.Properties()));
    /** SHULKER_BOX */
    public static final Item f_42265_ = register("shulker_box", new Item(new Item.Properties().m_41487_(1)));
    /** DEAD_TUBE_CORAL_BLOCK */
    public static final Item f_42280_ = register("dead_tube_coral_block", new Item(new Item.Properties()));
    /** DEAD_BRAIN_CORAL_BLOCK */
    public static final Item f_42281_ = register("dead_brain_coral_block", new Item(new Item.Properties()));
    /** DEAD_BUBBLE_CORAL_BLOCK */
    public static final Item f_42282_ = register("dead_bubble_coral_block", new Item(new Item.Properties()));
    /** DEAD_FIRE_CORAL_BLOCK */
    public static final Item f_42283_ = register("dead_fire_coral_block", new Item(new Item.Properties()));
    /** DEAD_HORN_CORAL_BLOCK */
    public static final Item f_42284_ = register("dead_horn_coral_block", new Item(new Item.Properties()));
    /** DEAD_BRAIN_CORAL */
    public static final Item f_42295_ = register("dead_brain_coral", new Item(new Item.Properties()));
    /** DEAD_BUBBLE_CORAL */
    public static final Item f_42296_ = register("dead_bubble_coral", new Item(new Item.Properties()));
    /** DEAD_FIRE_CORAL */
    public static final Item f_42297_ = register("dead_fire_coral", new Item(new Item.Properties()));
    /** DEAD_HORN_CORAL */
    public static final Item f_42298_ = register("dead_horn_coral", new Item(new Item.Properties()));
    /** DEAD_TUBE_CORAL */
    public static final Item f_42299_ = register("dead_tube_coral", new Item(new Item.Properties()));
    /** BROWN_CONCRETE */
    public static final Item f_42311_ = register("brown_concrete", new Item(new Item.Properties()));
    /** BROWN_CONCRETE_POWDER */
    public static final Item f_42327_ = register("brown_concrete_powder", new Item(new Item.Properties()));
    /** DIRT */
    public static final Item f_42329_ = register("dirt", new BlockItem(Blocks.f_50493_, new Item.Properties()));
    /** MOSSY_COBBLESTONE_SLAB */
    public static final Item f_42331_ = register("mossy_cobblestone_slab", new Item(new Item.Properties()));
    /** DEAD_TUBE_CORAL_FAN */
    public static final Item f_42358_ = register("dead_tube_coral_fan", new Item(new Item.Properties()));
    /** DEAD_BRAIN_CORAL_FAN */
    public static final Item f_42359_ = register("dead_brain_coral_fan", new Item(new Item.Properties()));
    /** DEAD_BUBBLE_CORAL_FAN */
    public static final Item f_42360_ = register("dead_bubble_coral_fan", new Item(new Item.Properties()));
    /** DEAD_FIRE_CORAL_FAN */
    public static final Item f_42361_ = register("dead_fire_coral_fan", new Item(new Item.Properties()));
    /** DEAD_HORN_CORAL_FAN */
    public static final Item f_42362_ = register("dead_horn_coral_fan", new Item(new Item.Properties()));
    /** MOSSY_COBBLESTONE_STAIRS */
    public static final Item f_42369_ = register("mossy_cobblestone_stairs", new Item(new Item.Properties()));
    /** COARSE_DIRT */
    public static final Item f_42382_ = register("coarse_dirt", new BlockItem(Blocks.f_50546_, new Item.Properties()));
    /** DIAMOND_SWORD */
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties()));
    /** DIAMOND_SHOVEL */
    public static final Item f_42389_ = register("diamond_shovel", new ShovelItem(Tiers.DIAMOND, 1.5F, -3.0F, new Item.Properties()));
    /** DIAMOND_PICKAXE */
    public static final Item f_42390_ = register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, 1, -2.8F, new Item.Properties()));
    /** DIAMOND_AXE */
    public static final Item f_42391_ = register("diamond_axe", new AxeItem(Tiers.DIAMOND, 5.0F, -3.0F, new Item.Properties()));
    /** DIAMOND_HOE */
    public static final Item f_42392_ = register("diamond_hoe", new HoeItem(Tiers.DIAMOND, -3, 0.0F, new Item.Properties()));
    /** NETHERITE_SWORD */
    public static final Item f_42393_ = register("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties().m_41486_()));
    /** NETHERITE_SHOVEL */
    public static final Item f_42394_ = register("netherite_shovel", new ShovelItem(Tiers.NETHERITE, 1.5F, -3.0F, new Item.Properties().m_41486_()));
    /** NETHERITE_PICKAXE */
    public static final Item f_42395_ = register("netherite_pickaxe", new PickaxeItem(Tiers.NETHERITE, 1, -2.8F, new Item.Properties().m_41486_()));
    /** NETHERITE_AXE */
    public static final Item f_42396_ = register("netherite_axe", new AxeItem(Tiers.NETHERITE, 5.0F, -3.0F, new Item.Properties().m_41486_()));
    /** NETHERITE_HOE */
    public static final Item f_42397_ = register("netherite_hoe", new HoeItem(Tiers.NETHERITE, -4, 0.0F, new Item.Properties().m_41486_()));
    /** BOWL */
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties()));
    /** APPLE */
    public static final Item f_42410_ = register("apple", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_())));
    /** COAL */
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    /** DIAMOND */
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /** GOLD_INGOT */
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    /** NETHERITE_INGOT */
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    /** WOODEN_SWORD */
    public static final Item f_42420_ = register("wooden_sword", new SwordItem(Tiers.WOOD, 3, -2.4F, new Item.Properties()));
    /** WOODEN_SHOVEL */
    public static final Item f_42421_ = register("wooden_shovel", new ShovelItem(Tiers.WOOD, 1.5F, -3.0F, new Item.Properties()));
    /** WOODEN_PICKAXE */
    public static final Item f_42422_ = register("wooden_pickaxe", new PickaxeItem(Tiers.WOOD, 1, -2.8F, new Item.Properties()));
    /** WOODEN_AXE */
    public static final Item f_42423_ = register("wooden_axe", new AxeItem(Tiers.WOOD, 6.0F, -3.2F, new Item.Properties()));
    /** WOODEN_HOE */
    public static final Item f_42424_ = register("wooden_hoe", new HoeItem(Tiers.WOOD, 0, -3.0F, new Item.Properties()));
    /** ENCHANTED_GOLDEN_APPLE */
    public static final Item f_42437_ = register("enchanted_golden_apple", new EnchantedGoldenAppleItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 400, 1), 1.0F)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 6000, 0), 1.0F)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 6000, 0), 1.0F)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 3), 1.0F)
                    .m_38765_().m_38767_())));
    /** BUCKET */
    public static final Item f_42446_ = register("bucket", new BucketItem(() -> Fluids.f_76191_, new Item.Properties().m_41487_(16)));
    /** What a water source block gives when picked up. */
    public static final Item WATER_BUCKET = register("water_bucket", new BucketItem(() -> Fluids.f_76193_, new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    /** LEATHER */
    public static final Item f_42454_ = register("leather", new Item(new Item.Properties()));
    /** BRICK */
    public static final Item f_42460_ = register("brick", new Item(new Item.Properties()));
    /** CLAY_BALL */
    public static final Item f_42461_ = register("clay_ball", new Item(new Item.Properties()));
    /** DIAMOND_HELMET */
    public static final Item f_42472_ = register("diamond_helmet", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.HELMET, new Item.Properties()));
    /** DIAMOND_CHESTPLATE */
    public static final Item f_42473_ = register("diamond_chestplate", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    /** DIAMOND_LEGGINGS */
    public static final Item f_42474_ = register("diamond_leggings", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    /** DIAMOND_BOOTS */
    public static final Item f_42475_ = register("diamond_boots", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS, new Item.Properties()));
    /** NETHERITE_HELMET */
    public static final Item f_42480_ = register("netherite_helmet", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));
    /** NETHERITE_CHESTPLATE */
    public static final Item f_42481_ = register("netherite_chestplate", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));
    /** NETHERITE_LEGGINGS */
    public static final Item f_42482_ = register("netherite_leggings", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_()));
    /** NETHERITE_BOOTS */
    public static final Item f_42483_ = register("netherite_boots", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_()));
    /** BROWN_DYE */
    public static final Item f_42495_ = register("brown_dye", new Item(new Item.Properties()));
    /** BLACK_DYE */
    public static final Item f_42498_ = register("black_dye", new Item(new Item.Properties()));
    /** BONE_MEAL */
    public static final Item f_42499_ = register("bone_meal", new Item(new Item.Properties()));
    /** EGG */
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)));
    /** GLOWSTONE_DUST */
    public static final Item f_42525_ = register("glowstone_dust", new Item(new Item.Properties()));
    /** WHITE_DYE */
    public static final Item f_42535_ = register("white_dye", new Item(new Item.Properties()));
    /** SHEARS */
    public static final Item f_42574_ = register("shears", new Item(new Item.Properties().m_41503_(238)));
    /** DRIED_KELP */
    public static final Item f_42576_ = register("dried_kelp", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.3F).m_38766_().m_38767_())));
    /** PUMPKIN_SEEDS */
    public static final Item f_42577_ = register("pumpkin_seeds", new Item(new Item.Properties()));
    /** GOLD_NUGGET */
    public static final Item f_42587_ = register("gold_nugget", new Item(new Item.Properties()));
    /** POTION */
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    /** SPIDER_EYE */
    public static final Item f_42591_ = register("spider_eye", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.8F).effect(() -> new MobEffectInstance(MobEffects.f_19614_, 100, 0), 1.0F).m_38767_())));
    /** COBBLESTONE */
    public static final Item f_42594_ = register("cobblestone", new BlockItem(Blocks.f_50652_, new Item.Properties()));
    /** EMERALD */
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    /** CARROT */
    public static final Item f_42619_ = register("carrot", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.6F).m_38767_())));
    /** NAME_TAG */
    public static final Item f_42656_ = register("name_tag", new Item(new Item.Properties()));
    /** POISONOUS_POTATO */
    public static final Item f_42675_ = register("poisonous_potato", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).effect(() -> new MobEffectInstance(MobEffects.f_19614_, 100, 0), 0.6F).m_38767_())));
    /** GOLDEN_CARROT */
    public static final Item f_42677_ = register("golden_carrot", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(1.2F).m_38767_())));
    /** PLAYER_HEAD */
    public static final Item f_42680_ = register("player_head", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** NETHER_STAR */
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** FIREWORK_ROCKET */
    public static final Item f_42688_ = register("firework_rocket", new Item(new Item.Properties()));
    /** PRISMARINE_SHARD */
    public static final Item f_42695_ = register("prismarine_shard", new Item(new Item.Properties()));
    /** TRIDENT */
    public static final Item f_42713_ = register("trident", new Item(new Item.Properties().m_41503_(250)));
    /** PHANTOM_MEMBRANE */
    public static final Item f_42714_ = register("phantom_membrane", new Item(new Item.Properties()));
    /** HEART_OF_THE_SEA */
    public static final Item f_42716_ = register("heart_of_the_sea", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** END_CRYSTAL */
    public static final Item f_42729_ = register("end_crystal", new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    /** CHORUS_FRUIT */
    public static final Item f_42730_ = register("chorus_fruit", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38765_().m_38767_())));
    /** SPLASH_POTION */
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    /** ELYTRA */
    public static final Item f_42741_ = register("elytra", new Item(new Item.Properties().m_41503_(432).m_41497_(Rarity.UNCOMMON)));
    /** SHULKER_SHELL */
    public static final Item f_42748_ = register("shulker_shell", new Item(new Item.Properties()));
    /** IRON_NUGGET */
    public static final Item f_42749_ = register("iron_nugget", new Item(new Item.Properties()));
    /** HONEY_BOTTLE */
    public static final Item f_42787_ = register("honey_bottle", new HoneyBottleItem(new Item.Properties().m_41495_(f_42590_).m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.1F).m_38767_()).m_41487_(16)));
    /** NETHERITE_BLOCK */
    public static final Item f_42791_ = register("netherite_block", new Item(new Item.Properties().m_41486_()));
    /** ANCIENT_DEBRIS */
    public static final Item f_42792_ = register("ancient_debris", new BlockItem(Blocks.f_50722_, new Item.Properties().m_41486_()));
    /** OXIDIZED_CUT_COPPER_STAIRS */
    public static final Item f_150972_ = register("oxidized_cut_copper_stairs", new Item(new Item.Properties()));
    /** OXIDIZED_CUT_COPPER_SLAB */
    public static final Item f_150976_ = register("oxidized_cut_copper_slab", new Item(new Item.Properties()));
    /** WAXED_EXPOSED_CUT_COPPER_SLAB */
    public static final Item f_150990_ = register("waxed_exposed_cut_copper_slab", new Item(new Item.Properties()));
    /** SPORE_BLOSSOM */
    public static final Item f_151014_ = register("spore_blossom", new Item(new Item.Properties()));
    /** GLOW_LICHEN */
    public static final Item f_151025_ = register("glow_lichen", new BlockItem(Blocks.f_152475_, new Item.Properties()));
    /** INFESTED_DEEPSLATE */
    public static final Item f_151027_ = register("infested_deepslate", new Item(new Item.Properties()));
    /** DIRT_PATH */
    public static final Item f_151032_ = register("dirt_path", new BlockItem(Blocks.f_152481_, new Item.Properties()));
    /** POWDER_SNOW_BUCKET */
    public static final Item f_151055_ = register("powder_snow_bucket", new Item(new Item.Properties().m_41487_(1)));
    /** ROOTED_DIRT */
    public static final Item f_151064_ = register("rooted_dirt", new BlockItem(Blocks.f_152549_, new Item.Properties()));
    /** BROWN_CANDLE */
    public static final Item f_151078_ = register("brown_candle", new Item(new Item.Properties()));
    /** DISC_FRAGMENT_5 */
    public static final Item f_220218_ = register("disc_fragment_5", new Item(new Item.Properties()));
    /** Named by the mod's recipe data (refrigerating, counterfeiting). */
    public static final Item RABBIT = register("rabbit", new Item(new Item.Properties()));
    public static final Item PAPER = register("paper", new Item(new Item.Properties()));

    static {
        // The block items of the other vanilla blocks that the mod turns into items (blocky bucket targets and cubes, JEI inputs)
        for (Block block : List.of(
                Blocks.f_50034_, Blocks.f_50359_, Blocks.f_50035_, Blocks.f_50360_, Blocks.f_50093_, Blocks.f_50134_,
                Blocks.f_50451_, Blocks.f_50692_, Blocks.f_152599_, Blocks.f_152600_, Blocks.f_152598_, Blocks.f_50141_,
                Blocks.f_50185_, Blocks.f_50147_, Blocks.f_50148_, Blocks.f_50202_, Blocks.f_50203_, Blocks.f_50204_,
                Blocks.f_50205_, Blocks.f_50206_, Blocks.f_50207_, Blocks.f_50208_, Blocks.f_50209_, Blocks.f_50210_,
                Blocks.f_50211_, Blocks.f_50213_, Blocks.f_50214_, Blocks.f_50215_, Blocks.f_50303_, Blocks.f_50304_,
                Blocks.f_50305_, Blocks.f_50306_, Blocks.f_50307_, Blocks.f_50361_, Blocks.f_50362_, Blocks.f_50363_,
                Blocks.f_50364_, Blocks.f_50365_, Blocks.f_50366_, Blocks.f_50367_, Blocks.f_50369_, Blocks.f_50370_,
                Blocks.f_50371_, Blocks.f_50440_, Blocks.f_50195_, Blocks.f_50126_, Blocks.f_50354_, Blocks.f_50568_,
                Blocks.f_50717_, Blocks.f_50078_, Blocks.f_50191_, Blocks.f_50075_, Blocks.f_152504_, Blocks.f_50050_,
                Blocks.f_49995_, Blocks.f_49996_, Blocks.f_152468_, Blocks.f_50089_, Blocks.f_152474_, Blocks.f_50173_,
                Blocks.f_50059_, Blocks.f_49997_, Blocks.f_50264_, Blocks.f_152505_)) {
            register(BuiltInRegistries.BLOCK.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
        }
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), item);
    }
}
