/*
 * Helmet armor item whose client extension replaces the humanoid armor model with one model built
 * from the default humanoid mesh on a 64x64 layer. That model has m_8009_(false) applied, and the
 * same instance is handed out for every entity and slot.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class MysticEyeOfDeathPerceptionItem extends ArmorItem {
    public MysticEyeOfDeathPerceptionItem(ArmorMaterial material, Properties properties) {
        super(material, ArmorItem.Type.HELMET, properties);
    }

    @Override
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The model is created once per extension instance when the extension is built, not on
        // each render call.
        consumer.accept(new IClientItemExtensions() {
            private final HumanoidModel<LivingEntity> emptyArmorModel = createEmptyArmorModel();

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Ignores the entity, stack, slot and original model, and always returns the same
                // prepared instance.
                return this.emptyArmorModel;
            }
        });
    }

    private static HumanoidModel<LivingEntity> createEmptyArmorModel() {
        HumanoidModel<LivingEntity> model = new HumanoidModel<>(
                LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_()
        );
        model.m_8009_(false);
        return model;
    }
}
