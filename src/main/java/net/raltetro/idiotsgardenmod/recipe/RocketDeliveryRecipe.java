/*
 * Implements a crafting recipe that turns exactly one coupang box block item plus exactly one
 * Items.f_42688_ stack, with nothing else in the grid, into a ROCKET_DELIVERY item. The three
 * private scans each walk every slot of the crafting container, and matches combines them.
 * assemble reuses the box scan to find the stack whose block entity tag it reads. Any stored
 * "Items" list in that tag is loaded into CoupangBoxBlockEntity.CONTAINER_SIZE slots and saved
 * onto the result through RocketDeliveryItem.
 */
package net.raltetro.idiotsgardenmod.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.block.entity.CoupangBoxBlockEntity;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.RocketDeliveryItem;

public class RocketDeliveryRecipe extends CustomRecipe {

    public RocketDeliveryRecipe(ResourceLocation id, CraftingBookCategory category){
        super(id, category);
    }

    public boolean matches(CraftingContainer container, Level level){
        // The slot count rules out extra items: a box, a rocket and one more stack give 3 and
        // fail, while two boxes make findCoupangBox return -1.
        return findCoupangBox(container) != -1 && findFireworkRocket(container) != -1 && countNonEmptySlots(container) == 2;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess){
        int coupangBoxSlot = findCoupangBox(container);
        // Returns the empty stack when there is no single box, so a call made without a successful
        // match still gets a defined result.
        if(coupangBoxSlot == -1){
            return ItemStack.f_41583_;
        }

        ItemStack result = new ItemStack(ModItems.ROCKET_DELIVERY.get());
        // A box without a block entity tag, or with a tag lacking the "Items" list, still yields a
        // plain ROCKET_DELIVERY item with nothing stored.
        CompoundTag blockEntityTag = BlockItem.m_186336_(container.m_8020_(coupangBoxSlot));
        // tag type 9 is a list tag
        if(blockEntityTag != null && blockEntityTag.m_128425_("Items", 9)){
            // Prefilled with empty stacks so slots the tag does not name stay empty rather than
            // null.
            NonNullList<ItemStack> items = NonNullList.m_122780_(CoupangBoxBlockEntity.CONTAINER_SIZE, ItemStack.f_41583_);
            ContainerHelper.m_18980_(blockEntityTag, items);
            RocketDeliveryItem.saveStoredItems(result, items);
        }

        return result;
    }

    @Override
    public boolean m_8004_(int width, int height){
        // Needs room for the two ingredients: a 1 by 1 grid gives 1 and fails, while 2 by 2 gives
        // 4.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_(){
        return ModRecipeSerializers.ROCKET_DELIVERY.get();
    }

    private static int findCoupangBox(CraftingContainer container){
        // -1 is the failure value both for no box and for a second box; with boxes in slots 0 and
        // 4, the hit at slot 4 returns -1 at once.
        int foundSlot = -1;
        for(int slot = 0; slot < container.m_6643_(); slot++){
            ItemStack stack = container.m_8020_(slot);
            if(!stack.m_150930_(ModBlocks.COUPANG_BOX.get().m_5456_())){
                continue;
            }
            if(foundSlot != -1){
                return -1;
            }
            foundSlot = slot;
        }
        return foundSlot;
    }

    private static int findFireworkRocket(CraftingContainer container){
        int foundSlot = -1;
        for(int slot = 0; slot < container.m_6643_(); slot++){
            ItemStack stack = container.m_8020_(slot);
            if(!stack.m_150930_(Items.f_42688_)){
                continue;
            }
            if(foundSlot != -1){
                return -1;
            }
            foundSlot = slot;
        }
        return foundSlot;
    }

    private static int countNonEmptySlots(CraftingContainer container){
        int count = 0;
        for(int slot = 0; slot < container.m_6643_(); slot++){
            if(!container.m_8020_(slot).m_41619_()){
                count++;
            }
        }
        return count;
    }

}
