/*
 * Contract for armor models that take the living entity wearing them.
 */
package lotr.client.render.entity.model.armor;

import net.minecraft.entity.LivingEntity;

public interface WearerDependentArmorModel {
    public void acceptWearingEntity(LivingEntity entity);
}
