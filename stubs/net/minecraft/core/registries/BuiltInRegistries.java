// Stand-in for Minecraft 1.20.1 (not the real game): the game's code-defined registries, in the order their RegisterEvents are posted.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.minecraft.world.level.material.Fluid;

public class BuiltInRegistries {
    private static final List<MappedRegistry<?>> ALL = new ArrayList<>();

    /**
     * Block and item registries are plain here; in the game they are defaulted registries whose
     * get falls back to air, which in this stub only Forge's getValue does.
     */
    public static final MappedRegistry<Block> BLOCK = create(Registries.f_256747_);
    public static final MappedRegistry<Fluid> FLUID = create(Registries.FLUID);
    public static final MappedRegistry<Item> ITEM = create(Registries.ITEM);
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT);
    public static final MappedRegistry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
    public static final MappedRegistry<Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE);
    public static final MappedRegistry<Enchantment> ENCHANTMENT = create(Registries.ENCHANTMENT);
    /**
     * The game's entity type registry is defaulted to pig; here get gives null for an unknown id.
     */
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = create(Registries.f_256939_);
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE);
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE);
    public static final MappedRegistry<MenuType<?>> MENU = create(Registries.MENU);
    public static final MappedRegistry<RecipeType<?>> RECIPE_TYPE = create(Registries.RECIPE_TYPE);
    public static final MappedRegistry<RecipeSerializer<?>> RECIPE_SERIALIZER = create(Registries.RECIPE_SERIALIZER);
    public static final MappedRegistry<Feature<?>> FEATURE = create(Registries.FEATURE);
    public static final MappedRegistry<Codec<? extends ChunkGenerator>> CHUNK_GENERATOR = create(Registries.f_256783_);
    public static final MappedRegistry<StructureType<?>> STRUCTURE_TYPE = create(Registries.f_256938_);
    public static final MappedRegistry<StructurePieceType> STRUCTURE_PIECE = create(Registries.f_256786_);
    public static final MappedRegistry<StructurePlacementType<?>> STRUCTURE_PLACEMENT = create(Registries.f_256888_);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.f_279569_);

    private static <T> MappedRegistry<T> create(ResourceKey<Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        ALL.add(registry);
        return registry;
    }

    public static List<MappedRegistry<?>> all() {
        return Collections.unmodifiableList(ALL);
    }
}
