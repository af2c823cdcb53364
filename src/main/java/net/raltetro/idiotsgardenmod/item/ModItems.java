/*
 * Declares the mod's items as lazily built entries on one Forge DeferredRegister in the
 * idiotsgardenmod namespace. Each public field holds a RegistryObject whose supplier builds the
 * Item only when the item registry event fires, so loading this class creates no Item. The
 * suppliers draw shared settings from ModFoods, ModToolTiers, ModArmorMaterials, ModSounds,
 * ModBlocks and ModEntities, and many entries use custom item classes. The order of calls that
 * matters: register(IEventBus) must hand ITEMS to the mod event bus during setup, and get() on any
 * field only succeeds after that registration has run.
 */
package net.raltetro.idiotsgardenmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.EnchantedGoldenAppleItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.HoneyBottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MilkBucketItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.item.custom.AngryEritSwordItem;
import net.raltetro.idiotsgardenmod.item.custom.AntidoteItem;
import net.raltetro.idiotsgardenmod.item.custom.AsphaltArmorItem;
import net.raltetro.idiotsgardenmod.item.custom.BabyBottleItem;
import net.raltetro.idiotsgardenmod.item.custom.BatItem;
import net.raltetro.idiotsgardenmod.item.custom.BlackKnifeItem;
import net.raltetro.idiotsgardenmod.item.custom.BladderItem;
import net.raltetro.idiotsgardenmod.item.custom.BleachItem;
import net.raltetro.idiotsgardenmod.item.custom.BowlReturnFoodItem;
import net.raltetro.idiotsgardenmod.item.custom.ClawhammerItem;
import net.raltetro.idiotsgardenmod.item.custom.CosmeticsItem;
import net.raltetro.idiotsgardenmod.item.custom.CurrencyItem;
import net.raltetro.idiotsgardenmod.item.custom.DomPerignonItem;
import net.raltetro.idiotsgardenmod.item.custom.DynamicFluidBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.EelJellyItem;
import net.raltetro.idiotsgardenmod.item.custom.EpicSparkItem;
import net.raltetro.idiotsgardenmod.item.custom.FluidBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.ForkItem;
import net.raltetro.idiotsgardenmod.item.custom.FreeBodyDiagramItem;
import net.raltetro.idiotsgardenmod.item.custom.GoldAppleItem;
import net.raltetro.idiotsgardenmod.item.custom.ImmortalSugarItem;
import net.raltetro.idiotsgardenmod.item.custom.KatanaItem;
import net.raltetro.idiotsgardenmod.item.custom.LemonadeItem;
import net.raltetro.idiotsgardenmod.item.custom.LuckyEggItem;
import net.raltetro.idiotsgardenmod.item.custom.MidasHandItem;
import net.raltetro.idiotsgardenmod.item.custom.MixCoffeeItem;
import net.raltetro.idiotsgardenmod.item.custom.MixedPaxelItem;
import net.raltetro.idiotsgardenmod.item.custom.ModeratorPowerItem;
import net.raltetro.idiotsgardenmod.item.custom.MoneyHoeItem;
import net.raltetro.idiotsgardenmod.item.custom.MysticEyeOfDeathPerceptionItem;
import net.raltetro.idiotsgardenmod.item.custom.NoEnchantPickaxeItem;
import net.raltetro.idiotsgardenmod.item.custom.OpiumPipeItem;
import net.raltetro.idiotsgardenmod.item.custom.OpiumSyringeItem;
import net.raltetro.idiotsgardenmod.item.custom.PieceOfCheeseCakeItem;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverAxeItem;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverHoeItem;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverPickaxeItem;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverShovelItem;
import net.raltetro.idiotsgardenmod.item.custom.QuicksilverSwordItem;
import net.raltetro.idiotsgardenmod.item.custom.RealKnifeItem;
import net.raltetro.idiotsgardenmod.item.custom.RocketDeliveryItem;
import net.raltetro.idiotsgardenmod.item.custom.RoyalJellyItem;
import net.raltetro.idiotsgardenmod.item.custom.RubiksCubeItem;
import net.raltetro.idiotsgardenmod.item.custom.SalmonSushiItem;
import net.raltetro.idiotsgardenmod.item.custom.SkytearItem;
import net.raltetro.idiotsgardenmod.item.custom.SniperItem;
import net.raltetro.idiotsgardenmod.item.custom.SoccerBallItem;
import net.raltetro.idiotsgardenmod.item.custom.SoftTofuItem;
import net.raltetro.idiotsgardenmod.item.custom.StrawItem;
import net.raltetro.idiotsgardenmod.item.custom.SyringeItem;
import net.raltetro.idiotsgardenmod.item.custom.TanghuluItem;
import net.raltetro.idiotsgardenmod.item.custom.TaserItem;
import net.raltetro.idiotsgardenmod.item.custom.ToiletPaperItem;
import net.raltetro.idiotsgardenmod.item.custom.TooltipDrinkItem;
import net.raltetro.idiotsgardenmod.item.custom.TooltipItem;
import net.raltetro.idiotsgardenmod.item.custom.VibratorItem;
import net.raltetro.idiotsgardenmod.item.custom.WaterWoodenBucketItem;
import net.raltetro.idiotsgardenmod.item.custom.WeedSeedItem;
import net.raltetro.idiotsgardenmod.item.custom.WhipItem;
import net.raltetro.idiotsgardenmod.item.custom.WoodenBucketItem;
import net.raltetro.idiotsgardenmod.sound.ModSounds;

/**
 * Holds only static registration state and is never instantiated. Its static initializer runs when
 * the class is first touched, and that run queues each supplier below on ITEMS without building
 * any item yet.
 */
