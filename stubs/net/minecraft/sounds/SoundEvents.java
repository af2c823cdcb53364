// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla sound events the mod uses, registered under their real ids.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** ARMOR_EQUIP_CHAIN */
    public static final SoundEvent f_11672_ = register("item.armor.equip_chain");
    /** ARMOR_EQUIP_DIAMOND */
    public static final SoundEvent f_11673_ = register("item.armor.equip_diamond");
    /** ARMOR_EQUIP_IRON */
    public static final SoundEvent f_11677_ = register("item.armor.equip_iron");
    /** ARMOR_EQUIP_LEATHER */
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
    /** ARMOR_EQUIP_NETHERITE */
    public static final SoundEvent f_11679_ = register("item.armor.equip_netherite");
    /** BOOK_PAGE_TURN */
    public static final SoundEvent f_11713_ = register("item.book.page_turn");
    /** BARREL_CLOSE */
    public static final SoundEvent f_11724_ = register("block.barrel.close");
    /** BARREL_OPEN */
    public static final SoundEvent f_11725_ = register("block.barrel.open");
    /** BOTTLE_FILL */
    public static final SoundEvent f_11770_ = register("item.bottle.fill");
    /** BOTTLE_FILL_DRAGONBREATH */
    public static final SoundEvent f_11771_ = register("item.bottle.fill_dragonbreath");
    /** BREWING_STAND_BREW */
    public static final SoundEvent f_11772_ = register("block.brewing_stand.brew");
    /** BUBBLE_COLUMN_WHIRLPOOL_INSIDE */
    public static final SoundEvent f_11777_ = register("block.bubble_column.whirlpool_inside");
    /** BUCKET_EMPTY */
    public static final SoundEvent f_11778_ = register("item.bucket.empty");
    /** BUCKET_EMPTY_LAVA */
    public static final SoundEvent f_11780_ = register("item.bucket.empty_lava");
    /** BUCKET_FILL */
    public static final SoundEvent f_11781_ = register("item.bucket.fill");
    /** CONDUIT_AMBIENT_SHORT */
    public static final SoundEvent f_11822_ = register("block.conduit.ambient.short");
    /** CROSSBOW_SHOOT */
    public static final SoundEvent f_11847_ = register("item.crossbow.shoot");
    /** EXPERIENCE_ORB_PICKUP */
    public static final SoundEvent f_11871_ = register("entity.experience_orb.pickup");
    /** FIRECHARGE_USE */
    public static final SoundEvent f_11874_ = register("item.firecharge.use");
    /** GENERIC_DRINK */
    public static final SoundEvent f_11911_ = register("entity.generic.drink");
    /** GENERIC_EAT */
    public static final SoundEvent f_11912_ = register("entity.generic.eat");
    /** GENERIC_EXPLODE */
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    /** FIREWORK_ROCKET_BLAST */
    public static final SoundEvent f_11928_ = register("entity.firework_rocket.blast");
    /** FIREWORK_ROCKET_LAUNCH */
    public static final SoundEvent f_11932_ = register("entity.firework_rocket.launch");
    /** FIRE_EXTINGUISH */
    public static final SoundEvent f_11937_ = register("block.fire.extinguish");
    /** FLINTANDSTEEL_USE */
    public static final SoundEvent f_11942_ = register("item.flintandsteel.use");
    /** HONEY_DRINK */
    public static final SoundEvent f_11970_ = register("item.honey_bottle.drink");
    /** GLASS_PLACE */
    public static final SoundEvent f_11986_ = register("block.glass.place");
    /** ITEM_PICKUP */
    public static final SoundEvent f_12019_ = register("entity.item.pickup");
    /** IRON_DOOR_CLOSE */
    public static final SoundEvent f_12055_ = register("block.iron_door.close");
    /** IRON_DOOR_OPEN */
    public static final SoundEvent f_12056_ = register("block.iron_door.open");
    /** METAL_HIT */
    public static final SoundEvent f_12064_ = register("block.metal.hit");
    /** LEVER_CLICK */
    public static final SoundEvent f_12088_ = register("block.lever.click");
    /** PLAYER_LEVELUP */
    public static final SoundEvent f_12275_ = register("entity.player.levelup");
    /** PUMPKIN_CARVE */
    public static final SoundEvent f_12296_ = register("block.pumpkin.carve");
    /** PLAYER_BREATH */
    public static final SoundEvent f_12320_ = register("entity.player.breath");
    /** PLAYER_BURP */
    public static final SoundEvent f_12321_ = register("entity.player.burp");
    /** SHEEP_HURT */
    public static final SoundEvent f_12343_ = register("entity.sheep.hurt");
    /** RAVAGER_ROAR */
    public static final SoundEvent f_12363_ = register("entity.ravager.roar");
    /** SLIME_BLOCK_BREAK */
    public static final SoundEvent f_12389_ = register("block.slime_block.break");
    /** SPLASH_POTION_BREAK */
    public static final SoundEvent f_12436_ = register("entity.splash_potion.break");
    /** SNOWBALL_THROW */
    public static final SoundEvent f_12473_ = register("entity.snowball.throw");
    /** UI_TOAST_CHALLENGE_COMPLETE */
    public static final SoundEvent f_12496_ = register("ui.toast.challenge_complete");
    /** TRIDENT_RIPTIDE_1 */
    public static final SoundEvent f_12517_ = register("item.trident.riptide_1");
    /** TRIDENT_THUNDER */
    public static final SoundEvent f_12521_ = register("item.trident.thunder");
    /** TURTLE_EGG_CRACK */
    public static final SoundEvent f_12534_ = register("entity.turtle.egg_crack");
    /** WATER_AMBIENT */
    public static final SoundEvent f_12540_ = register("block.water.ambient");
    /** WEATHER_RAIN_ABOVE */
    public static final SoundEvent f_12542_ = register("weather.rain.above");
    /** ZOMBIE_AMBIENT */
    public static final SoundEvent f_12598_ = register("entity.zombie.ambient");
    /** ZOMBIE_DEATH */
    public static final SoundEvent f_12603_ = register("entity.zombie.death");
    /** ZOMBIE_HURT */
    public static final SoundEvent f_12608_ = register("entity.zombie.hurt");
    /** ZOMBIE_STEP */
    public static final SoundEvent f_12614_ = register("entity.zombie.step");
    /** WOODEN_TRAPDOOR_OPEN */
    public static final SoundEvent f_12629_ = register("block.wooden_trapdoor.open");
    /** WOOD_BREAK */
    public static final SoundEvent f_12630_ = register("block.wood.break");
    /** CANDLE_FALL */
    public static final SoundEvent f_144099_ = register("block.candle.fall");
    /** COPPER_BREAK */
    public static final SoundEvent f_144117_ = register("block.copper.break");
    /** SKELETON_CONVERTED_TO_STRAY */
    public static final SoundEvent f_144211_ = register("entity.skeleton.converted_to_stray");
    /** AMETHYST_BLOCK_CHIME */
    public static final SoundEvent f_144243_ = register("block.amethyst_block.chime");
    /** MUD_HIT */
    public static final SoundEvent f_215710_ = register("block.mud.hit");
    /** BRUSH_GENERIC */
    public static final SoundEvent f_276624_ = register("item.brush.brushing.generic");
    /** NOTE_BLOCK_BASEDRUM */
    public static final Holder.Reference<SoundEvent> f_12208_ = registerForHolder("block.note_block.basedrum");
    /** NOTE_BLOCK_BASS */
    public static final Holder.Reference<SoundEvent> f_12209_ = registerForHolder("block.note_block.bass");
    /** NOTE_BLOCK_BELL */
    public static final Holder.Reference<SoundEvent> f_12210_ = registerForHolder("block.note_block.bell");
    /** NOTE_BLOCK_CHIME */
    public static final Holder.Reference<SoundEvent> f_12211_ = registerForHolder("block.note_block.chime");
    /** NOTE_BLOCK_FLUTE */
    public static final Holder.Reference<SoundEvent> f_12212_ = registerForHolder("block.note_block.flute");
    /** NOTE_BLOCK_GUITAR */
    public static final Holder.Reference<SoundEvent> f_12213_ = registerForHolder("block.note_block.guitar");
    /** NOTE_BLOCK_HARP */
    public static final Holder.Reference<SoundEvent> f_12214_ = registerForHolder("block.note_block.harp");
    /** NOTE_BLOCK_HAT */
    public static final Holder.Reference<SoundEvent> f_12215_ = registerForHolder("block.note_block.hat");
    /** NOTE_BLOCK_PLING */
    public static final Holder.Reference<SoundEvent> f_12216_ = registerForHolder("block.note_block.pling");
    /** NOTE_BLOCK_SNARE */
    public static final Holder.Reference<SoundEvent> f_12217_ = registerForHolder("block.note_block.snare");
    /** NOTE_BLOCK_XYLOPHONE */
    public static final Holder.Reference<SoundEvent> f_12218_ = registerForHolder("block.note_block.xylophone");
    /** NOTE_BLOCK_IRON_XYLOPHONE */
    public static final Holder.Reference<SoundEvent> f_12167_ = registerForHolder("block.note_block.iron_xylophone");
    /** NOTE_BLOCK_COW_BELL */
    public static final Holder.Reference<SoundEvent> f_12168_ = registerForHolder("block.note_block.cow_bell");
    /** NOTE_BLOCK_DIDGERIDOO */
    public static final Holder.Reference<SoundEvent> f_12169_ = registerForHolder("block.note_block.didgeridoo");
    /** NOTE_BLOCK_BIT */
    public static final Holder.Reference<SoundEvent> f_12170_ = registerForHolder("block.note_block.bit");
    /** NOTE_BLOCK_BANJO */
    public static final Holder.Reference<SoundEvent> f_12171_ = registerForHolder("block.note_block.banjo");
    public static final SoundEvent ITEM_BREAK = register("entity.item.break");
    /**
     * PLAYER_BURP is only a second name for the same object as f_12321_, so the burp sound is
     * registered once and the two fields compare equal with ==; the game's class has a single
     * field for this event.
     */
    public static final SoundEvent PLAYER_BURP = f_12321_;
    public static final SoundEvent PLAYER_DEATH = register("entity.player.death");
    public static final SoundEvent SLIME_DEATH = register("entity.slime.death");
    public static final SoundEvent SLIME_SQUISH = register("entity.slime.squish");
    public static final SoundEvent TOTEM_USE = register("item.totem.use");
    public static final SoundEvent TRIDENT_HIT = register("item.trident.hit");

    private static SoundEvent register(String id) {
        return BuiltInRegistries.SOUND_EVENT.register(ResourceLocation.parse(id), SoundEvent.m_262824_(ResourceLocation.parse(id)));
    }

    private static Holder.Reference<SoundEvent> registerForHolder(String id) {
        register(id);
        return BuiltInRegistries.SOUND_EVENT.getHolderOrThrow(ResourceKey.m_135785_(Registries.SOUND_EVENT, ResourceLocation.parse(id)));
    }
}
