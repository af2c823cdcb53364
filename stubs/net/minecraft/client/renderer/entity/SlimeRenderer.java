// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.monster.Slime;

public class SlimeRenderer extends MobRenderer<Slime, EntityModel<Slime>> {
}
