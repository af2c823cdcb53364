/*
 * Assigns the mod's blocks to vanilla block tags when data generation runs. m_6577_ fills the
 * tags: each m_206424_ call opens a builder for one tag, and m_255179_ or m_255245_ adds blocks to
 * it. A block can sit in several tags; NETHER_CINNABAR_ORE, for example, goes into both f_144282_
 * and f_144285_. Blocks are read through ModBlocks registry objects with get(), so the registry
 * must be filled before this runs.
 */
package net.raltetro.idiotsgardenmod.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.raltetro.idiotsgardenmod.block.ModBlocks;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagGenerator extends BlockTagsProvider {
    /**
     * The lookup future supplies registry access to the base provider; existingFileHelper may be
     * null, as its annotation allows.
     */
    public ModBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "idiotsgardenmod", existingFileHelper);
    }

    /**
     * pProvider goes unused here, since every block comes straight from ModBlocks.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // The widest list: the ores and storage blocks, the communism block and brick family
        // including slabs and stairs, both machines and ASPHALT.
        m_206424_(BlockTags.f_144282_)
                .m_255179_(
                        ModBlocks.NETHER_CINNABAR_ORE.get(),
                        ModBlocks.NETHER_CARAMEL_ORE.get(),
                        ModBlocks.TITANITE_ORE.get(),
                        ModBlocks.DEEPSLATE_TITANITE_ORE.get(),
                        ModBlocks.DEEPSLATE_LIMONITE_ORE.get(),
                        ModBlocks.SPHALERITE_ORE.get(),
                        ModBlocks.KRW_10000_BILL_ORE.get(),
                        ModBlocks.DEEPSLATE_KRW_50000_BILL_ORE.get(),
                        ModBlocks.DEEPSLATE_RUBIKS_CUBE_ORE.get(),
                        ModBlocks.CINNABAR_BLOCK.get(),
                        ModBlocks.QUICKSILVER_BLOCK.get(),
                        ModBlocks.END_ABYSSITE_ORE.get(),
                        ModBlocks.RED_DIAMOND_ORE.get(),
                        ModBlocks.DEEPSLATE_RED_DIAMOND_ORE.get(),
                        ModBlocks.BLOCK_OF_RED_DIAMOND.get(),

                        ModBlocks.COMMUNISM_BLOCK.get(),
                        ModBlocks.COMMUNISM_SLAB.get(),
                        ModBlocks.COMMUNISM_STAIRS.get(),
                        ModBlocks.COMMUNISM_BRICKS.get(),
                        ModBlocks.COMMUNISM_BRICK_SLAB.get(),
                        ModBlocks.COMMUNISM_BRICK_STAIRS.get(),
                        ModBlocks.INVERTED_COMMUNISM_BLOCK.get(),
                        ModBlocks.GOLDEN_COMMUNISM_BLOCK.get(),
                        ModBlocks.PERFECT_COMMUNISM_BLOCK.get(),

                        ModBlocks.COUNTERFEIT_MONEY_FACTORY.get(),
                        ModBlocks.FILTERING_MACHINE.get(),

                        ModBlocks.ASPHALT.get());

        // m_255245_ adds the single block SNOT_BLOCK to this tag.
        m_206424_(BlockTags.f_144283_)
                .m_255245_(ModBlocks.SNOT_BLOCK.get());

        // This tag and the next two share no block, so every block listed in them belongs to
        // exactly one of the three.
        m_206424_(BlockTags.f_144285_)
                .m_255179_(
                        ModBlocks.GOLDEN_COMMUNISM_BLOCK.get(),

                        ModBlocks.NETHER_CINNABAR_ORE.get(),
                        ModBlocks.NETHER_CARAMEL_ORE.get(),
                        ModBlocks.TITANITE_ORE.get(),
                        ModBlocks.DEEPSLATE_TITANITE_ORE.get(),
                        ModBlocks.CINNABAR_BLOCK.get(),
                        ModBlocks.QUICKSILVER_BLOCK.get());

        m_206424_(BlockTags.f_144286_)
                .m_255179_(
                        ModBlocks.DEEPSLATE_LIMONITE_ORE.get(),
                        ModBlocks.COUNTERFEIT_MONEY_FACTORY.get(),
                        ModBlocks.FILTERING_MACHINE.get());

        m_206424_(BlockTags.f_144284_)
                .m_255179_(
                        ModBlocks.END_ABYSSITE_ORE.get(),

                        ModBlocks.SPHALERITE_ORE.get(),
                        ModBlocks.KRW_10000_BILL_ORE.get(),
                        ModBlocks.DEEPSLATE_KRW_50000_BILL_ORE.get(),
                        ModBlocks.DEEPSLATE_RUBIKS_CUBE_ORE.get());
    }
}