public class ModItems {
    /**
     * The namespace string becomes the left half of every id, so "erit" is registered as
     * idiotsgardenmod:erit. It must match the mod id used by assets and by the tooltip keys
     * further down. Ids within one register must be unique lowercase resource paths, and Forge
     * rejects a repeated id.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "idiotsgardenmod");
    // hammer and sickle
    public static final RegistryObject<Item> HAMMER_AND_SICKLE = ITEMS.register("hammer_and_sickle", () -> new AxeItem(ModToolTiers.HAMMER_AND_SICKLE, 3, -2.4f, new Item.Properties()));
    /**
     * ERIT is a plain Item whose only configuration is the ModFoods.ERIT value passed to m_41489_.
     * Many food entries below follow the same pattern, so their eating values are defined in
     * ModFoods and not in an item subclass.
     */
    public static final RegistryObject<Item> ERIT = ITEMS.register("erit", () -> new Item(new Item.Properties().m_41489_(ModFoods.ERIT)));
    /**
     * AngryEritSwordItem gets the vanilla IRON tier rather than a ModToolTiers entry, so every
     * value taken from the tier follows the game's iron tier.
     */
    public static final RegistryObject<Item> ANGRY_ERIT = ITEMS.register("angry_erit", () -> new AngryEritSwordItem(Tiers.IRON, 1, 0f, new Item.Properties()));
    // opium
    public static final RegistryObject<Item> RAW_OPIUM = ITEMS.register("raw_opium", () -> new Item(new Item.Properties()
            .m_41489_(ModFoods.RAW_OPIUM)));
    /**
     * OPIUM_POWDER differs from RAW_OPIUM only in the ModFoods entry it carries. Both are plain
     * Items, so any behaviour beyond those food values is not defined in this registration.
     */
    public static final RegistryObject<Item> OPIUM_POWDER = ITEMS.register("opium_powder", () -> new Item(new Item.Properties()
            .m_41489_(ModFoods.OPIUM_POWDER)));
    /**
     * FILTER, like MASH and the other bare new Item(new Item.Properties()) entries, has no
     * behaviour of its own here. It is an id with default properties.
     */
    public static final RegistryObject<Item> FILTER = ITEMS.register("filter", () -> new Item(new Item.Properties()));
    // soju
    public static final RegistryObject<Item> MASH = ITEMS.register("mash", () -> new Item(new Item.Properties()));
    /**
     * LemonadeItem is shared by the spirits, both wines, SOJU, LEMONADE and APPLE_JUICE. A change
     * to that class affects all of them at once. Each entry passes its own ModFoods value and the
     * same m_41487_(16).
     */
    public static final RegistryObject<Item> RAW_SPIRIT = ITEMS.register("raw_spirit", () -> new LemonadeItem(new Item.Properties()
            .m_41489_(ModFoods.RAW_SPIRIT).m_41487_(16)));
    /**
     * RECTIFIED_SPIRIT has the same chain as RAW_SPIRIT except for the ModFoods entry. The two can
     * only be told apart by their food values and their ids.
     */
    public static final RegistryObject<Item> RECTIFIED_SPIRIT = ITEMS.register("rectified_spirit", () -> new LemonadeItem(new Item.Properties()
            .m_41489_(ModFoods.RECTIFIED_SPIRIT).m_41487_(16)));
    /**
     * SOJU adds Rarity.UNCOMMON, which in vanilla colours the item's name yellow. RARE gives aqua
     * and EPIC light purple, and these are the only three rarities this file uses.
     */
    public static final RegistryObject<Item> SOJU = ITEMS.register("soju", () -> new LemonadeItem(new Item.Properties()
            .m_41489_(ModFoods.SOJU).m_41487_(16).m_41497_(Rarity.UNCOMMON)));
    // wine
    public static final RegistryObject<Item> UNFINED_WINE = ITEMS.register("unfined_wine", () -> new LemonadeItem(new Item.Properties()
            .m_41489_(ModFoods.UNFINED_WINE).m_41487_(16)));
    /**
     * WINE repeats UNFINED_WINE's chain and adds Rarity.UNCOMMON, the same pairing as RAW_SPIRIT
     * and SOJU.
     */
    public static final RegistryObject<Item> WINE = ITEMS.register("wine", () -> new LemonadeItem(new Item.Properties()
            .m_41489_(ModFoods.WINE).m_41487_(16).m_41497_(Rarity.UNCOMMON)));
    /**
     * DOM_PERIGNON has exactly the same properties chain as WINE. It swaps LemonadeItem for its
     * own DomPerignonItem class, so any difference in how it is consumed comes from that class.
     */
    public static final RegistryObject<Item> DOM_PERIGNON = ITEMS.register("dom_perignon", () -> new DomPerignonItem(new Item.Properties()
            .m_41489_(ModFoods.DOM_PERIGNON).m_41487_(16).m_41497_(Rarity.UNCOMMON)));
    // opium tincture
    public static final RegistryObject<Item> UNREFINED_OPIUM_TINCTURE = ITEMS.register("unrefined_opium_tincture", () -> new Item(new Item.Properties()));
    /**
     * HoneyBottleItem is the vanilla class. Drinking OPIUM_TINCTURE therefore runs the honey
     * bottle's consume logic, which removes poison and leaves a glass bottle, on top of the
     * ModFoods.OPIUM_TINCTURE values.
     */
    public static final RegistryObject<Item> OPIUM_TINCTURE = ITEMS.register("opium_tincture", () -> new HoneyBottleItem(new Item.Properties()
            .m_41489_(ModFoods.OPIUM_TINCTURE).m_41487_(16).m_41497_(Rarity.UNCOMMON)));
    // opium syringe
    public static final RegistryObject<Item> SMOKING_OPIUM = ITEMS.register("smoking_opium", ()-> new Item(new Item.Properties()));
    /**
     * The pipe and the two syringes each have their own class, which defines how they are used.
     * This list only fixes the id and passes m_41487_(1) to each.
     */
    public static final RegistryObject<Item> OPIUM_PIPE = ITEMS.register("opium_pipe", () -> new OpiumPipeItem(new Item.Properties().m_41487_(1)));
    /**
     * SYRINGE and OPIUM_SYRINGE are separate ids backed by separate classes. Neither constructor
     * is given a reference to the other entry, so how one turns into the other is not set here.
     */
    public static final RegistryObject<Item> SYRINGE = ITEMS.register("syringe", () -> new SyringeItem(new Item.Properties().m_41487_(1)));    
    /**
     * OPIUM_SYRINGE uses the same m_41487_(1) chain as SYRINGE and adds nothing else, so the two
     * entries differ only in their class.
     */
    public static final RegistryObject<Item> OPIUM_SYRINGE = ITEMS.register("opium_syringe", () -> new OpiumSyringeItem(new Item.Properties().m_41487_(1)));    
    // crystal star
    public static final RegistryObject<Item> CRYSTAL_SHARD = ITEMS.register("crystal_shard", () -> new Item(new Item.Properties()));
    /**
     * CRYSTAL_STAR is a bare Item just like CRYSTAL_SHARD. Nothing in this registration ties the
     * two together.
     */
    public static final RegistryObject<Item> CRYSTAL_STAR = ITEMS.register("crystal_star", () -> new Item(new Item.Properties()));
    // sword of thunder
    public static final RegistryObject<Item> SWORD_OF_THUNDER = ITEMS.register("sword_of_thunder", () -> new SwordItem(ModToolTiers.SWORD_OF_THUNDER, 5, 9999f, new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> NETERITE_SWORD = ITEMS.register("neterite_sword", () -> new SwordItem(ModToolTiers.NETERITE, 1196812632, 15928312, new Item.Properties().m_41497_(Rarity.EPIC)));
    /**
     * SPIDER_EGG, STINGER and FUR are default-property Items with no food entry, so they cannot be
     * eaten through anything set here.
     */
    public static final RegistryObject<Item> SPIDER_EGG = ITEMS.register("spider_egg", ()-> new Item(new Item.Properties()));
    public static final RegistryObject<Item> STINGER = ITEMS.register("stinger", ()-> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FUR = ITEMS.register("fur", ()-> new Item(new Item.Properties()));
    // sugar cube
    public static final RegistryObject<Item> SUGAR_CUBE = ITEMS.register("sugar_cube", ()-> new Item(new Item.Properties()
        .m_41489_(ModFoods.SUGAR_CUBE)));
    /**
     * In the sugar group, IMMORTAL_SUGAR and ROYAL_JELLY get custom classes and RARE rarity, while
     * SUGAR_CUBE and CARAMEL stay plain Items. Only the custom classes can add effects beyond the
     * ModFoods values.
     */
    public static final RegistryObject<Item> IMMORTAL_SUGAR = ITEMS.register("immortal_sugar", ()-> new ImmortalSugarItem(new Item.Properties()
            .m_41489_(ModFoods.IMMORTAL_SUGAR).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> ROYAL_JELLY = ITEMS.register("royal_jelly", ()-> new RoyalJellyItem(new Item.Properties()
            .m_41489_(ModFoods.ROYAL_JELLY).m_41497_(Rarity.RARE)));
    /**
     * The caramel tools and armour below use separate CARAMEL entries in ModToolTiers and
     * ModArmorMaterials. This field is only the item registration, so changing it does not affect
     * those tiers.
     */
    public static final RegistryObject<Item> CARAMEL = ITEMS.register("caramel", ()-> new Item(new Item.Properties()));
    // titan
    public static final RegistryObject<Item> TITANITE = ITEMS.register("titanite", ()-> new Item(new Item.Properties()));
    /**
     * TITANITE and TITANIUM_INGOT both use default properties, so any link between them comes from
     * outside this list.
     */
    public static final RegistryObject<Item> TITANIUM_INGOT = ITEMS.register("titanium_ingot", ()-> new Item(new Item.Properties()));
    // foods
    public static final RegistryObject<Item> TANGHULU = ITEMS.register("tanghulu", ()-> new TanghuluItem(new Item.Properties()
            .m_41489_(ModFoods.TANGHULU)));
    /**
     * The registry id is spelled "mapo_tufu" while the field is MAPO_TOFU. Models, language
     * entries, recipes and saved worlds refer to the id string, not the field name, so changing
     * the string changes the item's identity.
     */
    public static final RegistryObject<Item> MAPO_TOFU = ITEMS.register("mapo_tufu", ()-> new Item(new Item.Properties()
            .m_41489_(ModFoods.MAPO_TOFU)));
    /**
     * PIECE_OF_CHEESE_CAKE uses its own class on top of the ModFoods entry. Unlike MAPO_TOFU, its
     * eating behaviour can go beyond the food values.
     */
    public static final RegistryObject<Item> PIECE_OF_CHEESE_CAKE = ITEMS.register("piece_of_cheese_cake", ()->new PieceOfCheeseCakeItem(new Item.Properties()
            .m_41489_(ModFoods.PIECE_OF_CHEESE_CAKE)));
    
    // color cube
    public static final RegistryObject<Item> GREEN_CUBE = ITEMS.register("green_cube", ()-> new Item(new Item.Properties()));
    /**
     * The six colour cubes share the same default-property construction, except that ORANGE_CUBE
     * adds Rarity.UNCOMMON.
     */
    public static final RegistryObject<Item> BLUE_CUBE = ITEMS.register("blue_cube", ()-> new Item(new Item.Properties()));
    public static final RegistryObject<Item> YELLOW_CUBE = ITEMS.register("yellow_cube", ()-> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WHITE_CUBE = ITEMS.register("white_cube", ()-> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RED_CUBE = ITEMS.register("red_cube", ()-> new Item(new Item.Properties()));
    /**
     * ORANGE_CUBE is the only colour cube with a rarity set, so it is the only one whose name is
     * shown in a colour.
     */
    public static final RegistryObject<Item> ORANGE_CUBE = ITEMS.register("orange_cube", ()-> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * RUBIKS_CUBE is the one entry in this group with its own class. It also passes m_41487_(16)
     * and UNCOMMON rarity, a pairing shared with the SOJU and WINE drinks.
     */
    public static final RegistryObject<Item> RUBIKS_CUBE = ITEMS.register("rubiks_cube", ()-> new RubiksCubeItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON)));
    // currency
    public static final RegistryObject<Item> KRW_100_COIN = ITEMS.register("krw_100_coin", () -> new CurrencyItem(100, new Item.Properties()));
    /**
     * CurrencyItem takes its face value as the first argument. Across the six entries the values
     * are 100, 500, 1000, 5000, 10000 and 50000, and only the two largest carry Rarity.UNCOMMON.
     */
    public static final RegistryObject<Item> KRW_500_COIN = ITEMS.register("krw_500_coin", () -> new CurrencyItem(500, new Item.Properties()));
    public static final RegistryObject<Item> KRW_1000_BILL = ITEMS.register("krw_1000_bill", () -> new CurrencyItem(1000, new Item.Properties()));
    public static final RegistryObject<Item> KRW_5000_BILL = ITEMS.register("krw_5000_bill", () -> new CurrencyItem(5000, new Item.Properties()));
    /**
     * KRW_10000_BILL is the first denomination to pass Rarity.UNCOMMON, so raising the threshold
     * means editing this line and the next.
     */
    public static final RegistryObject<Item> KRW_10000_BILL = ITEMS.register("krw_10000_bill", () -> new CurrencyItem(10000, new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> KRW_50000_BILL = ITEMS.register("krw_50000_bill", () -> new CurrencyItem(50000, new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    // coupon
    public static final RegistryObject<Item> BAEMIN_COUPON = ITEMS.register("baemin_coupon", () -> new Item(new Item.Properties()));
    // cool items
    public static final RegistryObject<Item> BLOCKY_BUCKET = ITEMS.register("blocky_bucket", () -> new TooltipItem(new Item.Properties().m_41503_(64), 
        "tooltip.idiotsgardenmod.blocky_bucket.description"));
    /**
     * TooltipItem takes a string second argument that follows the pattern
     * tooltip.idiotsgardenmod.<id>.description, as BLOCKY_BUCKET and GRAPE_JUICE do. A renamed id
     * therefore needs a matching string change.
     */
    public static final RegistryObject<Item> LUXURY_BAG = ITEMS.register("luxury_bag", () -> new TooltipItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 
        "tooltip.idiotsgardenmod.luxury_bag.description"));
    /**
     * WOODEN_BUCKET and WATER_WOODEN_BUCKET both pass 8 to m_41503_. The empty and filled forms
     * are separate classes registered under separate ids.
     */
    public static final RegistryObject<Item> WOODEN_BUCKET = ITEMS.register("wooden_bucket",  () -> new WoodenBucketItem(new Item.Properties().m_41503_(8)));
    public static final RegistryObject<Item> WATER_WOODEN_BUCKET = ITEMS.register("water_wooden_bucket", () -> new WaterWoodenBucketItem(new Item.Properties().m_41503_(8)));
    /**
     * BRIBE is a plain Item whose only setting is Rarity.RARE, so it has no use behaviour of its
     * own.
     */
    public static final RegistryObject<Item> BRIBE = ITEMS.register("bribe", () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    /**
     * FREE_BODY_DIAGRAM passes 256 to m_41503_, the same value as TASER, TOILET_PAPER and
     * VIBRATOR.
     */
    public static final RegistryObject<Item> FREE_BODY_DIAGRAM = ITEMS.register("free_body_diagram", 
            () -> new FreeBodyDiagramItem(new Item.Properties().m_41503_(256)));
    // sniper
    public static final RegistryObject<Item> BULLET = ITEMS.register("bullet", ()->new Item(new Item.Properties()));
    /**
     * SNIPER pairs m_41503_(1024) with EPIC rarity. Its behaviour lives in SniperItem, and BULLET
     * is not referenced in this supplier.
     */
    public static final RegistryObject<Item> SNIPER = ITEMS.register("sniper", ()->new SniperItem(new Item.Properties().m_41503_(1024).m_41497_(Rarity.EPIC)));
    // Katana
    public static final RegistryObject<Item> KATANA = ITEMS.register("katana", () -> new KatanaItem(Tiers.NETHERITE, new Item.Properties().m_41503_(Tiers.NETHERITE.m_6609_())));
    /**
     * REAL_KNIFE passes Tiers.WOOD as its tier but takes its m_41503_ value from
     * Tiers.IRON.m_6609_() times 1.5. The int cast truncates, so an input of 251 gives 376.5,
     * which becomes 376. BLACK_KNIFE and WHIP repeat the expression separately, so editing one
     * leaves the others unchanged.
     */
    public static final RegistryObject<Item> REAL_KNIFE = ITEMS.register("real_knife", () -> new RealKnifeItem(Tiers.WOOD, 3, -2.4f, new Item.Properties().m_41503_((int) (Tiers.IRON.m_6609_() * 1.5f))));
    /**
     * BLACK_KNIFE matches REAL_KNIFE in tier, int argument and durability expression. The only
     * difference is the float, -2.75f against -2.4f.
     */
    public static final RegistryObject<Item> BLACK_KNIFE = ITEMS.register("black_knife", () -> new BlackKnifeItem(Tiers.WOOD, 3, -2.75f, new Item.Properties().m_41503_((int) (Tiers.IRON.m_6609_() * 1.5f))));
    /**
     * WHIP keeps the same durability expression as the knives but uses the IRON tier instead of
     * WOOD and passes 11 as its int argument.
     */
    public static final RegistryObject<Item> WHIP = ITEMS.register("whip", () -> new WhipItem(Tiers.IRON, 11, -2.4f, new Item.Properties().m_41503_((int) (Tiers.IRON.m_6609_() * 1.5f))));

    /**
     * BAT halves Tiers.DIAMOND.m_6609_() in float arithmetic and rounds with Math.round, which
     * rounds halves up. An odd input such as 101 gives 50.5, which becomes 51, where integer
     * division would give 50.
     */
    public static final RegistryObject<Item> BAT = ITEMS.register("bat", () -> new BatItem(new Item.Properties().m_41503_(Math.round(Tiers.DIAMOND.m_6609_() / 2f)).m_41497_(Rarity.RARE)));
    // block items
    public static final RegistryObject<Item> WATER_BLOCK = ITEMS.register("water_block", () -> new FluidBlockItem(Blocks.f_49990_, new Item.Properties()));
    /**
     * LAVA_BLOCK differs from WATER_BLOCK only in the Blocks field it wraps and the extra
     * m_41486_() call. The MIXED series and RED_DIAMOND also chain that call.
     */
    public static final RegistryObject<Item> LAVA_BLOCK = ITEMS.register("lava_block", () -> new FluidBlockItem(Blocks.f_49991_, new Item.Properties().m_41486_()));
    // magical 
    public static final RegistryObject<Item> FLUID_BLOCK = ITEMS.register("fluid_block", () -> new DynamicFluidBlockItem(new Item.Properties()));
    /**
     * SKYTEAR and FLUID_BLOCK each rely entirely on their custom classes. The only setting this
     * list adds to SKYTEAR is UNCOMMON rarity.
     */
    public static final RegistryObject<Item> SKYTEAR = ITEMS.register("skytear", () -> new SkytearItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * CHOCOLATE_MILK_BUCKET uses vanilla MilkBucketItem directly, not a mod subclass, so drinking
     * it runs the vanilla milk bucket code. The properties pass a vanilla Items field to m_41495_
     * and chain m_41487_(1).
     */
    public static final RegistryObject<Item> CHOCOLATE_MILK_BUCKET = ITEMS.register("chocolate_milk_bucket", () -> new MilkBucketItem(new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));
    // Seaweed Soup
    public static final RegistryObject<Item> RAW_SEAWEED_SOUP = ITEMS.register("raw_seaweed_soup", () -> new Item(new Item.Properties().m_41489_(ModFoods.RAW_SEAWEED_SOUP).m_41487_(16)));
    /**
     * SEAWEED_SOUP has the same chain as the preceding RAW_SEAWEED_SOUP. The two differ only in
     * their ModFoods entry.
     */
    public static final RegistryObject<Item> SEAWEED_SOUP = ITEMS.register("seaweed_soup", () -> new Item(new Item.Properties().m_41489_(ModFoods.SEAWEED_SOUP).m_41487_(16)));
    public static final RegistryObject<Item> FISH_SOUP = ITEMS.register("fish_soup", () -> new Item(new Item.Properties().m_41489_(ModFoods.FISH_SOUP).m_41487_(16)));
    /**
     * EEL_JELLY is the one soup entry with its own class. The others are plain Items whose only
     * setting is their ModFoods value.
     */
    public static final RegistryObject<Item> EEL_JELLY = ITEMS.register("eel_jelly", () -> new EelJellyItem(new Item.Properties().m_41489_(ModFoods.EEL_JELLY).m_41487_(16)));
    /**
     * SOFT_TOFU_SOUP passes m_41487_(1) where the other soups in this group pass 16.
     */
    public static final RegistryObject<Item> SOFT_TOFU_SOUP = ITEMS.register("soft_tofu_soup", () -> new Item(new Item.Properties().m_41489_(ModFoods.SOFT_TOFU_SOUP).m_41487_(1)));
    // Rabbit
    public static final RegistryObject<Item> FROZEN_RABBIT = ITEMS.register("frozen_rabbit", () -> new Item(new Item.Properties().m_41489_(ModFoods.FROZEN_RABBIT)));
    // Dog
    public static final RegistryObject<Item> DOG_MEAT = ITEMS.register("dog_meat", () -> new Item(new Item.Properties().m_41489_(ModFoods.DOG_MEAT)));
    /**
     * COOKED_DOG_MEAT and DOG_MEAT differ only in their ModFoods entries. Cooking between them is
     * not defined in this list.
     */
    public static final RegistryObject<Item> COOKED_DOG_MEAT = ITEMS.register("cooked_dog_meat", () -> new Item(new Item.Properties().m_41489_(ModFoods.COOKED_DOG_MEAT)));
    /**
     * DOG_MEAT_TANGHULU is a plain Item, while TANGHULU uses TanghuluItem. Any behaviour in that
     * class does not apply to this variant.
     */
    public static final RegistryObject<Item> DOG_MEAT_TANGHULU = ITEMS.register("dog_meat_tanghulu", () -> new Item(new Item.Properties().m_41489_(ModFoods.DOG_MEAT_TANGHULU)));
    public static final RegistryObject<Item> SEASONED_DANDELION = ITEMS.register("seasoned_dandelion", () -> new Item(new Item.Properties().m_41489_(ModFoods.SEASONED_DANDELION)));
    public static final RegistryObject<Item> BROWNIE = ITEMS.register("brownie", () -> new Item(new Item.Properties().m_41489_(ModFoods.BROWNIE)));
    /**
     * Like the other snack entries around it, CHICKEN_NUGGET is fully described by its ModFoods
     * value.
     */
    public static final RegistryObject<Item> CHICKEN_NUGGET = ITEMS.register("chicken_nugget", () -> new Item(new Item.Properties().m_41489_(ModFoods.CHICKEN_NUGGET)));
    public static final RegistryObject<Item> FRENCH_FRIES = ITEMS.register("french_fries", () -> new Item(new Item.Properties().m_41489_(ModFoods.FRENCH_FRIES)));
    public static final RegistryObject<Item> TRIANGULAR_GIMBAP = ITEMS.register("triangular_gimbap", () -> new Item(new Item.Properties().m_41489_(ModFoods.TRIANGULAR_GIMBAP)));
    public static final RegistryObject<Item> DANMUJI = ITEMS.register("danmuji", () -> new Item(new Item.Properties().m_41489_(ModFoods.DANMUJI)));
    //basic
    public static final RegistryObject<Item> ORANGE = ITEMS.register("orange", () -> new Item(new Item.Properties().m_41489_(ModFoods.ORANGE).m_41497_(Rarity.RARE)));
    /**
     * FIRE is a bare Item with no food entry and no rarity, unlike EPIC_SPARK below, which has a
     * class of its own and RARE rarity.
     */
    public static final RegistryObject<Item> FIRE = ITEMS.register("fire", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EPIC_SPARK = ITEMS.register("epic_spark", () -> new EpicSparkItem(new Item.Properties().m_41497_(Rarity.RARE)));
    /**
     * TASER, TOILET_PAPER and VIBRATOR all pass 256 to m_41503_, each with its own class.
     */
    public static final RegistryObject<Item> TASER = ITEMS.register("taser", () -> new TaserItem(new Item.Properties().m_41503_(256)));
    public static final RegistryObject<Item> TOILET_PAPER = ITEMS.register("toilet_paper", () -> new ToiletPaperItem(new Item.Properties().m_41503_(256)));
    /**
     * CLAWHAMMER passes 25 to m_41503_, the smallest value this file gives that call.
     */
    public static final RegistryObject<Item> CLAWHAMMER = ITEMS.register("clawhammer", () -> new ClawhammerItem(new Item.Properties().m_41503_(25)));
    public static final RegistryObject<Item> EYEBALL = ITEMS.register("eyeball", () -> new Item(new Item.Properties().m_41489_(ModFoods.EYEBALL)));
    /**
     * BABY_BOTTLE has its own class and m_41487_(1) but no ModFoods entry, so any drinking
     * behaviour has to come from BabyBottleItem.
     */
    public static final RegistryObject<Item> BABY_BOTTLE = ITEMS.register("baby_bottle", () -> new BabyBottleItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> VIBRATOR = ITEMS.register("vibrator", () -> new VibratorItem(new Item.Properties().m_41503_(256)));
    /**
     * STRAW passes 512 to m_41503_, between the 256 used by the tools above and the 1024 used by
     * SOCCER_BALL and SNIPER.
     */
    public static final RegistryObject<Item> STRAW = ITEMS.register("straw", () -> new StrawItem(new Item.Properties().m_41503_(512)));
    public static final RegistryObject<Item> WHEEL = ITEMS.register("wheel", () -> new Item(new Item.Properties()));
    /**
     * SOCCER_BALL shares the value 1024 with SNIPER but has no rarity set.
     */
    public static final RegistryObject<Item> SOCCER_BALL = ITEMS.register("soccer_ball", () -> new SoccerBallItem(new Item.Properties().m_41503_(1024)));
    //Drinks
    public static final RegistryObject<Item> LEMONADE = ITEMS.register("lemonade", () -> new LemonadeItem(new Item.Properties().m_41489_(ModFoods.LEMONADE).m_41487_(16)));
    /**
     * GRAPE_JUICE uses TooltipDrinkItem rather than the LemonadeItem shared by the other juices.
     * Along with its properties it passes a tooltip string and the int 32, which only that class
     * interprets.
     */
    public static final RegistryObject<Item> GRAPE_JUICE = ITEMS.register("grape_juice", () -> new TooltipDrinkItem(new Item.Properties().m_41489_(ModFoods.GRAPE_JUICE).m_41487_(16), 
        "tooltip.idiotsgardenmod.grape_juice.description", 32));
    /**
     * APPLE_JUICE has LEMONADE's chain plus Rarity.UNCOMMON, so both run through LemonadeItem.
     */
    public static final RegistryObject<Item> APPLE_JUICE = ITEMS.register("apple_juice", () -> new LemonadeItem(new Item.Properties().m_41489_(ModFoods.APPLE_JUICE).m_41487_(16).m_41497_(Rarity.UNCOMMON)));
    /// Bladder
    public static final RegistryObject<Item> BLADDER = ITEMS.register("bladder", () -> new BladderItem(new Item.Properties().m_41487_(1)));
    /**
     * COOKED_BLADDER is a plain food Item, while BLADDER uses BladderItem and has no ModFoods
     * entry. The raw form is not edible through anything set here.
     */
    public static final RegistryObject<Item> COOKED_BLADDER = ITEMS.register("cooked_bladder", () -> new Item(new Item.Properties().m_41489_(ModFoods.COOKED_BLADDER)));
    // Antidote
    public static final RegistryObject<Item> ANTIDOTE = ITEMS.register("antidote", () -> new AntidoteItem(new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(0).m_38758_(0f).m_38765_().m_38767_())));
    // Normal Food
    public static final RegistryObject<Item> BABY_FOOD = ITEMS.register("baby_food", () -> new BowlReturnFoodItem(new Item.Properties().m_41489_(ModFoods.BABY_FOOD).m_41487_(1), null));
    /**
     * COSMETICS pairs a ModFoods entry with its own class, so its effects can go beyond the food
     * values.
     */
    public static final RegistryObject<Item> COSMETICS = ITEMS.register("cosmetics", () -> new CosmeticsItem(new Item.Properties().m_41489_(ModFoods.COSMETICS)));
    /**
     * ICE_CREAM and BABY_FOOD are the two entries that use BowlReturnFoodItem, and both pass null
     * as its second argument. How null is handled is decided inside that class.
     */
    public static final RegistryObject<Item> ICE_CREAM = ITEMS.register("ice_cream", () -> new BowlReturnFoodItem(new Item.Properties().m_41489_(ModFoods.ICE_CREAM).m_41487_(1), null));
    /**
     * ROCKET_DELIVERY relies on its class for behaviour. This list only adds m_41487_(1).
     */
    public static final RegistryObject<Item> ROCKET_DELIVERY = ITEMS.register("rocket_delivery", () -> new RocketDeliveryItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BLEACH = ITEMS.register("bleach", () -> new BleachItem(new Item.Properties()));
    public static final RegistryObject<Item> FLASHLIGHT = ITEMS.register("flashlight", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * ModBlocks.WEED.get() is called inside the supplier, which runs during item registration,
     * after Forge has registered blocks. Moving the call out of the lambda would run it at class
     * load, before the block exists, and get() would fail.
     */
    public static final RegistryObject<Item> WEED_SEED = ITEMS.register("weed_seed", () -> new WeedSeedItem(ModBlocks.WEED.get(), new Item.Properties()));
    public static final RegistryObject<Item> WEED_LEAF = ITEMS.register("weed_leaf", () -> new Item(new Item.Properties()));
    /**
     * SOFT_TOFU gets a custom class, while its enchanted form below reuses a vanilla class.
     */
    public static final RegistryObject<Item> SOFT_TOFU = ITEMS.register("soft_tofu", () -> new SoftTofuItem(new Item.Properties().m_41489_(ModFoods.SOFT_TOFU)));
    /**
     * EnchantedGoldenAppleItem is the vanilla class whose foil check always returns true, so this
     * item shows the enchantment glint without carrying any enchantments.
     */
    public static final RegistryObject<Item> ENCHANTED_SOFT_TOFU = ITEMS.register("enchanted_soft_tofu",
    () -> new EnchantedGoldenAppleItem(new Item.Properties().m_41489_(ModFoods.ENCHANTED_SOFT_TOFU).m_41497_(Rarity.RARE)));
    // Spawn Egg
    public static final RegistryObject<Item> TOFU_SLIME_SPAWN_EGG = ITEMS.register("tofu_slime_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.TOFU_SLIME, 0xE8F1D9, 0xb8d09a, new Item.Properties()));
    /**
     * ForgeSpawnEggItem takes the entity as a supplier, so passing the RegistryObject lets the
     * entity type resolve only when it is needed. FURRY passes 0xFFFFFF for both colour ints, so
     * its egg is uniformly white.
     */
    public static final RegistryObject<Item> FURRY_SPAWN_EGG = ITEMS.register("furry_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.FURRY, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    /**
     * The colour ints are packed RGB. 0xAFAF is the same as 0x00AFAF, with a zero red byte.
     */
    public static final RegistryObject<Item> GIANT_SPAWN_EGG = ITEMS.register("giant_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.GIANT, 0xAFAF, 0x799C65, new Item.Properties()));
    public static final RegistryObject<Item> FLASHER_SPAWN_EGG = ITEMS.register("flasher_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.FLASHER, 0xF2C29B, 0xF2D230, new Item.Properties()));
    /**
     * GOLDAPPLE uses a custom class with no ModFoods entry, and GOLDAPPLE_SLICE is a bare Item.
     * Any edibility or splitting comes from outside these two lines.
     */
    public static final RegistryObject<Item> GOLDAPPLE = ITEMS.register("goldapple", () -> new GoldAppleItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> GOLDAPPLE_SLICE = ITEMS.register("goldapple_slice", () -> new Item(new Item.Properties()));
    /**
     * LUCKY_EGG passes m_41487_(16) with Rarity.RARE and relies on its class for behaviour.
     */
    public static final RegistryObject<Item> LUCKY_EGG = ITEMS.register("lucky_egg", () -> new LuckyEggItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE)));
    // GemStone
    public static final RegistryObject<Item> CINNABAR = ITEMS.register("cinnabar", ()-> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LIMONITE = ITEMS.register("limonite", ()-> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPHALERITE = ITEMS.register("sphalerite", ()-> new Item(new Item.Properties()));
    public static final RegistryObject<Item> NICKEL_INGOT = ITEMS.register("nickel_ingot", ()-> new Item(new Item.Properties()));
    public static final RegistryObject<Item> QUICKSILVER = ITEMS.register("quicksilver", ()-> new Item(new Item.Properties()));
    /**
     * QUICKSILVER_BOTTLE goes through vanilla HoneyBottleItem like OPIUM_TINCTURE. Unlike that
     * entry, it also passes a vanilla Items field to m_41495_.
     */
    public static final RegistryObject<Item> QUICKSILVER_BOTTLE = ITEMS.register("quicksilver_bottle", ()-> new HoneyBottleItem(new Item.Properties().m_41495_(Items.f_42590_)
            .m_41489_(ModFoods.QUICKSILVER_BOTTLE).m_41487_(16)));
    // Quicksilver tools
    public static final RegistryObject<Item> QUICKSILVER_SWORD = ITEMS.register("quicksilver_sword", ()-> new QuicksilverSwordItem(6, ModToolTiers.QUICKSILVER, 8, -2.4f, new Item.Properties()));
    /**
     * All five Quicksilver tools pass the same leading 6 before the QUICKSILVER tier, so a change
     * meant for the whole set must be made on each line.
     */
    public static final RegistryObject<Item> QUICKSILVER_SHOVEL = ITEMS.register("quicksilver_shovel", ()-> new QuicksilverShovelItem(6, ModToolTiers.QUICKSILVER, 6.5f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> QUICKSILVER_PICKAXE = ITEMS.register("quicksilver_pickaxe", ()-> new QuicksilverPickaxeItem(6, ModToolTiers.QUICKSILVER, 6, -2.8f, new Item.Properties()));
    public static final RegistryObject<Item> QUICKSILVER_AXE = ITEMS.register("quicksilver_axe", ()-> new QuicksilverAxeItem(6, ModToolTiers.QUICKSILVER, 10, -3.0f, new Item.Properties()));
    /**
     * QUICKSILVER_HOE passes 1 and 0.0f, the smallest pair among the Quicksilver set.
     */
    public static final RegistryObject<Item> QUICKSILVER_HOE = ITEMS.register("quicksilver_hoe", ()-> new QuicksilverHoeItem(6, ModToolTiers.QUICKSILVER, 1, 0.0f, new Item.Properties()));
    // STELLITE Series
    public static final RegistryObject<Item> STELLITE_PICKAXE = ITEMS.register("stellite_pickaxe", ()-> new PickaxeItem(ModToolTiers.STELLITE, 6, -2.8f, new Item.Properties()));
    // MONEY Series
    public static final RegistryObject<Item> MONEY_PICKAXE = ITEMS.register("money_pickaxe", ()-> new NoEnchantPickaxeItem(ModToolTiers.MONEY, 1, -2.8f, new Item.Properties()));
    /**
     * MONEY_HOE shares the MONEY tier with MONEY_PICKAXE. Both use custom classes rather than the
     * vanilla HoeItem and PickaxeItem.
     */
    public static final RegistryObject<Item> MONEY_HOE = ITEMS.register("money_hoe", ()-> new MoneyHoeItem(ModToolTiers.MONEY, -1, 0f, new Item.Properties()));
    // MIXED Series
    public static final RegistryObject<Item> MIXED_INGOT = ITEMS.register("mixed_ingot", ()-> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    /**
     * MIXED_PAXEL takes only a tier and properties, with no damage or speed arguments, so those
     * values come from MixedPaxelItem and ModToolTiers.MIXED.
     */
    public static final RegistryObject<Item> MIXED_PAXEL = ITEMS.register("mixed_paxel", ()-> new MixedPaxelItem(ModToolTiers.MIXED, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    /**
     * The four MIXED armour pieces are vanilla ArmorItems that differ only in ArmorItem.Type. All
     * of them chain EPIC rarity and m_41486_().
     */
    public static final RegistryObject<Item> MIXED_HELMET = ITEMS.register("mixed_helmet", ()-> new ArmorItem(ModArmorMaterials.MIXED, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> MIXED_CHESTPLATE = ITEMS.register("mixed_chestplate", ()-> new ArmorItem(ModArmorMaterials.MIXED, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> MIXED_LEGGINGS = ITEMS.register("mixed_leggings", ()-> new ArmorItem(ModArmorMaterials.MIXED, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> MIXED_BOOTS = ITEMS.register("mixed_boots", ()-> new ArmorItem(ModArmorMaterials.MIXED, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    /**
     * MIX_COFFEE shares EPIC rarity with the MIXED series but does not chain m_41486_().
     */
    public static final RegistryObject<Item> MIX_COFFEE = ITEMS.register("mix_coffee", ()-> new MixCoffeeItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(16)));
    /**
     * The ASPHALT pieces use AsphaltArmorItem, while the DIRT and CARAMEL pieces use vanilla
     * ArmorItem. Only the asphalt set can add behaviour beyond its armour material.
     */
    public static final RegistryObject<Item> ASPHALT_HELMET = ITEMS.register("asphalt_helmet", ()-> new AsphaltArmorItem(ModArmorMaterials.ASPHALT, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> ASPHALT_CHESTPLATE = ITEMS.register("asphalt_chestplate", ()-> new AsphaltArmorItem(ModArmorMaterials.ASPHALT, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> ASPHALT_LEGGINGS = ITEMS.register("asphalt_leggings", ()-> new AsphaltArmorItem(ModArmorMaterials.ASPHALT, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> ASPHALT_BOOTS = ITEMS.register("asphalt_boots", ()-> new AsphaltArmorItem(ModArmorMaterials.ASPHALT, ArmorItem.Type.BOOTS, new Item.Properties()));
    /**
     * The DIRT armour uses ModArmorMaterials.DIRT with default properties, so all its stats come
     * from that material.
     */
    public static final RegistryObject<Item> DIRT_HELMET = ITEMS.register("dirt_helmet", ()-> new ArmorItem(ModArmorMaterials.DIRT, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> DIRT_CHESTPLATE = ITEMS.register("dirt_chestplate", ()-> new ArmorItem(ModArmorMaterials.DIRT, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> DIRT_LEGGINGS = ITEMS.register("dirt_leggings", ()-> new ArmorItem(ModArmorMaterials.DIRT, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> DIRT_BOOTS = ITEMS.register("dirt_boots", ()-> new ArmorItem(ModArmorMaterials.DIRT, ArmorItem.Type.BOOTS, new Item.Properties()));
    /**
     * MysticEyeOfDeathPerceptionItem takes an armour material but no ArmorItem.Type, so its slot
     * is decided inside that class.
     */
    public static final RegistryObject<Item> MYSTIC_EYE_OF_DEATH_PERCEPTION = ITEMS.register("mystic_eye_of_death_perception", ()->
            new MysticEyeOfDeathPerceptionItem(ModArmorMaterials.DIRE_EYE, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));

    // CARAMEL Series
    public static final RegistryObject<Item> CARAMEL_PICKAXE = ITEMS.register("caramel_pickaxe", ()-> new PickaxeItem(ModToolTiers.CARAMEL, 1, -2.8f, new Item.Properties()));
    /**
     * In the vanilla digger constructors, the int or float is added to the tier's damage bonus and
     * a base of 1, and the second float is added to the base attack speed of 4.0. CARAMEL_AXE
     * therefore deals 1 + 6 + the tier bonus and swings 4.0 - 3 = 1.0 times per second.
     */
    public static final RegistryObject<Item> CARAMEL_AXE = ITEMS.register("caramel_axe", ()-> new AxeItem(ModToolTiers.CARAMEL, 6, -3f, new Item.Properties()));
    /**
     * For CARAMEL_SWORD this gives 1 + 4 + the tier bonus in damage and 4.0 - 2.4 = 1.6 attacks
     * per second.
     */
    public static final RegistryObject<Item> CARAMEL_SWORD = ITEMS.register("caramel_sword", ()-> new SwordItem(ModToolTiers.CARAMEL, 4, -2.4F, new Item.Properties()));
    /**
     * With -1 damage, CARAMEL_HOE deals just the tier bonus, and a 0.0f speed modifier leaves the
     * full 4.0 attacks per second.
     */
    public static final RegistryObject<Item> CARAMEL_HOE = ITEMS.register("caramel_hoe", ()-> new HoeItem(ModToolTiers.CARAMEL, -1, 0.0f, new Item.Properties()));
    /**
     * CARAMEL_SHOVEL takes its damage as a float, so 2.5f gives 3.5 plus the tier bonus, and -3.0f
     * gives 1.0 attacks per second.
     */
    public static final RegistryObject<Item> CARAMEL_SHOVEL = ITEMS.register("caramel_shovel", ()-> new ShovelItem(ModToolTiers.CARAMEL, 2.5f, -3.0f, new Item.Properties()));
    /**
     * The caramel armour pieces are vanilla ArmorItems that differ only in ArmorItem.Type, so
     * their stats come entirely from ModArmorMaterials.CARAMEL.
     */
    public static final RegistryObject<Item> CARAMEL_HELMET = ITEMS.register("caramel_helmet", ()-> new ArmorItem(ModArmorMaterials.CARAMEL, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> CARAMEL_CHESTPLATE = ITEMS.register("caramel_chestplate", ()-> new ArmorItem(ModArmorMaterials.CARAMEL, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> CARAMEL_LEGGINGS = ITEMS.register("caramel_leggings", ()-> new ArmorItem(ModArmorMaterials.CARAMEL, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> CARAMEL_BOOTS = ITEMS.register("caramel_boots", ()-> new ArmorItem(ModArmorMaterials.CARAMEL, ArmorItem.Type.BOOTS, new Item.Properties()));
    // another tool
    public static final RegistryObject<Item> MIDAS_HAND =  ITEMS.register("midas_hand", () -> new MidasHandItem(Tiers.DIAMOND, new Item.Properties().m_41503_(Tiers.DIAMOND.m_6609_())));
    /**
     * THERMOMETER is a bare Item with default properties.
     */
    public static final RegistryObject<Item> THERMOMETER =  ITEMS.register("thermometer", () -> new Item(new Item.Properties()));
    // abyssite
    public static final RegistryObject<Item> ABYSSITE = ITEMS.register("abyssite", () -> new Item(new Item.Properties()));
    /**
     * ABYSSAL_COOKIE is edible through its ModFoods entry. ABYSSITE, just above, is not.
     */
    public static final RegistryObject<Item> ABYSSAL_COOKIE = ITEMS.register("abyssal_cookie", ()-> new Item(new Item.Properties().m_41489_(ModFoods.ABYSSAL_COOKIE)));
    // gemstone
    public static final RegistryObject<Item> RED_DIAMOND = ITEMS.register("red_diamond", ()-> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    // Rice
    public static final RegistryObject<Item> GRAIN_OF_RICE = ITEMS.register("grain_of_rice", ()-> new Item(new Item.Properties().m_41489_(ModFoods.GRAIN_OF_RICE)));
    /**
     * GRAIN_OF_RICE, RICE_CLUMP and ONIGIRI are plain food Items. SALMON_SUSHI is the one with its
     * own class and RARE rarity.
     */
    public static final RegistryObject<Item> RICE_CLUMP = ITEMS.register("rice_clump", ()-> new Item(new Item.Properties().m_41489_(ModFoods.RICE_CLUMP)));
    public static final RegistryObject<Item> ONIGIRI = ITEMS.register("onigiri", ()-> new Item(new Item.Properties().m_41489_(ModFoods.ONIGIRI).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> SALMON_SUSHI = ITEMS.register("salmon_sushi", ()-> new SalmonSushiItem(new Item.Properties().m_41489_(ModFoods.SALMON_SUSHI).m_41497_(Rarity.RARE)));
    // Ejection
    public static final RegistryObject<Item> BURP = ITEMS.register("burp", ()-> new Item(new Item.Properties().m_41489_(ModFoods.BURP)));
    /**
     * SNOT and DIAMOND_SNOT differ only in their ModFoods entries. ROTTEN_DIAMOND, below them, is
     * not edible.
     */
    public static final RegistryObject<Item> SNOT = ITEMS.register("snot", ()-> new Item(new Item.Properties().m_41489_(ModFoods.SNOT)));
    public static final RegistryObject<Item> DIAMOND_SNOT = ITEMS.register("diamond_snot", ()-> new Item(new Item.Properties().m_41489_(ModFoods.DIAMOND_SNOT)));
    public static final RegistryObject<Item> ROTTEN_DIAMOND = ITEMS.register("rotten_diamond", ()-> new Item(new Item.Properties()));
    /**
     * ROUON_BREATH passes the same Items field to m_41495_ as QUICKSILVER_BOTTLE but has no food
     * entry and a plain Item class.
     */
    public static final RegistryObject<Item> ROUON_BREATH = ITEMS.register("rouon_breath", ()-> new Item(new Item.Properties().m_41495_(Items.f_42590_).m_41497_(Rarity.UNCOMMON)));
    // Totem
    public static final RegistryObject<Item> WOODEN_TOTEM = ITEMS.register("wooden_totem", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * The totems are plain Items. Nothing in these lines gives them an effect on use or on death,
     * so any such behaviour is defined elsewhere.
     */
    public static final RegistryObject<Item> STONE_TOTEM = ITEMS.register("stone_totem", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> TOTEM_OF_DYING = ITEMS.register("totem_of_dying", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> TOTEM_OF_UNKILLING = ITEMS.register("totem_of_unkilling", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    // Brush & Fork
    public static final RegistryObject<Item> RED_PIGTAIL_BRUSH = ITEMS.register("red_pigtail_brush", () -> new BrushItem(new Item.Properties().m_41503_(128)));
    /**
     * FORK passes 168 to m_41503_, while the vanilla BrushItem above passes 128.
     */
    public static final RegistryObject<Item> FORK = ITEMS.register("fork", () -> new ForkItem(new Item.Properties().m_41503_(168)));
    // GLOWING POTION
    public static final RegistryObject<Item> GLOWING_POTION = ITEMS.register("glowing_potion", () -> new HoneyBottleItem(new Item.Properties().m_41489_(ModFoods.GLOWING_POTION)));
    // Moderator
    public static final RegistryObject<Item> INCREASE_FAME = ITEMS.register("increase_fame", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    /**
     * INCREASE_FAME and DECREASE_FAME are plain Items with identical properties, so only
     * MODERATOR_POWER has a class that can act.
     */
    public static final RegistryObject<Item> DECREASE_FAME = ITEMS.register("decrease_fame", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> MODERATOR_POWER = ITEMS.register("moderator_power", () -> new ModeratorPowerItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    // Music disc
    public static final RegistryObject<Item> MUSIC_DISC_SUMAS_ABYSS = ITEMS.register("music_disc_sumas_abyss", () -> new RecordItem(6, ModSounds.SUMAS_ABYSS, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 960));
    /**
     * RecordItem takes a comparator signal, a sound supplier, properties and a length in ticks. At
     * 20 ticks per second, 960 ticks is 48 seconds and 4220 ticks is 211 seconds.
     */
    public static final RegistryObject<Item> MUSIC_DISC_NEVER_GONNA_GIVE_YOU_UP = ITEMS.register("music_disc_never_gonna_give_you_up", () -> new RecordItem(6, ModSounds.NEVER_GONNA_GIVE_YOU_UP, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 4220));
    /**
     * MUSIC_DISC_TRAP_CARD reuses the comparator signal 6 and the 4220-tick length from the disc
     * above, so it reports the same duration.
     */
    public static final RegistryObject<Item> MUSIC_DISC_TRAP_CARD = ITEMS.register("music_disc_trap_card", () -> new RecordItem(6, ModSounds.TRAP_CARD, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 4220));

    /**
     * Must be called during mod setup with the mod event bus, before the registry events fire.
     * Without this call no supplier above ever runs, and get() on any field fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
