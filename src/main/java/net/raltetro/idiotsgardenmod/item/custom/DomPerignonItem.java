/*
 * A LemonadeItem variant whose m_5812_ returns true for every stack; all other behaviour comes
 * from LemonadeItem.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class DomPerignonItem extends LemonadeItem {
    public DomPerignonItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) { return true; }
}
