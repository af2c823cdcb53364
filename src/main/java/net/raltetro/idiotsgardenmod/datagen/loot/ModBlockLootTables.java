/*
 * Generates block loot tables for data generation. The main method registers a table for each
 * listed block. Plain blocks take a one-argument m_245724_ call, most ores get a table built by a
 * lambda, and the two bill ores pass block and item to m_246125_. Ores that share one recipe go
 * through createCopperLikeOreDrops, and getKnownBlocks supplies every block in the
 * ModBlocks.BLOCKS register.
 */
package net.raltetro.idiotsgardenmod.datagen.loot;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class ModBlockLootTables extends BlockLootSubProvider {
    public ModBlockLootTables() {
        // Passes an empty set as the first argument, along with the value taken from
        // FeatureFlags.f_244280_.
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        this.m_245724_(ModBlocks.BLUE_ROSE_BUSH.get());
        this.m_245724_(ModBlocks.OPIUM_POPPY.get());
        this.m_245724_(ModBlocks.POSION_FIRE_CORAL.get());
        this.m_245724_(ModBlocks.RAW_OPIUM_BLOCK.get());
        this.m_245724_(ModBlocks.COMMUNISM_BLOCK.get());
        this.m_245724_(ModBlocks.CRYSTAL_BLOCK.get());
        this.m_245724_(ModBlocks.POINTED_CRYSTAL_BLOCK.get());
        this.m_245724_(ModBlocks.SNOT_BLOCK.get());
        this.m_246481_(ModBlocks.NETHER_CINNABAR_ORE.get(), block -> this.createCopperLikeOreDrops(ModBlocks.NETHER_CINNABAR_ORE.get(), ModItems.CINNABAR.get()));
        // Caramel and sphalerite use the same m_247502_ and m_246108_ nesting as
        // createCopperLikeOreDrops, but their item has no count or bonus function attached.
        this.m_246481_(ModBlocks.NETHER_CARAMEL_ORE.get(), block -> this.m_247502_(ModBlocks.NETHER_CARAMEL_ORE.get(), this.m_246108_(ModBlocks.NETHER_CARAMEL_ORE.get(), LootItem.m_79579_(ModItems.CARAMEL.get()))));
        this.m_246481_(ModBlocks.TITANITE_ORE.get(), block -> this.createCopperLikeOreDrops(ModBlocks.TITANITE_ORE.get(), ModItems.TITANITE.get()));
        this.m_246481_(ModBlocks.DEEPSLATE_TITANITE_ORE.get(), block -> this.createCopperLikeOreDrops(ModBlocks.DEEPSLATE_TITANITE_ORE.get(), ModItems.TITANITE.get()));
        this.m_246481_(ModBlocks.DEEPSLATE_LIMONITE_ORE.get(), block -> this.createCopperLikeOreDrops(ModBlocks.DEEPSLATE_LIMONITE_ORE.get(), ModItems.LIMONITE.get()));
        this.m_246481_(ModBlocks.SPHALERITE_ORE.get(), block -> this.m_247502_(ModBlocks.SPHALERITE_ORE.get(), this.m_246108_(ModBlocks.SPHALERITE_ORE.get(), LootItem.m_79579_(ModItems.SPHALERITE.get()))));

        // The bill ores hand block and item straight to m_246125_ rather than building the table
        // in a lambda.
        this.m_246125_(ModBlocks.KRW_10000_BILL_ORE.get(), ModItems.KRW_10000_BILL.get());
        this.m_246125_(ModBlocks.DEEPSLATE_KRW_50000_BILL_ORE.get(), ModItems.KRW_50000_BILL.get());

        this.m_245724_(ModBlocks.CINNABAR_BLOCK.get());
        this.m_245724_(ModBlocks.QUICKSILVER_BLOCK.get());
        this.m_245724_(ModBlocks.COUNTERFEIT_MONEY_FACTORY.get());
        this.m_245724_(ModBlocks.FILTERING_MACHINE.get());

        this.m_246481_(ModBlocks.END_ABYSSITE_ORE.get(), block -> this.createCopperLikeOreDrops(ModBlocks.END_ABYSSITE_ORE.get(), ModItems.ABYSSITE.get()));
    }

    /**
     * The UniformGenerator runs from 1.0 to 1.0, so the base drop is exactly one item.
     * ApplyBonusCount with Enchantments.f_44987_ may then raise that count before the entry is
     * wrapped for the block.
     */
    protected LootTable.Builder createCopperLikeOreDrops(Block pBlock, Item item) {
        return this.m_247502_(pBlock, this.m_246108_(pBlock, LootItem.m_79579_(item).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 1.0F))).m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    protected Iterable<Block> getKnownBlocks() {
        // Each RegistryObject is resolved with get, so the register must already hold its blocks
        // when this runs.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
