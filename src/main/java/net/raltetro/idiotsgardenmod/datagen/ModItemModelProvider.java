/*
 * Generates item model JSON for the mod's block items and items during data generation, through
 * Forge's ItemModelProvider. registerModels sorts each registry object into a style. Block items
 * use their block model as parent, or get a flat sprite taken from a block texture. Plain items
 * get a flat "item/generated" sprite, and tools get the "item/handheld" pose. A few items get
 * extra parts: a renamed texture, an emissive layer, a predicate override, or a builtin entity
 * parent. Every helper passes through withExistingParent, so each parent model and each texture
 * must already be known to the ExistingFileHelper, or generation fails.
 */
package net.raltetro.idiotsgardenmod.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.client.model.generators.loaders.ItemLayerModelBuilder;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The mod id given here is the namespace that modLoc uses in evenSimplerBlockItem.
        super(output, "idiotsgardenmod", existingFileHelper);
    }

    /**
     * Suppresses the generic-array warnings from passing RegistryObject lists to the varargs
     * helpers below.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void registerModels() {

        // Stairs, slabs and glass reuse their own block model as the item parent, so the item
        // looks like the placed block.
        evenSimplerBlockItem(ModBlocks.COMMUNISM_STAIRS);
        evenSimplerBlockItem(ModBlocks.COMMUNISM_SLAB);
        evenSimplerBlockItem(ModBlocks.COMMUNISM_BRICK_STAIRS);
        evenSimplerBlockItem(ModBlocks.COMMUNISM_BRICK_SLAB);
        evenSimplerBlockItem(ModBlocks.COMMUNISM_GLASS);
        // Panes and plants get a flat sprite drawn from a block texture instead of the block
        // model.
        simpleBlockItemBlockTexture(ModBlocks.COMMUNISM_GLASS_PANE);
        evenSimplerBlockItem(ModBlocks.SYMBOLIC_COMMUNISM_GLASS);
        // The item model still takes the block's id, but its layer0 becomes
        // idiotsgardenmod:block/opium_poppy_flowering.
        simpleBlockItemBlockTexture(ModBlocks.OPIUM_POPPY, "opium_poppy_flowering");
        simpleBlockItemBlockTexture(ModBlocks.POSION_FIRE_CORAL);
        simpleBlockItemBlockTexture(ModBlocks.BLUE_ROSE_BUSH);

        // Each item listed here gets a flat sprite whose texture path matches its own id. For
        // ERIT, layer0 resolves to idiotsgardenmod:item/ plus the m_135815_ value of its id.
        registerGeneratedItems(
                ModItems.ERIT, ModItems.RAW_OPIUM, ModItems.OPIUM_POWDER,
                ModItems.FILTER, ModItems.MASH, ModItems.RAW_SPIRIT,
                ModItems.RECTIFIED_SPIRIT, ModItems.SOJU, ModItems.UNFINED_WINE,
                ModItems.WINE, ModItems.DOM_PERIGNON, ModItems.UNREFINED_OPIUM_TINCTURE,
                ModItems.OPIUM_TINCTURE, ModItems.SMOKING_OPIUM, ModItems.SYRINGE,
                ModItems.OPIUM_SYRINGE, ModItems.CRYSTAL_SHARD, ModItems.SPIDER_EGG,
                ModItems.STINGER, ModItems.FUR, ModItems.SUGAR_CUBE, ModItems.IMMORTAL_SUGAR, ModItems.ROYAL_JELLY,
                ModItems.CARAMEL, ModItems.TITANITE, ModItems.TITANIUM_INGOT, ModItems.TANGHULU,
                ModItems.MAPO_TOFU, ModItems.PIECE_OF_CHEESE_CAKE, ModItems.GREEN_CUBE,
                ModItems.BLUE_CUBE, ModItems.YELLOW_CUBE, ModItems.WHITE_CUBE, ModItems.RED_CUBE,
                ModItems.ORANGE_CUBE, ModItems.RUBIKS_CUBE, ModItems.KRW_100_COIN,
                ModItems.KRW_500_COIN, ModItems.KRW_1000_BILL, ModItems.KRW_5000_BILL,
                ModItems.KRW_10000_BILL, ModItems.KRW_50000_BILL, ModItems.BAEMIN_COUPON,
                ModItems.BLOCKY_BUCKET, ModItems.LUXURY_BAG, ModItems.WOODEN_BUCKET, ModItems.WATER_WOODEN_BUCKET,
                ModItems.BRIBE, ModItems.FREE_BODY_DIAGRAM, ModItems.BULLET, ModItems.WATER_BLOCK,
                ModItems.LAVA_BLOCK,
                ModItems.CHOCOLATE_MILK_BUCKET, ModItems.RAW_SEAWEED_SOUP, ModItems.SEAWEED_SOUP,
                ModItems.FISH_SOUP,
                ModItems.EEL_JELLY, ModItems.SOFT_TOFU_SOUP, ModItems.FROZEN_RABBIT,
                ModItems.DOG_MEAT, ModItems.COOKED_DOG_MEAT, ModItems.SEASONED_DANDELION,
                ModItems.BROWNIE, ModItems.CHICKEN_NUGGET, ModItems.FRENCH_FRIES,
                ModItems.TRIANGULAR_GIMBAP, ModItems.DANMUJI, ModItems.ORANGE, ModItems.FIRE,
                ModItems.EPIC_SPARK, ModItems.TASER, ModItems.FURRY_SPAWN_EGG, ModItems.TOILET_PAPER,
                ModItems.EYEBALL, ModItems.BABY_BOTTLE, ModItems.VIBRATOR, ModItems.WHEEL,
                ModItems.LEMONADE, ModItems.GRAPE_JUICE, ModItems.APPLE_JUICE,
                ModItems.BLADDER, ModItems.COOKED_BLADDER, ModItems.ANTIDOTE,
                ModItems.BABY_FOOD, ModItems.COSMETICS, ModItems.ICE_CREAM, ModItems.ROCKET_DELIVERY,
                ModItems.BLEACH, ModItems.FLASHLIGHT, ModItems.WEED_SEED, ModItems.WEED_LEAF,
                ModItems.SOFT_TOFU, ModItems.ENCHANTED_SOFT_TOFU,
                ModItems.GOLDAPPLE, ModItems.LUCKY_EGG, ModItems.CINNABAR, ModItems.LIMONITE, ModItems.SPHALERITE,
                ModItems.NICKEL_INGOT, ModItems.QUICKSILVER, ModItems.QUICKSILVER_BOTTLE, ModItems.MIXED_INGOT,
                ModItems.MIXED_HELMET, ModItems.MIXED_CHESTPLATE, ModItems.MIXED_LEGGINGS, ModItems.MIXED_BOOTS,
                ModItems.MIX_COFFEE, ModItems.ASPHALT_HELMET, ModItems.ASPHALT_CHESTPLATE, ModItems.ASPHALT_LEGGINGS,
                ModItems.ASPHALT_BOOTS, ModItems.DIRT_HELMET, ModItems.DIRT_CHESTPLATE, ModItems.DIRT_LEGGINGS,
                ModItems.DIRT_BOOTS, ModItems.CARAMEL_HELMET, ModItems.CARAMEL_CHESTPLATE, ModItems.CARAMEL_LEGGINGS,
                ModItems.CARAMEL_BOOTS, ModItems.MIDAS_HAND, ModItems.THERMOMETER, ModItems.ABYSSITE,
                ModItems.ABYSSAL_COOKIE, ModItems.RED_DIAMOND, ModItems.GRAIN_OF_RICE, ModItems.RICE_CLUMP,
                ModItems.ONIGIRI, ModItems.SALMON_SUSHI, ModItems.BURP,
                ModItems.SNOT, ModItems.DIAMOND_SNOT, ModItems.ROTTEN_DIAMOND,
                ModItems.ROUON_BREATH,
                ModItems.WOODEN_TOTEM, ModItems.STONE_TOTEM, ModItems.TOTEM_OF_DYING,
                ModItems.TOTEM_OF_UNKILLING, ModItems.FORK, ModItems.GLOWING_POTION,
                ModItems.INCREASE_FAME, ModItems.DECREASE_FAME, ModItems.MODERATOR_POWER,
                ModItems.MUSIC_DISC_SUMAS_ABYSS,
                ModItems.MUSIC_DISC_NEVER_GONNA_GIVE_YOU_UP,
                ModItems.MUSIC_DISC_TRAP_CARD);

        /* ---------------- 2. 비정형(텍스처 이름이 다른) 아이템 ---------------- */

        simpleItem(ModItems.SKYTEAR, "sky_tear");
        simpleItem(ModItems.GOLDAPPLE_SLICE, "goldapple_slice");
        simpleItem(ModItems.MYSTIC_EYE_OF_DEATH_PERCEPTION, "mystic_eye_of_death_perception");
        // Uses the texture "nc" instead of a name built from the item's id.
        simpleItem(ModItems.DOG_MEAT_TANGHULU, "nc");
        // These two helpers build models that a single parent and texture cannot express.
        swordOfThunderItem();
        soccerBallItem();

        // Parenting on "builtin/entity" gives this item no quads or textures, so its look must
        // come from a custom item renderer at runtime.
        getBuilder(ModItems.FLUID_BLOCK.getId().m_135815_())
                .parent(new ModelFile.UncheckedModelFile("builtin/entity"));

        // Each weapon and tool listed here is built like a generated item, but with the
        // "item/handheld" parent so it is held like a tool.
        registerHandheldItems(
                ModItems.HAMMER_AND_SICKLE, ModItems.ANGRY_ERIT, ModItems.NETERITE_SWORD, ModItems.KATANA,
                ModItems.SNIPER, ModItems.CLAWHAMMER, ModItems.QUICKSILVER_SWORD, ModItems.QUICKSILVER_PICKAXE,
                ModItems.QUICKSILVER_AXE, ModItems.QUICKSILVER_SHOVEL, ModItems.QUICKSILVER_HOE,
                ModItems.STELLITE_PICKAXE, ModItems.MONEY_PICKAXE, ModItems.MONEY_HOE,
                ModItems.MIXED_PAXEL, ModItems.CARAMEL_PICKAXE, ModItems.CARAMEL_AXE, ModItems.CARAMEL_SWORD,
                ModItems.CARAMEL_HOE, ModItems.CARAMEL_SHOVEL,
                ModItems.REAL_KNIFE, ModItems.BLACK_KNIFE,
                ModItems.WHIP, ModItems.BAT
        );
    }

    /* ---------------- 내부 헬퍼 ---------------- */

    @SafeVarargs
    private final void registerGeneratedItems(RegistryObject<Item>... items) {
        // Each entry becomes a separate model file. An empty call writes nothing.
        for (RegistryObject<Item> item : items)
            simpleItem(item);
    }

    @SafeVarargs
    private final void registerHandheldItems(RegistryObject<Item>... items) {
        for (RegistryObject<Item> item : items)
            handheldItem(item);
    }

    /** 일반 “생성형” 아이템 */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        // With no name given, the texture name is the same as the item id's m_135815_ value.
        return simpleItem(item, item.getId().m_135815_());
    }

    /** 텍스처 이름이 다를 때 지정 */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item, String textureName) {
        // The model keeps the item's id as its file name, and only layer0 points to the given
        // texture under item/.
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.parse("item/generated"))
                .texture("layer0",
                        ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
                                "item/" + textureName));
    }

    private void soccerBallItem() {
        // The spinning variant is a standalone model named "soccer_ball_spining", not tied to any
        // registered item. It exists only so the override below can refer to it.
        ItemModelBuilder spining = withExistingParent("soccer_ball_spining",
                ResourceLocation.parse("item/generated"))
                .texture("layer0",
                        ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
                                "item/soccer_ball_spining"));

        // When the mod's "spining" item property reaches 1 or more, the client swaps to the
        // spinning model. Below 1, the plain soccer_ball texture shows.
        simpleItem(ModItems.SOCCER_BALL, "soccer_ball")
                .override()
                .predicate(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "spining"), 1)
                .model(spining);

    }

    public void evenSimplerBlockItem(RegistryObject<Block> block) {
        // The model name carries the mod namespace explicitly, and the parent is the block's own
        // model at block/<name>. That block model must already exist, or withExistingParent
        // rejects it.
        this.withExistingParent("idiotsgardenmod" + ":" + ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_(),
                modLoc("block/" + ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_()));
    }

    /** 손 쥐는 형태 */
    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        // Same layout as simpleItem, but with the handheld parent. The texture name always equals
        // the item id here.
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.parse("item/handheld"))
                .texture("layer0",
                        ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
                                "item/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder swordOfThunderItem() {
        // Wraps the handheld model in Forge's item-layer loader. emissive(15, 15, 0) draws layer 0
        // at full block and sky light, so it glows in the dark.
        return handheldItem(ModItems.SWORD_OF_THUNDER)
                .customLoader(ItemLayerModelBuilder::begin)
                        .emissive(15,15,0).end();
    }

    private ItemModelBuilder simpleBlockItem(RegistryObject<Block> item) {
        // Looks up the texture under item/ rather than block/, unlike the two
        // simpleBlockItemBlockTexture overloads.
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.parse("item/generated"))
                .texture("layer0",
                        ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
                                "item/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder simpleBlockItemBlockTexture(RegistryObject<Block> item) {
        // With no name given, the block's id doubles as the texture name. For BLUE_ROSE_BUSH, that
        // gives block/ plus its id's m_135815_ value.
        return simpleBlockItemBlockTexture(item, item.getId().m_135815_());
    }

    private ItemModelBuilder simpleBlockItemBlockTexture(RegistryObject<Block> item, String textureName) {
        // The result is a flat item sprite that reuses a block texture, which suits blocks whose
        // block model would render poorly as an item.
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.parse("item/generated"))
                .texture("layer0",
                        ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
                                "block/" + textureName));
    }
}
