// Stand-in for Minecraft 1.20.1 (not the real game): the shared block state properties.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

/**
 * Only nine of the game's shared properties are defined here, so code that refers to any other one
 * finds none in this stub.
 */
public class BlockStateProperties {
    /** LIT */
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
    /** OPEN */
    public static final BooleanProperty f_61446_ = BooleanProperty.m_61465_("open");
    /** POWERED */
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    /** WATERLOGGED */
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    /** HORIZONTAL_FACING */
    public static final DirectionProperty f_61374_ = DirectionProperty.create("facing",
            List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
    /** BED_PART */
    public static final EnumProperty<BedPart> f_61391_ = EnumProperty.m_61587_("part", BedPart.class);
    /** DOUBLE_BLOCK_HALF */
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
    /** SLAB_TYPE */
    public static final EnumProperty<SlabType> f_61397_ = EnumProperty.m_61587_("type", SlabType.class);
    /** AGE_4 */
    public static final IntegerProperty f_222999_ = IntegerProperty.create("age", 0, 4);
}
