// Stand-in for Obfuscate's player model events.
package com.mrcrayfish.obfuscate.client.event;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerModelEvent extends PlayerEvent {
    private final PlayerModel<?> model;
    private final float limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch;

    protected PlayerModelEvent(PlayerEntity player, PlayerModel<?> model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super(player);
        this.model = model;
        this.limbSwing = limbSwing;
        this.limbSwingAmount = limbSwingAmount;
        this.ageInTicks = ageInTicks;
        this.netHeadYaw = netHeadYaw;
        this.headPitch = headPitch;
    }

    public PlayerModel<?> getModelPlayer() {
        return model;
    }

    public float getLimbSwing() {
        return limbSwing;
    }

    public float getLimbSwingAmount() {
        return limbSwingAmount;
    }

    public static class SetupAngles extends PlayerModelEvent {
        protected SetupAngles(PlayerEntity player, PlayerModel<?> model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            super(player, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }

        /** After the model's own angles are set. */
        public static class Post extends SetupAngles {
            public Post(PlayerEntity player, PlayerModel<?> model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                super(player, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            }
        }
    }
}
