// Stand-in for Minecraft 1.20.1 (not the real game): a food item that always glints.
package net.minecraft.world.item;

public class EnchantedGoldenAppleItem extends Item {
    public EnchantedGoldenAppleItem(Item.Properties properties) {
        super(properties);
    }

    /** isFoil */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
