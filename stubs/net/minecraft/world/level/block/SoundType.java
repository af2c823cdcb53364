// Stand-in for Minecraft 1.20.1 (not the real game): a block's sound group (sounds are not played here).
package net.minecraft.world.level.block;

public class SoundType {
    /** WOOD */
    public static final SoundType f_56736_ = new SoundType("wood", 1.0F, 1.0F);
    /** GRASS */
    public static final SoundType f_56740_ = new SoundType("grass", 1.0F, 1.0F);
    /** STONE */
    public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
    /** METAL */
    public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);
    /** GLASS */
    public static final SoundType f_56744_ = new SoundType("glass", 1.0F, 1.0F);
    /** SLIME_BLOCK */
    public static final SoundType f_56750_ = new SoundType("slime_block", 1.0F, 1.0F);
    /** BASALT */
    public static final SoundType f_56718_ = new SoundType("basalt", 1.0F, 1.0F);
    /** ANCIENT_DEBRIS */
    public static final SoundType f_56726_ = new SoundType("ancient_debris", 1.0F, 1.0F);
    /** AMETHYST */
    public static final SoundType f_154654_ = new SoundType("amethyst", 1.0F, 1.0F);
    /** POINTED_DRIPSTONE */
    public static final SoundType f_154662_ = new SoundType("pointed_dripstone", 1.0F, 1.0F);
    /** MOSS */
    public static final SoundType f_154669_ = new SoundType("moss", 1.0F, 1.0F);
    /** DEEPSLATE */
    public static final SoundType f_154677_ = new SoundType("deepslate", 1.0F, 1.0F);
    /** PACKED_MUD */
    public static final SoundType f_222471_ = new SoundType("packed_mud", 1.0F, 1.0F);
    /** NETHER_WOOD */
    public static final SoundType f_244244_ = new SoundType("nether_wood", 1.0F, 1.0F);
    /** CHERRY_WOOD */
    public static final SoundType f_271497_ = new SoundType("cherry_wood", 1.0F, 1.0F);

    /**
     * Minecraft keeps five sound events here (break, step, place, hit, fall) instead of a name.
     */
    private final String name;
    private final float volume;
    private final float pitch;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    @Override
    public String toString() {
        // Minecraft's SoundType has no name and does not override toString.
        return "SoundType[" + name + "]";
    }
}
