/*
 * Declares deferred registers for the mod's structure types, structure piece types and structure
 * placement types under the idiotsgardenmod namespace, with one highway entry in each. None of the
 * entries is registered until register attaches all three registers to an event bus.
 */
package net.raltetro.idiotsgardenmod.worldgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.worldgen.structure.custom.HighwayPieces;
import net.raltetro.idiotsgardenmod.worldgen.structure.custom.HighwayStructure;
import net.raltetro.idiotsgardenmod.worldgen.structure.custom.HighwayStructurePlacement;

public class ModStructureTypes {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.f_256938_, "idiotsgardenmod");
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECE_TYPES = DeferredRegister.create(Registries.f_256786_, "idiotsgardenmod");
    public static final DeferredRegister<StructurePlacementType<?>> STRUCTURE_PLACEMENT_TYPES = DeferredRegister.create(Registries.f_256888_, "idiotsgardenmod");

    /**
     * Both the structure type and the placement type are lambdas that return the matching codec,
     * which is used to encode and decode them.
     */
    public static final RegistryObject<StructureType<HighwayStructure>> HIGHWAY = STRUCTURE_TYPES.register("highway", () -> () -> HighwayStructure.CODEC);
    /**
     * Rebuilds a saved highway piece from its NBT tag, passing along a value taken from the
     * deserialization context.
     */
    public static final RegistryObject<StructurePieceType> HIGHWAY_PIECE = STRUCTURE_PIECE_TYPES.register("highway_piece", () ->
            (context, tag) -> new HighwayPieces.HighwayPiece(context.f_226956_(), tag));
    public static final RegistryObject<StructurePlacementType<HighwayStructurePlacement>> HIGHWAY_PLACEMENT = STRUCTURE_PLACEMENT_TYPES.register("highway", () -> () -> HighwayStructurePlacement.CODEC);

    /**
     * All three registers must be attached; if one is skipped, its RegistryObject never resolves.
     */
    public static void register(IEventBus eventBus) {
        STRUCTURE_TYPES.register(eventBus);
        STRUCTURE_PIECE_TYPES.register(eventBus);
        STRUCTURE_PLACEMENT_TYPES.register(eventBus);
    }
}
