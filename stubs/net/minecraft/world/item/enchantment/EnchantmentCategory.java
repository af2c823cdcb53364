// Stand-in for Minecraft 1.20.1 (not the real game): which items an enchantment can go on.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public enum EnchantmentCategory {
    BREAKABLE {
        @Override
        public boolean canEnchant(Item item) {
            return item.canBeDepleted();
        }
    },
    DIGGER {
        @Override
        public boolean canEnchant(Item item) {
            return item instanceof DiggerItem;
        }
    },
    TRIDENT {
        @Override
        public boolean canEnchant(Item item) {
            // Tests one item by identity; Minecraft accepts any TridentItem, subclasses included.
            return item == Items.f_42713_;
        }
    };

    public abstract boolean canEnchant(Item item);
}
