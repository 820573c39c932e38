// Stand-in for Minecraft's player model; once its angles are set up, Obfuscate's setup-angles event is posted for a player.
package net.minecraft.client.renderer.entity.model;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.common.MinecraftForge;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    /**
     * Ignores smallArms; Minecraft uses it for slim arms.
     */
    public PlayerModel(float modelSize, boolean smallArms) {
        super(modelSize, 0.0F, 64, 64);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        if (entity instanceof PlayerEntity) {
            MinecraftForge.EVENT_BUS.post(new PlayerModelEvent.SetupAngles.Post((PlayerEntity) entity, this, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        }
    }
}
