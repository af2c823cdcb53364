/*
 * Declares the mod's blocks in one deferred block register and, for most of them, a matching block
 * item in ModItems.ITEMS under the same name. Each public field is a RegistryObject that is filled
 * only after register(IEventBus) has attached BLOCKS to the bus and the registry event has run the
 * stored suppliers; before that, get() on any of them fails. Fields are initialized top to bottom
 * during class initialization. Each register helper pairs BLOCKS.register with one item helper,
 * and that item helper picks the item class, rarity, tooltip key or food data. Because those item
 * registrations run in static initializers, loading this class (for example by calling register)
 * also queues the block items.
 */
package net.raltetro.idiotsgardenmod.block;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.MudBlock;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.block.custom.AdultOnlyBlock;
import net.raltetro.idiotsgardenmod.block.custom.BlueRoseBushBlock;
import net.raltetro.idiotsgardenmod.block.custom.CounterfeitMoneyFactoryBlock;
import net.raltetro.idiotsgardenmod.block.custom.CoupangBoxBlock;
import net.raltetro.idiotsgardenmod.block.custom.ElectricSheepBlock;
import net.raltetro.idiotsgardenmod.block.custom.FilteringMachineBlock;
import net.raltetro.idiotsgardenmod.block.custom.HappyBlock;
import net.raltetro.idiotsgardenmod.block.custom.OpiumPoppyBlock;
import net.raltetro.idiotsgardenmod.block.custom.OrangePortalBlock;
import net.raltetro.idiotsgardenmod.block.custom.PosionFireCoralBlock;
import net.raltetro.idiotsgardenmod.block.custom.RandomNumberGeneratorBlock;
import net.raltetro.idiotsgardenmod.block.custom.RefrigeratorBlock;
import net.raltetro.idiotsgardenmod.block.custom.SafetyBlock;
import net.raltetro.idiotsgardenmod.block.custom.WeedCropBlock;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.CoupangBoxBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.ElectricSheepBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.PosionFireCoralBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.RandomNumberGeneratorBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.SafetyBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.TooltipBlockItem;

public class ModBlocks {
    /**
     * Register keyed to the block registry under the "idiotsgardenmod" namespace. Every entry
     * below is added to it, so names must be unique, because DeferredRegister rejects a second
     * entry with the same name.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "idiotsgardenmod");

    /**
     * Builds a per-state function that yields pLightValue when the state's boolean property
     * BlockStateProperties.f_61443_ reads true and 0 otherwise. For example, litBlockEmission(12)
     * maps a state with that property true to 12 and one with it false to 0. The returned function
     * reads the property on every call, so it only suits blocks whose states carry that property.
     */
    private static ToIntFunction<BlockState> litBlockEmission(int pLightValue) {
        return (state) -> state.m_61143_(BlockStateProperties.f_61443_) ? pLightValue : 0;
    }

    /**
     * Predicate in the four-argument (state, level, pos, entity type) shape that ignores its
     * inputs and answers true for every call; never below is the same shape answering false.
     */
    private static Boolean always(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> entityType) {
        return true;
    }

    private static Boolean never(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> entityType) {
        return false;
    }

