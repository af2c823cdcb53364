/*
 * Generates the blockstate, block model and item model files for the mod's blocks when data
 * generation runs. The Forge provider calls registerStatesAndModels, which sends each block to a
 * helper suited to its shape. Plain cubes go through blockWithItem, and stairs and slabs reuse
 * their base block's texture. The pane gets cutout rendering, the two machines get a cube model
 * with separate top, bottom and side textures, and the poppy gets one cross model per block state.
 * Every generated file and texture reference uses the "idiotsgardenmod" namespace.
 */
package net.raltetro.idiotsgardenmod.datagen;

import java.util.function.Function;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.block.custom.OpiumPoppyBlock;

/* 블록 상태와 블록/아이템 모델을 생성하는 데이터 생성기 */
public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // The namespace passed here decides where generated files go, and exFileHelper lets the
        // provider check that referenced parents and textures exist.
        super(output, "idiotsgardenmod", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.COMMUNISM_BLOCK);
        // blockTexture resolves to block/<registry path> of the base block, so the stairs share
        // the cube's texture.
        stairsBlock(((StairBlock) ModBlocks.COMMUNISM_STAIRS.get()), blockTexture(ModBlocks.COMMUNISM_BLOCK.get()));
        // The first location is the double-slab model; block/communism_block is also the name of
        // the cube_all model blockWithItem wrote just above, so a full slab shows that cube.
        slabBlock(((SlabBlock) ModBlocks.COMMUNISM_SLAB.get()), blockTexture(ModBlocks.COMMUNISM_BLOCK.get()), blockTexture(ModBlocks.COMMUNISM_BLOCK.get()));

        blockWithItem(ModBlocks.COMMUNISM_BRICKS);
        stairsBlock(((StairBlock) ModBlocks.COMMUNISM_BRICK_STAIRS.get()), blockTexture(ModBlocks.COMMUNISM_BRICKS.get()));
        slabBlock(((SlabBlock) ModBlocks.COMMUNISM_BRICK_SLAB.get()), blockTexture(ModBlocks.COMMUNISM_BRICKS.get()), blockTexture(ModBlocks.COMMUNISM_BRICKS.get()));

        blockWithItem(ModBlocks.INVERTED_COMMUNISM_BLOCK);
        blockWithItem(ModBlocks.GOLDEN_COMMUNISM_BLOCK);
        blockWithItem(ModBlocks.DIAMOND_COMMUNISM_BLOCK);
        blockWithItem(ModBlocks.PERFECT_COMMUNISM_BLOCK);

        // The pane faces use the full glass block texture, and the narrow edge uses its own top
        // texture; the "cutout" render type lets transparent pixels show through.
        paneBlockWithRenderType(((IronBarsBlock) ModBlocks.COMMUNISM_GLASS_PANE.get()), blockTexture(ModBlocks.COMMUNISM_GLASS.get()),
                ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/communism_glass_pane_top"), "cutout");

        blockWithItem(ModBlocks.RAW_OPIUM_BLOCK);
        blockWithItem(ModBlocks.CRYSTAL_BLOCK);
        blockWithItem(ModBlocks.DANMUJI_BLOCK);

        blockWithItem(ModBlocks.SNOT_BLOCK);
        blockWithItem(ModBlocks.SOFT_TOFU_BLOCK);

        blockWithItem(ModBlocks.REFRIGERATOR);

        // The one-argument form derives the side texture as <registry path>_side.
        blockWithBottomTopItem(ModBlocks.COUNTERFEIT_MONEY_FACTORY);
        // Here the side texture is "filtering_machine" itself, with no _side suffix, while the top
        // and bottom still take the _top and _bottom suffixes.
        blockWithBottomTopItem(ModBlocks.FILTERING_MACHINE, "filtering_machine");

        blockWithItem(ModBlocks.NETHER_CINNABAR_ORE);
        blockWithItem(ModBlocks.NETHER_CARAMEL_ORE);
        blockWithItem(ModBlocks.TITANITE_ORE);
        blockWithItem(ModBlocks.DEEPSLATE_TITANITE_ORE);
        blockWithItem(ModBlocks.DEEPSLATE_LIMONITE_ORE);

        blockWithItem(ModBlocks.SPHALERITE_ORE);
        blockWithItem(ModBlocks.KRW_10000_BILL_ORE);
        blockWithItem(ModBlocks.DEEPSLATE_KRW_50000_BILL_ORE);
        blockWithItem(ModBlocks.DEEPSLATE_RUBIKS_CUBE_ORE);

        blockWithItem(ModBlocks.CINNABAR_BLOCK);
        blockWithItem(ModBlocks.QUICKSILVER_BLOCK);
        blockWithItem(ModBlocks.END_ABYSSITE_ORE);

        blockWithItem(ModBlocks.RED_DIAMOND_ORE);
        blockWithItem(ModBlocks.DEEPSLATE_RED_DIAMOND_ORE);
        blockWithItem(ModBlocks.BLOCK_OF_RED_DIAMOND);

        // The model and texture prefixes are identical, so each state's model name equals its
        // texture file name.
        makeOpiumPoppy(((OpiumPoppyBlock) ModBlocks.OPIUM_POPPY.get()), "opium_poppy_", "opium_poppy_");

        simpleBlock(ModBlocks.POSION_FIRE_CORAL.get(), models().cross("posion_fire_coral", ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/posion_fire_coral")).renderType("cutout"));

        // The vanilla flower_pot_cross parent gets its "plant" texture set to the flowering poppy
        // texture; a location with no namespace defaults to minecraft.
        simpleBlockWithItem(ModBlocks.POTTED_OPIUM_POPPY.get(), models().singleTexture("potted_catmint",
                        ResourceLocation.parse("flower_pot_cross"), "plant", ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/opium_poppy_flowering")).renderType("cutout"));

        // makeOpiumPoppy writes only block states and models, so the poppy's item model is written
        // here as a flat generated item showing the flowering texture.
        itemModels().withExistingParent("opium_poppy",
                        "minecraft:item/generated")
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/opium_poppy_flowering"));
    }

    /* 아편 양귀비 모델 */
    public void makeOpiumPoppy(OpiumPoppyBlock block, String modelName, String textureName) {
        Function<BlockState, ConfiguredModel[]> function = state -> opiumPoppyStates(state, block, modelName, textureName);
        // forAllStates calls the function for every combination of the block's property values, so
        // each combination must map to a model.
        getVariantBuilder(block).forAllStates(function);
    }

    /**
     * Returns a one-element array, so each state maps to exactly one unweighted model with no
     * rotation.
     */
    private ConfiguredModel[] opiumPoppyStates(BlockState state, OpiumPoppyBlock block, String modelName, String textureName) {
        ConfiguredModel[] models = new ConfiguredModel[1];

        // The suffix is the text m_7912_ gives for the m_61143_ result of the poppy's state
        // property; a value text of "x" yields model opium_poppy_x using texture
        // block/opium_poppy_x.
        models[0] = new ConfiguredModel(models().cross(modelName + state.m_61143_(
                        block.getOpiumPoppyStateProperty()).m_7912_(), ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/" + textureName + state.m_61143_(
                        block.getOpiumPoppyStateProperty()).m_7912_())).renderType("cutout"));

        return models;
    }

    /* "RegistryObject<Block> blockRegistryObject"로 들어왔을 때 해당 블록을 바로 등록하려면 아래의 예를 따라가면 된다. */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        // cubeAll names the model after the block's registry path and puts block/<path> on all six
        // faces; simpleBlockWithItem also writes an item model inheriting that block model.
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }

    // 특정 BLOCK(RegistryObject 타입)을 등록하는 함수
    private void blockWithBottomTopItem(RegistryObject<Block> blockRegistryObject) {
        // 1. 등록된 블록 자체에서 'registryName'을 자동으로 가져오기
        String name = blockRegistryObject.getId().m_135815_(); // ex. counterfeit_money_factory

        // All three texture files must exist under textures/block, for example
        // counterfeit_money_factory_side, _bottom and _top; the side texture also serves as the
        // particle texture.
        ResourceLocation side = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/" + name + "_side");
        ResourceLocation bottom = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/" + name + "_bottom");
        ResourceLocation top = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/" + name + "_top");

        // 3. models()가 생성되고, 그 뒤에 첫 번째 체인 함수(.texture(...))가 사용됩니다.

        simpleBlockWithItem(blockRegistryObject.get(),
                models().withExistingParent(name, mcLoc("block/cube"))
                        .texture("down", bottom)
                        .texture("up", top)
                        .texture("north", side)
                        .texture("south", side)
                        .texture("east", side)
                        .texture("west", side)
                        .texture("particle", side)
        );
    }

    /**
     * Overload for blocks whose side texture does not follow the <name>_side pattern; the caller
     * passes the side texture's file name.
     */
    private void blockWithBottomTopItem(RegistryObject<Block> blockRegistryObject, String sideTextureName) {
        // 1. 등록된 블록 자체에서 'registryName'을 자동으로 가져오기
        String name = blockRegistryObject.getId().m_135815_(); // ex. filtering_machine

        ResourceLocation side = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/" + sideTextureName);
        ResourceLocation bottom = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/" + name + "_bottom");
        ResourceLocation top = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "block/" + name + "_top");

        // 3. models()가 생성되고, 그 뒤에 첫 번째 체인 함수(.texture(...))가 사용됩니다.

        simpleBlockWithItem(blockRegistryObject.get(),
                models().withExistingParent(name, mcLoc("block/cube")) // block/cube를 부모로 하는 name 모델 생성
                        .texture("down", bottom)
                        .texture("up", top)
                        .texture("north", side)
                        .texture("south", side)
                        .texture("east", side)
                        .texture("west", side)
                        .texture("particle", side)
        );
    }
}
