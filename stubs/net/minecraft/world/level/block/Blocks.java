// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla blocks the mod names (plus the few the stand-in's own
// blocks need), with their real ids and plain properties, registered into BuiltInRegistries.BLOCK at class init.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

/**
 * A static table of vanilla blocks, each built once at class init from a property helper below or
 * an inline set, and registered under the minecraft namespace. Many entries are plain Block
 * instances where the game uses a dedicated class, so that behaviour is absent: gravel is not a
 * falling block, grass blocks and mycelium do not spread, redstone ore has no lit state or light,
 * copper does not weather, and barrels, carpets and slime blocks are plain blocks. The sapling is
 * built as a bush, ice gets no friction and stained glass carries no dye colour.
 */
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_60910_().m_222994_().air().replaceable()));
    /** CAVE_AIR */
    public static final Block f_50627_ = register("cave_air", new AirBlock(Properties.m_284310_().m_60910_().m_222994_().air().replaceable()));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(stone(1.5F, 6.0F)));
    /** GRANITE */
    public static final Block f_50122_ = register("granite", new Block(stone(1.5F, 6.0F)));
    /** DIORITE */
    public static final Block f_50228_ = register("diorite", new Block(stone(1.5F, 6.0F)));
    /** ANDESITE */
    public static final Block f_50334_ = register("andesite", new Block(stone(1.5F, 6.0F)));
    /** DEEPSLATE */
    public static final Block f_152550_ = register("deepslate", new Block(stone(3.0F, 6.0F).m_60918_(SoundType.f_154677_)));
    /** TUFF */
    public static final Block f_152496_ = register("tuff", new Block(stone(1.5F, 6.0F)));
    /** GRASS_BLOCK */
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    /** DIRT */
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56740_)));
    /** COARSE_DIRT */
    public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56740_)));
    /** PODZOL */
    public static final Block f_50599_ = register("podzol", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56740_)));
    /** COBBLESTONE */
    public static final Block f_50652_ = register("cobblestone", new Block(stone(2.0F, 6.0F)));
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("oak_planks", new Block(wood(2.0F, 3.0F)));
    /** OAK_SAPLING */
    public static final Block f_50746_ = register("oak_sapling", new BushBlock(plant().m_60977_()));
    /** BEDROCK */
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F).m_222994_()));
    /** WATER */
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60978_(100.0F).m_222994_().replaceable()));
    /** LAVA */
    public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_284310_().m_60910_().m_60978_(100.0F).m_60953_(state -> 15).m_222994_().replaceable()));
    /** GRAVEL */
    public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    /** GOLD_ORE */
    public static final Block f_49995_ = register("gold_ore", new Block(stone(3.0F, 3.0F)));
    /** DEEPSLATE_IRON_ORE */
    public static final Block f_152468_ = register("deepslate_iron_ore", new Block(stone(4.5F, 3.0F).m_60918_(SoundType.f_154677_)));
    /** IRON_ORE */
    public static final Block f_49996_ = register("iron_ore", new Block(stone(3.0F, 3.0F)));
    /** COAL_ORE */
    public static final Block f_49997_ = register("coal_ore", new Block(stone(3.0F, 3.0F)));
    /** OAK_LOG */
    public static final Block f_49999_ = register("oak_log", new Block(wood(2.0F, 2.0F)));
    /** STRIPPED_OAK_LOG */
    public static final Block f_50010_ = register("stripped_oak_log", new Block(wood(2.0F, 2.0F)));
    /** OAK_WOOD */
    public static final Block f_50011_ = register("oak_wood", new Block(wood(2.0F, 2.0F)));
    /** STRIPPED_OAK_WOOD */
    public static final Block f_50044_ = register("stripped_oak_wood", new Block(wood(2.0F, 2.0F)));
    /** OAK_LEAVES */
    public static final Block f_50050_ = register("oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56740_).m_60955_().m_278183_()));
    /** GLASS */
    public static final Block f_50058_ = register("glass", new GlassBlock(glass()));
    /** LAPIS_ORE */
    public static final Block f_50059_ = register("lapis_ore", new Block(stone(3.0F, 3.0F)));
    /** WHITE_BED */
    public static final Block f_50066_ = register("white_bed", new BedBlock(DyeColor.WHITE, Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(0.2F).m_60955_().m_278183_()));
    /** WHITE_WOOL */
    public static final Block f_50041_ = register("white_wool", new Block(Properties.m_284310_().m_60978_(0.8F).m_278183_()));
    /** GOLD_BLOCK */
    public static final Block f_50074_ = register("gold_block", new Block(stone(3.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /** IRON_BLOCK */
    public static final Block f_50075_ = register("iron_block", new Block(stone(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /** BOOKSHELF */
    public static final Block f_50078_ = register("bookshelf", new Block(wood(1.5F, 1.5F)));
    /** OBSIDIAN */
    public static final Block f_50080_ = register("obsidian", new Block(stone(50.0F, 1200.0F)));
    /** SPAWNER */
    public static final Block f_50085_ = register("spawner", new SpawnerBlock(stone(5.0F, 5.0F).m_60918_(SoundType.f_56743_).m_60955_()));
    /** OAK_STAIRS */
    public static final Block f_50086_ = register("oak_stairs", new StairBlock(() -> f_50705_.m_49966_(), wood(2.0F, 3.0F)));
    /** DIAMOND_ORE */
    public static final Block f_50089_ = register("diamond_ore", new Block(stone(3.0F, 3.0F)));
    /** DEEPSLATE_DIAMOND_ORE */
    public static final Block f_152474_ = register("deepslate_diamond_ore", new Block(stone(4.5F, 3.0F).m_60918_(SoundType.f_154677_)));
    /** DIAMOND_BLOCK */
    public static final Block f_50090_ = register("diamond_block", new Block(stone(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /** WHEAT */
    public static final Block f_50092_ = register("wheat", new CropBlock(plant().m_60977_()));
    /** FARMLAND */
    public static final Block f_50093_ = register("farmland", new FarmBlock(Properties.m_284310_().m_60978_(0.6F).m_60977_().m_60918_(SoundType.f_56740_)));
    /** OAK_SIGN */
    public static final Block f_50095_ = register("oak_sign", new Block(wood(1.0F, 1.0F).m_60910_()));
    /** OAK_DOOR */
    public static final Block f_50154_ = register("oak_door", new DoorBlock(wood(3.0F, 3.0F).m_60955_()));
    /** OAK_WALL_SIGN */
    public static final Block f_50158_ = register("oak_wall_sign", new Block(wood(1.0F, 1.0F).m_60910_()));
    /** IRON_DOOR */
    public static final Block f_50166_ = register("iron_door", new DoorBlock(stone(5.0F, 5.0F).m_60918_(SoundType.f_56743_).m_60955_()));
    /** OAK_PRESSURE_PLATE */
    public static final Block f_50167_ = register("oak_pressure_plate", new Block(wood(0.5F, 0.5F).m_60910_()));
    /** REDSTONE_ORE */
    public static final Block f_50173_ = register("redstone_ore", new Block(stone(3.0F, 3.0F).m_60977_()));
    /** POPPY */
    public static final Block f_50112_ = register("poppy", new FlowerBlock(() -> MobEffects.f_19611_, 5, plant()));
    public static final Block ALLIUM = register("allium", new FlowerBlock(() -> MobEffects.f_19607_, 4, plant()));
    /** ICE */
    public static final Block f_50126_ = register("ice", new Block(Properties.m_284310_().m_60978_(0.5F).m_60977_().m_60918_(SoundType.f_56744_).m_60955_()));
    /** PACKED_ICE */
    public static final Block f_50354_ = register("packed_ice", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56744_)));
    /** BLUE_ICE */
    public static final Block f_50568_ = register("blue_ice", new Block(Properties.m_284310_().m_60978_(2.8F).m_60918_(SoundType.f_56744_)));
    /** CLAY */
    public static final Block f_50129_ = register("clay", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    /** OAK_FENCE */
    public static final Block f_50132_ = register("oak_fence", new Block(wood(2.0F, 3.0F)));
    /** PUMPKIN */
    public static final Block f_50133_ = register("pumpkin", new Block(wood(1.0F, 1.0F)));
    /** NETHERRACK */
    public static final Block f_50134_ = register("netherrack", new Block(stone(0.4F, 0.4F)));
    /** GLOWSTONE */
    public static final Block f_50141_ = register("glowstone", new Block(Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_(state -> 15)));
    /** NETHER_PORTAL */
    public static final Block f_50142_ = register("nether_portal", new Block(Properties.m_284310_().m_60910_().m_60977_().m_60978_(-1.0F).m_60918_(SoundType.f_56744_).m_60953_(state -> 11).m_222994_()));
    /** CARVED_PUMPKIN */
    public static final Block f_50143_ = register("carved_pumpkin", new Block(wood(1.0F, 1.0F)));
    /**
     * No sound or push reaction is set here, unlike the game's fire, which uses the wool sound and
     * breaks when pushed.
     */
    public static final Block FIRE = register("fire", new FireBlock(Properties.m_284310_().m_60910_().m_60966_().m_60953_(state -> 15).m_222994_().replaceable()));
    /** WHITE_STAINED_GLASS */
    public static final Block f_50147_ = register("white_stained_glass", new GlassBlock(glass()));
    /** ORANGE_STAINED_GLASS */
    public static final Block f_50148_ = register("orange_stained_glass", new GlassBlock(glass()));
    /** MAGENTA_STAINED_GLASS */
    public static final Block f_50202_ = register("magenta_stained_glass", new GlassBlock(glass()));
    /** LIGHT_BLUE_STAINED_GLASS */
    public static final Block f_50203_ = register("light_blue_stained_glass", new GlassBlock(glass()));
    /** YELLOW_STAINED_GLASS */
    public static final Block f_50204_ = register("yellow_stained_glass", new GlassBlock(glass()));
    /** LIME_STAINED_GLASS */
    public static final Block f_50205_ = register("lime_stained_glass", new GlassBlock(glass()));
    /** PINK_STAINED_GLASS */
    public static final Block f_50206_ = register("pink_stained_glass", new GlassBlock(glass()));
    /** GRAY_STAINED_GLASS */
    public static final Block f_50207_ = register("gray_stained_glass", new GlassBlock(glass()));
    /** LIGHT_GRAY_STAINED_GLASS */
    public static final Block f_50208_ = register("light_gray_stained_glass", new GlassBlock(glass()));
    /** CYAN_STAINED_GLASS */
    public static final Block f_50209_ = register("cyan_stained_glass", new GlassBlock(glass()));
    /** PURPLE_STAINED_GLASS */
    public static final Block f_50210_ = register("purple_stained_glass", new GlassBlock(glass()));
    /** BLUE_STAINED_GLASS */
    public static final Block f_50211_ = register("blue_stained_glass", new GlassBlock(glass()));
    /** BROWN_STAINED_GLASS */
    public static final Block f_50212_ = register("brown_stained_glass", new GlassBlock(glass()));
    /** GREEN_STAINED_GLASS */
    public static final Block f_50213_ = register("green_stained_glass", new GlassBlock(glass()));
    /** RED_STAINED_GLASS */
    public static final Block f_50214_ = register("red_stained_glass", new GlassBlock(glass()));
    /** BLACK_STAINED_GLASS */
    public static final Block f_50215_ = register("black_stained_glass", new GlassBlock(glass()));
    /** GLASS_PANE */
    public static final Block f_50185_ = register("glass_pane", new IronBarsBlock(glass()));
    /** WHITE_STAINED_GLASS_PANE */
    public static final Block f_50303_ = register("white_stained_glass_pane", new IronBarsBlock(glass()));
    /** ORANGE_STAINED_GLASS_PANE */
    public static final Block f_50304_ = register("orange_stained_glass_pane", new IronBarsBlock(glass()));
    /** MAGENTA_STAINED_GLASS_PANE */
    public static final Block f_50305_ = register("magenta_stained_glass_pane", new IronBarsBlock(glass()));
    /** LIGHT_BLUE_STAINED_GLASS_PANE */
    public static final Block f_50306_ = register("light_blue_stained_glass_pane", new IronBarsBlock(glass()));
    /** YELLOW_STAINED_GLASS_PANE */
    public static final Block f_50307_ = register("yellow_stained_glass_pane", new IronBarsBlock(glass()));
    /** LIME_STAINED_GLASS_PANE */
    public static final Block f_50361_ = register("lime_stained_glass_pane", new IronBarsBlock(glass()));
    /** PINK_STAINED_GLASS_PANE */
    public static final Block f_50362_ = register("pink_stained_glass_pane", new IronBarsBlock(glass()));
    /** GRAY_STAINED_GLASS_PANE */
    public static final Block f_50363_ = register("gray_stained_glass_pane", new IronBarsBlock(glass()));
    /** LIGHT_GRAY_STAINED_GLASS_PANE */
    public static final Block f_50364_ = register("light_gray_stained_glass_pane", new IronBarsBlock(glass()));
    /** CYAN_STAINED_GLASS_PANE */
    public static final Block f_50365_ = register("cyan_stained_glass_pane", new IronBarsBlock(glass()));
    /** PURPLE_STAINED_GLASS_PANE */
    public static final Block f_50366_ = register("purple_stained_glass_pane", new IronBarsBlock(glass()));
    /** BLUE_STAINED_GLASS_PANE */
    public static final Block f_50367_ = register("blue_stained_glass_pane", new IronBarsBlock(glass()));
    /** BROWN_STAINED_GLASS_PANE */
    public static final Block f_50368_ = register("brown_stained_glass_pane", new IronBarsBlock(glass()));
    /** GREEN_STAINED_GLASS_PANE */
    public static final Block f_50369_ = register("green_stained_glass_pane", new IronBarsBlock(glass()));
    /** RED_STAINED_GLASS_PANE */
    public static final Block f_50370_ = register("red_stained_glass_pane", new IronBarsBlock(glass()));
    /** BLACK_STAINED_GLASS_PANE */
    public static final Block f_50371_ = register("black_stained_glass_pane", new IronBarsBlock(glass()));
    /** VINE */
    public static final Block f_50191_ = register("vine", new Block(plant().m_60978_(0.2F).m_60977_().replaceable()));
    /** OAK_FENCE_GATE */
    public static final Block f_50192_ = register("oak_fence_gate", new Block(wood(2.0F, 3.0F)));
    /** MYCELIUM */
    public static final Block f_50195_ = register("mycelium", new Block(Properties.m_284310_().m_60978_(0.6F).m_60977_().m_60918_(SoundType.f_56740_)));
    /** OAK_TRAPDOOR */
    public static final Block f_50216_ = register("oak_trapdoor", new TrapDoorBlock(wood(3.0F, 3.0F).m_60955_()));
    /** IRON_TRAPDOOR */
    public static final Block f_50376_ = register("iron_trapdoor", new TrapDoorBlock(stone(5.0F, 5.0F).m_60918_(SoundType.f_56743_).m_60955_()));
    /** OAK_BUTTON */
    public static final Block f_50251_ = register("oak_button", new Block(wood(0.5F, 0.5F).m_60910_()));
    /** END_STONE */
    public static final Block f_50259_ = register("end_stone", new Block(stone(3.0F, 9.0F)));
    /** DRAGON_EGG */
    public static final Block f_50260_ = register("dragon_egg", new Block(Properties.m_284310_().m_60913_(3.0F, 9.0F).m_60953_(state -> 1).m_60955_()));
    /** EMERALD_ORE */
    public static final Block f_50264_ = register("emerald_ore", new Block(stone(3.0F, 3.0F)));
    /** EMERALD_BLOCK */
    public static final Block f_50268_ = register("emerald_block", new Block(stone(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /** FLOWER_POT */
    public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(null, () -> f_50016_, Properties.m_284310_().m_60966_().m_60955_()));
    /** POTTED_ALLIUM */
    public static final Block f_50235_ = register("potted_allium", new FlowerPotBlock(() -> (FlowerPotBlock) f_50276_, () -> ALLIUM, Properties.m_284310_().m_60966_().m_60955_()));
    /** QUARTZ_BLOCK */
    public static final Block f_50333_ = register("quartz_block", new Block(stone(0.8F, 0.8F)));
    /** HAY_BLOCK */
    public static final Block f_50335_ = register("hay_block", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56740_)));
    /** WHITE_CARPET */
    public static final Block f_50336_ = register("white_carpet", new Block(Properties.m_284310_().m_60978_(0.1F).m_278183_()));
    /** GRASS */
    public static final Block f_50034_ = register("grass", new BushBlock(plant().replaceable()));
    /** FERN */
    public static final Block f_50035_ = register("fern", new BushBlock(plant().replaceable()));
    /** DEAD_BUSH */
    public static final Block f_50036_ = register("dead_bush", new BushBlock(plant().replaceable()));
    /** TALL_GRASS */
    public static final Block f_50359_ = register("tall_grass", new DoublePlantBlock(plant().replaceable()));
    /** LARGE_FERN */
    public static final Block f_50360_ = register("large_fern", new DoublePlantBlock(plant().replaceable()));
    /** COBWEB */
    public static final Block f_50033_ = register("cobweb", new Block(Properties.m_284310_().m_60910_().m_60999_().m_60978_(4.0F)));
    /** SLIME_BLOCK */
    public static final Block f_50374_ = register("slime_block", new Block(Properties.m_284310_().m_60966_().m_60918_(SoundType.f_56750_).m_60955_()));
    /** OAK_SLAB */
    public static final Block f_50398_ = register("oak_slab", new SlabBlock(wood(2.0F, 3.0F)));
    /** NETHER_WART_BLOCK */
    public static final Block f_50451_ = register("nether_wart_block", new Block(Properties.m_284310_().m_60978_(1.0F).m_60918_(SoundType.f_56736_)));
    /** WARPED_WART_BLOCK */
    public static final Block f_50692_ = register("warped_wart_block", new Block(Properties.m_284310_().m_60978_(1.0F).m_60918_(SoundType.f_56736_)));
    /** BARREL */
    public static final Block f_50618_ = register("barrel", new Block(wood(2.5F, 2.5F)));
    /** BEE_NEST */
    public static final Block f_50717_ = register("bee_nest", new Block(wood(0.3F, 0.3F)));
    /** ANCIENT_DEBRIS */
    public static final Block f_50722_ = register("ancient_debris", new Block(stone(30.0F, 1200.0F).m_60918_(SoundType.f_56726_)));
    /** CRYING_OBSIDIAN */
    public static final Block f_50723_ = register("crying_obsidian", new Block(stone(50.0F, 1200.0F).m_60953_(state -> 10)));
    /** GLOW_LICHEN */
    public static final Block f_152475_ = register("glow_lichen", new Block(plant().m_60978_(0.2F).m_60953_(state -> 7).replaceable()));
    /** DIRT_PATH */
    public static final Block f_152481_ = register("dirt_path", new Block(Properties.m_284310_().m_60978_(0.65F).m_60918_(SoundType.f_56740_)));
    /** CANDLE */
    public static final Block f_152482_ = register("candle", new Block(Properties.m_284310_().m_60978_(0.1F).m_60955_()));
    /** CANDLE_CAKE */
    public static final Block f_152525_ = register("candle_cake", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /** POWDER_SNOW */
    public static final Block f_152499_ = register("powder_snow", new Block(Properties.m_284310_().m_60978_(0.25F).m_60910_()));
    /** COPPER_BLOCK */
    public static final Block f_152504_ = register("copper_block", new Block(stone(3.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /** COPPER_ORE */
    public static final Block f_152505_ = register("copper_ore", new Block(stone(3.0F, 3.0F)));
    /** DRIPSTONE_BLOCK */
    public static final Block f_152537_ = register("dripstone_block", new Block(stone(1.5F, 1.0F)));
    /** MOSS_BLOCK */
    public static final Block f_152544_ = register("moss_block", new Block(Properties.m_284310_().m_60978_(0.1F).m_60918_(SoundType.f_154669_)));
    /** ROOTED_DIRT */
    public static final Block f_152549_ = register("rooted_dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56740_)));
    /** COBBLED_DEEPSLATE */
    public static final Block f_152551_ = register("cobbled_deepslate", new Block(stone(3.5F, 6.0F).m_60918_(SoundType.f_154677_)));
    /** RAW_IRON_BLOCK */
    public static final Block f_152598_ = register("raw_iron_block", new Block(stone(5.0F, 6.0F)));
    /** RAW_COPPER_BLOCK */
    public static final Block f_152599_ = register("raw_copper_block", new Block(stone(5.0F, 6.0F)));
    /** RAW_GOLD_BLOCK */
    public static final Block f_152600_ = register("raw_gold_block", new Block(stone(5.0F, 6.0F)));
    /** MUD */
    public static final Block f_220864_ = register("mud", new MudBlock(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_222471_)));
    /** OAK_HANGING_SIGN */
    public static final Block f_244319_ = register("oak_hanging_sign", new Block(wood(1.0F, 1.0F).m_60910_()));
    /** OAK_WALL_HANGING_SIGN */
    public static final Block f_244093_ = register("oak_wall_hanging_sign", new Block(wood(1.0F, 1.0F).m_60910_()));

    /** Stone-like: needs the right tool to drop. */
    private static Properties stone(float hardness, float resistance) {
        // Unlike the game, no map colour or note-block instrument is set for stone-like blocks.
        return Properties.m_284310_().m_60999_().m_60913_(hardness, resistance).m_60918_(SoundType.f_56742_);
    }

    private static Properties wood(float hardness, float resistance) {
        // Logs and wood built with this have no axis property here, since they are plain blocks
        // rather than the game's rotated pillars.
        return Properties.m_284310_().m_60913_(hardness, resistance).m_60918_(SoundType.f_56736_).m_278183_();
    }

    private static Properties glass() {
        // Unlike the game's glass, no spawn, suffocation, view-blocking or redstone-conductor
        // predicates are set here, so blocks built from this keep whatever defaults the properties
        // give.
        return Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_();
    }

    /** Small plants: no collision, broken at once. */
    private static Properties plant() {
        // No random position offset or destroy-on-push reaction is set, unlike the game's grass,
        // ferns and flowers.
        return Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_);
    }

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), block);
    }
}
