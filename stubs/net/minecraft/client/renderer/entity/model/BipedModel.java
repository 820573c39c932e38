// Stand-in for Minecraft's humanoid model; nothing is drawn.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> {
}