    /**
     * Plain block whose properties start from the vanilla block Blocks.f_50333_ and then replace
     * the sound type. Later builder calls override the copied values, so the sound set here wins;
     * the same copy-then-sound pattern repeats through the rest of this family.
     */
    public static final RegistryObject<Block> COMMUNISM_BLOCK = registerBlock("communism_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_)
                    .m_60918_(SoundType.f_56742_)));

    /**
     * The model state is handed over as a supplier, so COMMUNISM_BLOCK.get() is not evaluated
     * while this field initializes, when the block does not exist yet. It is read only once the
     * stairs need it, after the block registry has filled COMMUNISM_BLOCK.
     */
    public static final RegistryObject<Block> COMMUNISM_STAIRS = registerBlock("communism_stairs",
            () -> new StairBlock(() -> COMMUNISM_BLOCK.get().m_49966_(),
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50333_)
                            .m_60918_(SoundType.f_56742_)));

    public static final RegistryObject<Block> COMMUNISM_SLAB = registerBlock("communism_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_)
                    .m_60918_(SoundType.f_56742_)));

    public static final RegistryObject<Block> COMMUNISM_BRICKS = registerBlock("communism_bricks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_)
                    .m_60918_(SoundType.f_56742_)));

    public static final RegistryObject<Block> COMMUNISM_BRICK_STAIRS = registerBlock("communism_brick_stairs",
            () -> new StairBlock(() -> COMMUNISM_BLOCK.get().m_49966_(),
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50333_)
                            .m_60918_(SoundType.f_56742_)));

    public static final RegistryObject<Block> COMMUNISM_BRICK_SLAB = registerBlock("communism_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_)
                    .m_60918_(SoundType.f_56742_)));

    public static final RegistryObject<Block> INVERTED_COMMUNISM_BLOCK = registerBlock("inverted_communism_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_)
                    .m_60918_(SoundType.f_56742_)));

    /**
     * The golden and diamond variants copy other vanilla source blocks (Blocks.f_50074_ and
     * Blocks.f_50090_) and share a second sound type, so these two differ in their base properties
     * from the rest of the family.
     */
    public static final RegistryObject<Block> GOLDEN_COMMUNISM_BLOCK = registerBlock("golden_communism_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50074_)
                    .m_60918_(SoundType.f_56743_)));

    public static final RegistryObject<Block> DIAMOND_COMMUNISM_BLOCK = registerBlock("diamond_communism_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50090_)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * m_60953_ receives a per-state function here; state -> 11 yields 11 for every state, unlike
     * litBlockEmission, whose result depends on a property.
     */
    public static final RegistryObject<Block> PERFECT_COMMUNISM_BLOCK = registerBlock("perfect_communism_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_)
                    .m_60918_(SoundType.f_56742_).m_60953_(state -> 11)));

    /**
     * Registered through registerElectricSheepBlock, so its item is an ElectricSheepBlockItem with
     * its own item properties rather than a plain BlockItem.
     */
    public static final RegistryObject<Block> ELECTRIC_SHEEP = registerElectricSheepBlock("electric_sheep",
            () -> new ElectricSheepBlock((BlockBehaviour.Properties.m_60926_(Blocks.f_50075_))));

    public static final RegistryObject<Block> RANDOM_NUMBER_GENERATOR = registerRandomNumberGeneratorBlock("random_number_generator",
            () -> new RandomNumberGeneratorBlock((BlockBehaviour.Properties.m_60926_(Blocks.f_50075_))));

    /**
     * Glass block that copies the properties of Blocks.f_50058_ and then sets the HAT note block
     * instrument, 0.3 through m_60978_, a sound type and m_60955_. The pane and the symbolic glass
     * below repeat these settings.
     */
    public static final RegistryObject<Block> COMMUNISM_GLASS = registerBlock("communism_glass",
            () -> new GlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)
                    .m_280658_(NoteBlockInstrument.HAT).m_60978_(0.3f)
                    .m_60918_(SoundType.f_56744_).m_60955_()));

    /**
     * The pane starts from fresh properties via m_284310_ instead of a copy, so it carries only
     * the settings listed here. IronBarsBlock is the vanilla class that pane-shaped blocks use.
     */
    public static final RegistryObject<Block> COMMUNISM_GLASS_PANE = registerBlock("communism_glass_pane",
            () -> new IronBarsBlock(BlockBehaviour.Properties.m_284310_()
                    .m_280658_(NoteBlockInstrument.HAT).m_60978_(0.3f)
                    .m_60918_(SoundType.f_56744_).m_60955_()));

    public static final RegistryObject<Block> SYMBOLIC_COMMUNISM_GLASS = registerBlock("symbolic_communism_glass",
            () -> new GlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)
                    .m_280658_(NoteBlockInstrument.HAT).m_60978_(0.3f)
                    .m_60918_(SoundType.f_56744_).m_60955_()));

    /**
     * Both predicates, passed to m_60960_ and m_60971_, take (state, level, pos) and return false
     * for every input. SAFETY_BLOCK below passes the same pair.
     */
    public static final RegistryObject<Block> ADULT_ONLY_BLOCK = registerBlock("adult_only_block",
            () -> new AdultOnlyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60918_(SoundType.f_56743_).m_60955_()
                    .m_60960_((state, level, pos) -> false)
                    .m_60971_((state, level, pos) -> false)));

    /**
     * Registered through registerSafetyBlock, so its item is a SafetyBlockItem. Its properties
     * copy Blocks.f_50058_ and set 2.7 through m_60978_ after the copy, replacing the copied
     * value.
     */
    public static final RegistryObject<Block> SAFETY_BLOCK = registerSafetyBlock("safety_block",
            () -> new SafetyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)
                    .m_60918_(SoundType.f_56744_).m_60978_(2.7f)
                    .m_60955_().m_60960_((state, level, pos) -> false)
                    .m_60971_((state, level, pos) -> false)));

    /**
     * The first constructor argument is the vanilla effect MobEffects.f_19596_, passed to
     * OpiumPoppyBlock ahead of fresh properties. The XZ offset type shifts the placed plant
     * horizontally per position, and PushReaction.DESTROY makes a piston push break it.
     */
    public static final RegistryObject<Block> OPIUM_POPPY = registerBlock("opium_poppy",
            () -> new OpiumPoppyBlock(MobEffects.f_19596_, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56740_)
                    .m_222979_(BlockBehaviour.OffsetType.XZ)
                    .m_278166_(PushReaction.DESTROY)
                    .m_60977_()));

    /**
     * Shares the poppy's property chain except for the map color and the trailing m_60977_ call.
     * It goes through registerPosionFireCoralBlock, so its item gets food data and RARE rarity.
     */
    public static final RegistryObject<Block> POSION_FIRE_CORAL = registerPosionFireCoralBlock("posion_fire_coral",
            () -> new PosionFireCoralBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60910_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56740_)
                    .m_222979_(BlockBehaviour.OffsetType.XZ)
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * Registered straight on BLOCKS, so no block item is created for the potted form.
     * FlowerPotBlock gets the empty pot as a supplier that casts Blocks.f_50276_ to FlowerPotBlock
     * when called. The contained plant comes from the OPIUM_POPPY RegistryObject itself, which
     * acts as the supplier and is declared and registered above.
     */
    public static final RegistryObject<Block> POTTED_OPIUM_POPPY = BLOCKS.register("potted_opium_poppy",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock)Blocks.f_50276_, ModBlocks.OPIUM_POPPY,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50235_).m_60955_()));

    /**
     * Raw opium and the danmuji block below both copy Blocks.f_50493_ and differ only in the
     * overrides chained after the copy.
     */
    public static final RegistryObject<Block> RAW_OPIUM_BLOCK = registerBlock("raw_opium_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)
                    .m_60918_(SoundType.f_222471_))
    );

    /**
     * Uses registerAsphaltBlock, so its item is a TooltipBlockItem carrying the asphalt
     * description key.
     */
    public static final RegistryObject<Block> ASPHALT = registerAsphaltBlock("asphalt",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152551_)
                    .m_60918_(SoundType.f_154677_)));

    /**
     * Gets a constant per-state value of 7 through m_60953_, and through registerHappyBlock a
     * TooltipBlockItem with the happy block key.
     */
    public static final RegistryObject<Block> HAPPY_BLOCK = registerHappyBlock("happy_block",
            () -> new HappyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50335_)
                    .m_60918_(SoundType.f_154669_)
                    .m_60953_(state -> 7)));

    /**
     * registerCoupangBoxBlock gives this block a CoupangBoxBlockItem with 1 passed to m_41487_,
     * the same item setting the electric sheep item gets.
     */
    public static final RegistryObject<Block> COUPANG_BOX = registerCoupangBoxBlock("coupang_box",
            () -> new CoupangBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_)
                    .m_60978_(0.5f)
                    .m_60918_(SoundType.f_56736_)));

    /**
     * registerRefrigeratorBlock attaches a TooltipBlockItem whose key ends in high_altitude
     * instead of the description suffix the other tooltip items use.
     */
    public static final RegistryObject<Block> REFRIGERATOR = registerRefrigeratorBlock("refrigerator",
            () -> new RefrigeratorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * Goes through registerUncommonBlock, whose item is a plain BlockItem marked Rarity.UNCOMMON.
     */
    public static final RegistryObject<Block> COUNTERFEIT_MONEY_FACTORY = registerUncommonBlock("counterfeit_money_factory",
            () -> new CounterfeitMoneyFactoryBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60918_(SoundType.f_56743_)));

    public static final RegistryObject<Block> FILTERING_MACHINE = registerBlock("filtering_machine",
            () -> new FilteringMachineBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60918_(SoundType.f_56743_)));

    public static final RegistryObject<Block> CRYSTAL_BLOCK = registerBlock("crystal_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152537_)
                    .m_284180_(MapColor.f_283919_)
                    .m_280606_()
                    .m_280658_(NoteBlockInstrument.HARP)
                    .m_60918_(SoundType.f_154654_)));

    /**
     * Reuses the vanilla PointedDripstoneBlock class, so its placement and shape rules come from
     * that class, while every property is built fresh here rather than copied.
     */
    public static final RegistryObject<Block> POINTED_CRYSTAL_BLOCK = registerBlock("pointed_crystal_block",
            () -> new PointedDripstoneBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283919_)
                    .m_280606_()
                    .m_280658_(NoteBlockInstrument.HARP)
                    .m_60955_()
                    .m_60918_(SoundType.f_154662_)
                    .m_60977_()
                    .m_60913_(1.5F, 3.0F)
                    .m_60988_()
                    .m_222979_(BlockBehaviour.OffsetType.XZ)
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * DropExperienceBlock takes a UniformInt next to its properties, and m_146622_(3,7) builds it
     * from a lower and an upper bound. The block samples it when it drops experience, so equal
     * bounds such as (0,0) or (1000,1000) further down give a fixed amount each time.
     */
    public static final RegistryObject<Block> NETHER_CINNABAR_ORE = registerBlock("nether_cinnabar_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_)
                    .m_60978_(1f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56718_), UniformInt.m_146622_(3,7)));

    /**
     * Sets no sound type of its own, so the one copied from Blocks.f_50089_ stays; a constant 6
     * per state is passed through m_60953_.
     */
    public static final RegistryObject<Block> NETHER_CARAMEL_ORE = registerBlock("nether_caramel_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_)
                    .m_60953_(state -> 6), UniformInt.m_146622_(9,21)));

    public static final RegistryObject<Block> TITANITE_ORE = registerBlock("titanite_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49996_)
                    .m_60999_(), UniformInt.m_146622_(0,2)));

    public static final RegistryObject<Block> DEEPSLATE_TITANITE_ORE = registerBlock("deepslate_titanite_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152468_)
                    .m_60999_(), UniformInt.m_146622_(0,2)));

    /**
     * The two floats 0.75F and 3.0F go through m_60913_ after the copy from Blocks.f_152468_, and
     * the sound type set here replaces the copied one.
     */
    public static final RegistryObject<Block> DEEPSLATE_LIMONITE_ORE = registerBlock("deepslate_limonite_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152468_)
                    .m_60913_(0.75F, 3.0F).m_60999_()
                    .m_60918_(SoundType.f_154677_), UniformInt.m_146622_(0,2)));

    public static final RegistryObject<Block> SPHALERITE_ORE = registerBlock("sphalerite_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_)
                    .m_60913_(3.0F, 3.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_56726_), UniformInt.m_146622_(0,2)));

    /**
     * Bounds of (0,0) make the sampled amount 0 on every break, for this ore and for the two
     * deepslate ores that follow.
     */
    public static final RegistryObject<Block> KRW_10000_BILL_ORE = registerBlock("krw_10000_bill_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_)
                    .m_60999_(), UniformInt.m_146622_(0,0)));

    public static final RegistryObject<Block> DEEPSLATE_KRW_50000_BILL_ORE = registerBlock("deepslate_krw_50000_bill_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152474_)
                    .m_60999_(), UniformInt.m_146622_(0,0)));

    public static final RegistryObject<Block> DEEPSLATE_RUBIKS_CUBE_ORE = registerBlock("deepslate_rubiks_cube_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152474_)
                    .m_60999_(), UniformInt.m_146622_(0,0)));

    public static final RegistryObject<Block> DANMUJI_BLOCK = registerBlock("danmuji_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)
                    .m_60918_(SoundType.f_271497_)
                    .m_284180_(MapColor.f_283832_)));

    /**
     * MudBlock supplies the behaviour, and all properties are copied from Blocks.f_220864_
     * unchanged.
     */
    public static final RegistryObject<Block> SNOT_BLOCK = registerBlock("snot_block",
            () -> new MudBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_220864_)));

    public static final RegistryObject<Block> ORANGE_BLOCK = registerBlock("orange_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283750_).m_60978_(2f)
                    .m_60918_(SoundType.f_244244_)));

    /**
     * Copies Blocks.f_50752_ with no overrides, so every property comes from that vanilla block.
     */
    public static final RegistryObject<Block> ORANGE_BEDROCK = registerBlock("orange_bedrock",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50752_)));

    /**
     * Registered through registerPortalBlock, which does the same as registerBlock and yields a
     * plain BlockItem. The properties add a constant 15 per state and a trailing m_222994_ call to
     * the copied base.
     */
    public static final RegistryObject<Block> ORANGE_PORTAL = registerPortalBlock("orange_portal",
            () -> new OrangePortalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50752_)
                    .m_60918_(SoundType.f_56744_).m_60953_(state -> 15)
                    .m_222994_()));

    public static final RegistryObject<Block> SOFT_TOFU_BLOCK = registerBlock("soft_tofu_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50374_)
                    .m_60918_(SoundType.f_56750_)
                    .m_284180_(MapColor.f_283811_)));

    public static final RegistryObject<Block> CINNABAR_BLOCK = registerBlock("cinnabar_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50090_)
                    .m_60918_(SoundType.f_56742_)));

    /**
     * registerQuicksilverBlock gives its item the vanilla item Items.f_41904_ through m_41495_,
     * unlike the plain items of its neighbours.
     */
    public static final RegistryObject<Block> QUICKSILVER_BLOCK = registerQuicksilverBlock("quicksilver_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50074_)
                    .m_60918_(SoundType.f_56744_)));

    /**
     * Same plant chain as the poppy with an added m_278183_ call; unlike the poppy, no potted form
     * is registered for it here.
     */
    public static final RegistryObject<Block> BLUE_ROSE_BUSH = registerBlock("blue_rose_bush",
            () -> new BlueRoseBushBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56740_)
                    .m_222979_(BlockBehaviour.OffsetType.XZ)
                    .m_278183_()
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * Only the block is registered, so WeedCropBlock gets no BlockItem from this class. Its
     * properties copy Blocks.f_50092_ and add m_60977_.
     */
    public static final RegistryObject<Block> WEED = registerBlockWithoutItem("weed",
            () -> new WeedCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)
                    .m_60977_()));

    /**
     * Uses the same (3,7) bounds as the nether cinnabar ore, on a base copied from
     * Blocks.f_50259_.
     */
    public static final RegistryObject<Block> END_ABYSSITE_ORE = registerBlock("end_abyssite_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50259_)
                    .m_60999_(), UniformInt.m_146622_(3,7)));

    /**
     * The bound pair (1650, 1650) means each sample gives exactly 1650, and 0.2 goes through
     * m_60978_ on the copied base.
     */
    public static final RegistryObject<Block> ENDER_FARM_BLOCK = registerBlock("ender_farm_block",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50259_)
                    .m_60978_(0.2f)
                    .m_60918_(SoundType.f_56742_), UniformInt.m_146622_(1650, 1650)));

    /**
     * The three red diamond entries share registerRedDiamondBlock, so each item is marked
     * Rarity.EPIC and gets m_41486_. The two ores yield a fixed 1000 from their UniformInt.
     */
    public static final RegistryObject<Block> RED_DIAMOND_ORE = registerRedDiamondBlock("red_diamond_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_), UniformInt.m_146622_(1000,1000)));

    public static final RegistryObject<Block> DEEPSLATE_RED_DIAMOND_ORE = registerRedDiamondBlock("deepslate_red_diamond_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152474_), UniformInt.m_146622_(1000,1000)));

    public static final RegistryObject<Block> BLOCK_OF_RED_DIAMOND = registerRedDiamondBlock("block_of_red_diamond",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50090_)));

    /**
     * Shows the pattern every helper below follows. It registers the block supplier on BLOCKS,
     * then registers an item under the same name that reads the block lazily. It returns the
     * block's RegistryObject, so the field refers to the block, not the item; the item's
     * RegistryObject is dropped and the item is reachable only through the item registry by name.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Works like registerBlock except that the item comes from registerQuicksilverBlockItem. Each
     * helper down to registerPosionFireCoralBlock differs only in the item helper it calls.
     */
    private static <T extends Block> RegistryObject<T> registerQuicksilverBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerQuicksilverBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<T> registerRedDiamondBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerRedDiamondBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<T> registerSafetyBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerSafetyBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<T> registerAsphaltBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerAsphaltBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<T> registerHappyBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerHappyBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<T> registerElectricSheepBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerElectricSheepBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<T> registerRandomNumberGeneratorBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerRandomNumberGeneratorBlockItem(name, toReturn);
        return toReturn;
    }


    private static <T extends Block> RegistryObject<T> registerCoupangBoxBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerCoupangBoxBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<T> registerRefrigeratorBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerRefrigeratorBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<T> registerUncommonBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerUncommonBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<T> registerPosionFireCoralBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerPosionFireCoralBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Returns the block entry alone, with no item queued in ModItems.ITEMS.
     */
    private static <T extends Block> RegistryObject<T> registerBlockWithoutItem(String name, Supplier<T> block) {
        return BLOCKS.register(name, block);
    }

    /**
     * Has the same body as registerBlock, so portal blocks get the same plain BlockItem.
     */
    private static <T extends Block> RegistryObject<T> registerPortalBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * block.get() sits inside the item supplier, so it is evaluated only when the item registry
     * builds the item. By then the block registry has filled the RegistryObject; calling get()
     * while this class initializes would fail because the block does not exist yet.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Passes the vanilla item Items.f_41904_ to m_41495_ on the item properties; the block item is
     * otherwise plain.
     */
    private static <T extends Block> RegistryObject<Item> registerQuicksilverBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().m_41495_(Items.f_41904_)));
    }

    /**
     * Chains m_41486_ and Rarity.EPIC on the properties of a plain BlockItem.
     */
    private static <T extends Block> RegistryObject<Item> registerRedDiamondBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    }

    private static <T extends Block> RegistryObject<Item> registerSafetyBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new SafetyBlockItem(block.get(), new Item.Properties()));
    }

    /**
     * TooltipBlockItem takes the key string as its third argument; the asphalt, happy block and
     * refrigerator helpers differ only in that key.
     */
    private static <T extends Block> RegistryObject<Item> registerAsphaltBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new TooltipBlockItem(block.get(), new Item.Properties(),
                "tooltip.idiotsgardenmod.asphalt.description"));
    }

    private static <T extends Block> RegistryObject<Item> registerHappyBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new TooltipBlockItem(block.get(), new Item.Properties(),
                "tooltip.idiotsgardenmod.happy_block.description"));
    }

    /**
     * Wraps the block in ElectricSheepBlockItem with 1 passed to m_41487_.
     */
    private static <T extends Block> RegistryObject<Item> registerElectricSheepBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new ElectricSheepBlockItem(block.get(),
                new Item.Properties().m_41487_(1)));
    }

    private static <T extends Block> RegistryObject<Item> registerRandomNumberGeneratorBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new RandomNumberGeneratorBlockItem(block.get(),
                new Item.Properties()));
    }

    private static <T extends Block> RegistryObject<Item> registerCoupangBoxBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new CoupangBoxBlockItem(block.get(),
                new Item.Properties().m_41487_(1)));
    }

    private static <T extends Block> RegistryObject<Item> registerRefrigeratorBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new TooltipBlockItem(block.get(), new Item.Properties(),
                "tooltip.idiotsgardenmod.refrigerator.high_altitude"));
    }

    private static <T extends Block> RegistryObject<Item> registerUncommonBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    }

    /**
     * Besides RARE rarity, the item gets FoodProperties from the builder chain, which takes 1 and
     * 0f as its two numbers and two argument-less calls before m_38767_. m_38767_ produces the
     * value handed to m_41489_.
     */
    private static <T extends Block> RegistryObject<Item> registerPosionFireCoralBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new PosionFireCoralBlockItem(block.get(),
                new Item.Properties().m_41497_(Rarity.RARE).m_41489_(new FoodProperties.Builder().m_38760_(1)
        .m_38758_(0f).m_38765_().m_38767_())));
    }

    /**
     * Attaches BLOCKS to the given bus; until then no supplier above runs and every field stays
     * empty. Calling this static method also forces class initialization, which is when all the
     * item registrations above are added to ModItems.ITEMS. It therefore has to run before the
     * item registry event fires.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
