/*
 * Lists every bee variant with a string id and a rarity tier, and derives translation keys, a text
 * colour and a weighted random draw from them. Each tier's colour is fixed in the nested rarity
 * enum and reached through getTextColor. rollRoyalJelly first picks a tier by threshold and then
 * picks a member of that tier's list through randomFrom.
 */
package net.raltetro.idiotsgardenmod.player;

import java.util.List;

import net.minecraft.network.chat.TextColor;
import net.minecraft.util.RandomSource;

public enum BeeType {
    // Basic bees
    BASIC("basic", BeeRarity.BASIC),
    
    // Rare bees
    STUBBORN("stubborn", BeeRarity.RARE),
    BOMB("bomb", BeeRarity.RARE),
    BUSY("busy", BeeRarity.RARE),
    OBSERVER("observer", BeeRarity.RARE),
    COOL("cool", BeeRarity.RARE),
    BRAVE("brave", BeeRarity.RARE),
    STYLISH("stylish", BeeRarity.RARE),
    RASCAL("rascal", BeeRarity.RARE),
    PUMPKIN("pumpkin", BeeRarity.RARE),
    
    // Epic bees
    EXPLOSIVE("explosive", BeeRarity.EPIC),
    FIRE("fire", BeeRarity.EPIC),
    HONEY("honey", BeeRarity.EPIC),
    RAGE("rage", BeeRarity.EPIC),
    TIRED("tired", BeeRarity.EPIC),
    SHOCKED("shocked", BeeRarity.EPIC),
    RILEY("riley", BeeRarity.EPIC),
    BUCKO("bucko", BeeRarity.EPIC),
    ICE("ice", BeeRarity.EPIC),
    BUBBLE("bubble", BeeRarity.EPIC),
    
    // Legendary bees
    MUSIC("music", BeeRarity.LEGENDARY),
    CARPENTER("carpenter", BeeRarity.LEGENDARY),
    NINJA("ninja", BeeRarity.LEGENDARY),
    DIAMOND("diamond", BeeRarity.LEGENDARY),
    DEMON("demon", BeeRarity.LEGENDARY),
    BABY("baby", BeeRarity.LEGENDARY),
    SHY("shy", BeeRarity.LEGENDARY),
    LION("lion", BeeRarity.LEGENDARY),
    
    // Mythic bees
    VECTOR("vector", BeeRarity.MYTHIC),
    PRECISE("precise", BeeRarity.MYTHIC),
    BALLOON("balloon", BeeRarity.MYTHIC),
    SPICY("spicy", BeeRarity.MYTHIC),
    TADPOLE("tadpole", BeeRarity.MYTHIC),
    FUZZY("fuzzy", BeeRarity.MYTHIC),
    
    // Event bees
    PUPPY("puppy", BeeRarity.EVENT),
    GUMMY("gummy", BeeRarity.EVENT),
    CAT("cat", BeeRarity.EVENT),
    PHOTON("photon", BeeRarity.EVENT),
    BEAR("bear", BeeRarity.EVENT),
    WINDY("windy", BeeRarity.EVENT),
    FESTIVE("festive", BeeRarity.EVENT),
    VICIOUS("vicious", BeeRarity.EVENT),
    DIGITAL("digital", BeeRarity.EVENT);

    /**
     * Tier lists for rollRoyalJelly, kept by hand in step with the constants' rarities. BASIC is
     * in none of them, so a roll never yields it, and a new bee only becomes rollable once it is
     * added here.
     */
    private static final List<BeeType> RARE_BEES = List.of(
            STUBBORN, BOMB, BUSY, OBSERVER, COOL, BRAVE, STYLISH, RASCAL, PUMPKIN
    );
    private static final List<BeeType> EPIC_BEES = List.of(
            EXPLOSIVE, FIRE, HONEY, RAGE, TIRED, SHOCKED, RILEY, BUCKO, ICE, BUBBLE
    );
    private static final List<BeeType> LEGENDARY_BEES = List.of(
            MUSIC, CARPENTER, NINJA, DIAMOND, DEMON, BABY, SHY, LION
    );
    private static final List<BeeType> EVENT_BEES = List.of(
            PUPPY, GUMMY, CAT, PHOTON, BEAR, WINDY, FESTIVE, VICIOUS, DIGITAL
    );
    private static final List<BeeType> MYTHIC_BEES = List.of(
            VECTOR, PRECISE, BALLOON, SPICY, TADPOLE, FUZZY
    );

    private final String id;
    private final BeeRarity rarity;

    BeeType(String id, BeeRarity rarity) {
        this.id = id;
        this.rarity = rarity;
    }

    public String getId() {
        return id;
    }

    public BeeRarity getRarity() {
        return rarity;
    }

    public TextColor getTextColor() {
        return rarity.getTextColor();
    }

    /**
     * Builds a translation key from the id; for example ICE gives bee.idiotsgardenmod.ice.name.
     */
    public String getNameKey() {
        return "bee.idiotsgardenmod." + id + ".name";
    }

    public String getDescriptionKey() {
        return "bee.idiotsgardenmod." + id + ".description";
    }

    /**
     * Scans all constants in turn; an unknown or null id matches nothing and falls back to BASIC
     * instead of throwing.
     */
    public static BeeType fromId(String id) {
        for (BeeType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return BASIC;
    }

    /**
     * Compares one float roll against cumulative thresholds, giving tier shares of 52, 29, 10, 5
     * and 4 percent for rare, epic, legendary, event and mythic. For example, a roll of 0.85 fails
     * 0.52 and 0.81 but passes 0.91, so a legendary bee is drawn with a second draw from the same
     * source.
     */
    public static BeeType rollRoyalJelly(RandomSource random) {
        float roll = random.m_188501_();

        if (roll < 0.52f) {
            return randomFrom(RARE_BEES, random);
        }
        if (roll < 0.81f) {
            return randomFrom(EPIC_BEES, random);
        }
        if (roll < 0.91f) {
            return randomFrom(LEGENDARY_BEES, random);
        }
        if (roll < 0.96f) {
            return randomFrom(EVENT_BEES, random);
        }
        return randomFrom(MYTHIC_BEES, random);
    }

    /**
     * Draws an index bounded by the list size, so the list must not be empty.
     */
    private static BeeType randomFrom(List<BeeType> bees, RandomSource random) {
        return bees.get(random.m_188503_(bees.size()));
    }

    public enum BeeRarity {
        BASIC(0x8B5A2B),
        RARE(0xD8D8D8),
        EPIC(0xFFD84D),
        LEGENDARY(0x55FFFF),
        EVENT(0x55FF55),
        MYTHIC(0xFFAAFF);

        private final TextColor textColor;

        BeeRarity(int color) {
            // The int is a packed RGB value, turned into a TextColor once per tier when the enum
            // loads.
            this.textColor = TextColor.m_131266_(color);
        }

        public TextColor getTextColor() {
            return textColor;
        }
    }
}
