/*
 * Client render hooks that pose the player model and held item from synced player data. Four
 * SetupAngles.Post listeners rewrite limb angles after the vanilla pose: a two-handed longsword
 * grip with swing and block variants, a prone crawl while UNCONSCIOUS, a parry stance while
 * dual-wielding, and a lunge pose. Two RenderItemEvent.Held listeners rotate and shift the held
 * item's matrix stack. Every listener except deathDoorAnimation returns when UNCONSCIOUS is
 * Boolean.TRUE, so none of them overwrites the crawl pose. HIGH-priority listeners run before the
 * NORMAL ones.
 */
package lotr.client.event;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;
import com.mrcrayfish.obfuscate.client.event.RenderItemEvent;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.common.item.LongswordItem;
import lotr.common.network.CPacketTryDoBash;
import lotr.common.skill.dual.ParryAbility;
import lotr.common.skill.longsword.LungePerk;
import lotr.common.skill.longsword.WhirlwindAbility;
import lotr.common.util.LOTRUtil;
import lotr.common.util.anatomy.UnconsciousManager;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotr")
public class PlayerAnimationsEventHandler {

    /* Longsword Animations */

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void renderTwoHandedGripForLongswords(PlayerModelEvent.SetupAngles.Post event) {
        // BASH, LUNGE_TICKS and WHIRLWIND_TICKS are cast to int, so each synced key must hold a
        // non-null Integer. A positive BASH leaves the pose from earlier steps untouched.
        if (event.getPlayer() != null && ((int) SyncedPlayerData.instance().get((PlayerEntity) event.getEntity(), CPacketTryDoBash.BASH)) <= 0) {
            if (event.getPlayer().func_184586_b(Hand.MAIN_HAND).func_77973_b() instanceof LongswordItem) {
                if (Boolean.TRUE.equals(SyncedPlayerData.instance().get(event.getPlayer(), UnconsciousManager.UNCONSCIOUS))) {
                    return;
                }
                // The grip needs an empty off hand and no active lunge or whirlwind; during a
                // lunge, renderLunge sets the arms instead. All these angles are assigned
                // outright, except the right arm's field_78808_h, which adds -40° to the value
                // already there.
                if (event.getPlayer().func_184586_b(Hand.OFF_HAND).func_190926_b() && (int) SyncedPlayerData.instance().get(event.getPlayer(), LungePerk.LUNGE_TICKS) <= 0 && (int) SyncedPlayerData.instance().get(event.getPlayer(), WhirlwindAbility.WHIRLWIND_TICKS) <= 0) {
                    // Left hand
                    event.getModelPlayer().field_178724_i.field_78795_f = (float) Math.toRadians(-45.0D);
                    event.getModelPlayer().field_178724_i.field_78796_g = (float) Math.toRadians(45.0D);
                    // Right hand
                    event.getModelPlayer().field_178723_h.field_78796_g = (float) Math.toRadians(-30.0D);
                    event.getModelPlayer().field_178723_h.field_78795_f = (float) Math.toRadians(-45.0D);
                    event.getModelPlayer().field_178723_h.field_78808_h += (float) Math.toRadians(-40.0);
                    //Attack animations
                    if (event.getModelPlayer().field_217112_c > 0.0F) {
                        // With swing progress p = field_217112_c, f becomes 1 - (1 - p)^4. For
                        // example, p = 0.5 gives 0.9375, so f1 = sin(0.9375π) ≈ 0.195. f2 scales
                        // sin(pπ) by the head's field_78795_f minus 0.9, and both offsets bend the
                        // arms away from the grip angles set above.
                        float f = 1.0F - event.getModelPlayer().field_217112_c;
                        f = f * f;
                        f = f * f;
                        f = 1.0F - f;
                        float f1 = MathHelper.func_76126_a(f * (float) Math.PI);
                        float f2 = MathHelper.func_76126_a(event.getModelPlayer().field_217112_c * (float) Math.PI) * (event.getModelPlayer().field_78116_c.field_78795_f - 0.9F) * 0.95F;
                        event.getModelPlayer().field_178723_h.field_78795_f = (float) ((double) event.getModelPlayer().field_178723_h.field_78795_f - (f1 * 1.8D + f2 * 0.75D));
                        // Subtracting f2 times a negative factor adds it, so this line and the
                        // left-arm line below add 0.5·f2 and about 0.45·f2.
                        event.getModelPlayer().field_178723_h.field_78808_h = (float) ((double) event.getModelPlayer().field_178723_h.field_78808_h + (0.75D - f1 * 0.50D - f2 * -0.50D));
                        event.getModelPlayer().field_178723_h.field_78796_g = (float) ((double) event.getModelPlayer().field_178723_h.field_78796_g + Math.toRadians(9 * f));
                        event.getModelPlayer().field_178724_i.field_78795_f = (float) ((double) event.getModelPlayer().field_178724_i.field_78795_f + (f1 * 0.45D - f2 * -0.44999998807907104D));
                        event.getModelPlayer().field_178724_i.field_78796_g = (float) ((double) event.getModelPlayer().field_178724_i.field_78796_g + Math.toRadians(15 * f));
                    }
                    //Blocking animation
                    if (event.getPlayer().func_184585_cz() && event.getPlayer().func_184600_cs() == Hand.MAIN_HAND) {
                        event.getModelPlayer().field_178724_i.field_78795_f += (float) Math.toRadians(-10.0D);
                        event.getModelPlayer().field_178724_i.field_78796_g += (float) Math.toRadians(-10.0D);
                        event.getModelPlayer().field_178723_h.field_78795_f += (float) Math.toRadians(-15);
                        event.getModelPlayer().field_178723_h.field_78808_h += (float) Math.toRadians(-15.0);
                    }
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void deathDoorAnimation(PlayerModelEvent.SetupAngles.Post event) {
        PlayerEntity player = event.getPlayer();
        // This listener has no item or bash condition; any value other than Boolean.TRUE leaves
        // the model untouched.
        if (!Boolean.TRUE.equals(SyncedPlayerData.instance().get(player, UnconsciousManager.UNCONSCIOUS))) {
            return;
        }

        PlayerModel<?> model = event.getModelPlayer();
        Vector3d motion = player.func_213322_ci();
        // Squared horizontal speed above 5.0E-7 (about 0.0007 per tick) counts as moving. Below it
        // t is 0, so every swing, rock and kick term vanishes and the pose is still.
        boolean moving = (motion.field_72450_a * motion.field_72450_a) + (motion.field_72449_c * motion.field_72449_c) > 5.0E-7;
        // t is limb swing amount × 6, clamped to [0, 1]. An amount of 0.1 gives 0.6, and anything
        // from about 0.167 up gives full strength.
        float t = moving ? MathHelper.func_76131_a(event.getLimbSwingAmount() * 6.0F, 0.0F, 1.0F) : 0.0F;
        float phase = event.getLimbSwing() * 1.5F;
        float armSwing = MathHelper.func_76126_a(phase) * t;
        // Adding π negates the sine, so armSwingOpp is always -armSwing. bodyRock is a cosine
        // twice as large, and all three are scaled by t.
        float armSwingOpp = MathHelper.func_76126_a(phase + (float) Math.PI) * t;
        float bodyRock = MathHelper.func_76134_b(phase) * t * 2.0F;

        // Every part gets the same field_78798_e of -4.0, so the model shifts as one piece. The
        // body rotations are then zeroed and field_228270_o_ cleared so no earlier pose leaks into
        // the crawl.
        float prone = -4.0F;
        model.field_78116_c.field_78798_e = prone;
        model.field_78115_e.field_78798_e = prone;
        model.field_178723_h.field_78798_e = prone;
        model.field_178724_i.field_78798_e = prone;
        model.field_178721_j.field_78798_e = prone;
        model.field_178722_k.field_78798_e = prone;

        model.field_78115_e.field_78795_f = 0.0F;
        model.field_78115_e.field_78796_g = 0.0F;
        model.field_78115_e.field_78808_h = 0.0F;
        model.field_228270_o_ = false;

        // Head angle is clamped to -25°..20°, then lowered a further 8°, giving an effective range
        // of -33°..12°.
        model.field_78116_c.field_78795_f = MathHelper.func_76131_a(model.field_78116_c.field_78795_f, (float) Math.toRadians(-25.0), (float) Math.toRadians(20.0));
        model.field_78116_c.field_78795_f -= (float) Math.toRadians(8.0);

        // Arms mirror each other. The right gets -20° + armAnim, 80° and +80° (from -armRoll); the
        // left gets -20° - armAnim, -80° and -80°. armAnim (0.18 × armSwing) therefore moves them
        // in opposite directions.
        float armPitch = (float) Math.toRadians(20.0);
        float armYaw = (float) Math.toRadians(80.0);
        float armRoll = (float) Math.toRadians(-80.0);
        float armAnim = armSwing * 0.18F;
        model.field_178723_h.field_78795_f = -armPitch + armAnim;
        model.field_178723_h.field_78796_g = armYaw + bodyRock * 0.06F;
        model.field_178723_h.field_78808_h = -armRoll + bodyRock * 0.05F;

        model.field_178724_i.field_78795_f = -armPitch - armAnim;
        model.field_178724_i.field_78796_g = -armYaw - bodyRock * 0.06F;
        model.field_178724_i.field_78808_h = armRoll - bodyRock * 0.05F;

        // Legs start at 8° with ±3° roll. legKick comes from armSwingOpp, so each leg swings
        // against the arm on its side, while bodyRock adds small yaw and roll.
        float legKick = armSwingOpp * 0.3F;
        model.field_178721_j.field_78795_f = (float) Math.toRadians(8.0) + legKick;
        model.field_178721_j.field_78796_g = bodyRock * 0.04F;
        model.field_178721_j.field_78808_h = (float) Math.toRadians(3.0) + bodyRock * 0.06F;

        model.field_178722_k.field_78795_f = (float) Math.toRadians(8.0) - legKick;
        model.field_178722_k.field_78796_g = -bodyRock * 0.04F;
        model.field_178722_k.field_78808_h = (float) Math.toRadians(-3.0) - bodyRock * 0.06F;
    }

    /* Dual Wielding Animations */

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void renderParryStance(PlayerModelEvent.SetupAngles.Post event) {
        // PARRY_TICKS is cast to int, so it must hold a non-null Integer. Three angles are
        // assigned outright: the left arm's first two and the right arm's field_78795_f. The other
        // three add to whatever earlier steps left there.
        if (event.getPlayer() != null && LOTRUtil.isDualWield(event.getPlayer())) {
            if (Boolean.TRUE.equals(SyncedPlayerData.instance().get(event.getPlayer(), UnconsciousManager.UNCONSCIOUS))) {
                return;
            }
            if ((int) SyncedPlayerData.instance().get(event.getPlayer(), ParryAbility.PARRY_TICKS) > 0) {
                // Left hand
                event.getModelPlayer().field_178724_i.field_78795_f = (float) Math.toRadians(-45.0D);
                event.getModelPlayer().field_178724_i.field_78796_g = (float) Math.toRadians(25.0D);
                event.getModelPlayer().field_178724_i.field_78808_h += (float) Math.toRadians(-45.0);
                // Right hand
                event.getModelPlayer().field_178723_h.field_78796_g += (float) Math.toRadians(30.0D);
                event.getModelPlayer().field_178723_h.field_78795_f = (float) Math.toRadians(-90.0D);
                event.getModelPlayer().field_178723_h.field_78808_h += (float) Math.toRadians(70.0);
            }
        }
    }

    /* Extra Weapon Perks */

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void renderLunge(PlayerModelEvent.SetupAngles.Post event) {
        // Runs at NORMAL, after the HIGH listeners, and only when func_184585_cz is false. For a
        // longsword with positive LUNGE_TICKS it assigns all five angles outright, replacing any
        // earlier arm pose.
        if (event.getPlayer() != null && !event.getPlayer().func_184585_cz()) {
            if (Boolean.TRUE.equals(SyncedPlayerData.instance().get(event.getPlayer(), UnconsciousManager.UNCONSCIOUS))) {
                return;
            }
            if (event.getPlayer().func_184614_ca().func_77973_b() instanceof LongswordItem && (int) SyncedPlayerData.instance().get(event.getPlayer(), LungePerk.LUNGE_TICKS) > 0) {
                // Left hand
                event.getModelPlayer().field_178724_i.field_78795_f = (float) Math.toRadians(-55.0D);
                event.getModelPlayer().field_178724_i.field_78796_g = (float) Math.toRadians(45.0D);
                // Right hand
                event.getModelPlayer().field_178723_h.field_78796_g = (float) Math.toRadians(-30.0D);
                event.getModelPlayer().field_178723_h.field_78795_f = (float) Math.toRadians(-55.0D);
                event.getModelPlayer().field_178723_h.field_78808_h = (float) Math.toRadians(-40.0D);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void renderLunge2(RenderItemEvent.Held event) {
        // Matches the lunge pose, with two extra conditions: an empty off hand and func_184585_cz
        // false. The stack turns -30° about field_229181_d_, then -50° about field_229179_b_, then
        // moves by (0, 0.2, -0.5). Because the translation comes last it is applied in the rotated
        // frame, so reordering these calls changes where the item ends up.
        if (event.getEntity() instanceof PlayerEntity) {
            if (Boolean.TRUE.equals(SyncedPlayerData.instance().get((PlayerEntity) event.getEntity(), UnconsciousManager.UNCONSCIOUS))) {
                return;
            }
            if (event.getEntity().func_184614_ca().func_77973_b() instanceof LongswordItem && (int) SyncedPlayerData.instance().get((PlayerEntity) event.getEntity(), LungePerk.LUNGE_TICKS) > 0) {
                if (event.getEntity().func_184586_b(Hand.OFF_HAND).func_190926_b() && !event.getEntity().func_184585_cz()) {
                    event.getMatrixStack().func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-30));
                    event.getMatrixStack().func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-50));
                    event.getMatrixStack().func_227861_a_(-0.0, 0.20000000298023224, -0.5);
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void renderTwoHandedGripForLongsword2(RenderItemEvent.Held event) {
        // Unlike the model grip, this transform needs func_184585_cz to be true, an empty off hand
        // and BASH not positive. It turns 70° about field_229181_d_, then -10° about
        // field_229183_f_, then shifts by (-0.05, 0, -0.1).
        if (event.getEntity() instanceof PlayerEntity) {
            if (Boolean.TRUE.equals(SyncedPlayerData.instance().get((PlayerEntity) event.getEntity(), UnconsciousManager.UNCONSCIOUS))) {
                return;
            }
            if ((int) SyncedPlayerData.instance().get((PlayerEntity) event.getEntity(), CPacketTryDoBash.BASH) <= 0) {
                if (event.getEntity().func_184586_b(Hand.MAIN_HAND).func_77973_b() instanceof LongswordItem) {
                    if (event.getEntity().func_184586_b(Hand.OFF_HAND).func_190926_b() && event.getEntity().func_184585_cz()) {
                        event.getMatrixStack().func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(70));
                        event.getMatrixStack().func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10));
                        event.getMatrixStack().func_227861_a_(-0.05000000074505806, 0.0, -0.10000000149011612);
                    }
                }
            }
        }
    }
}
