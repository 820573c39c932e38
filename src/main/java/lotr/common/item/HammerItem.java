/*
 * Defines a weapon item whose hit handler adds an extra push along the attacker's facing and an
 * optional sound, and whose held use releases a shockwave. The func_77659_a override starts the
 * use only when canPlayerUseShockwave passes. func_77654_b then strikes the living entities in
 * range, sends the animation packet when func_201670_d is false, plays sounds and takes
 * durability. A main-hand item equal to MOUNTAIN_RINGING widens the radius and raises the damage,
 * and skill 74 adds an effect to each entity struck.
 */
package lotr.common.item;

import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRMaterial;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendShockwaveAnimation;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class HammerItem extends LOTRBaseWeaponItem {
    /**
     * Set false only by noClink, and read only by func_77644_a to decide whether a hit plays its
     * sound.
     */
    private boolean metallicSound = true;

    public HammerItem(IItemTier tier) {
        super(tier, 7, -2.9F);
    }

    public HammerItem(LOTRMaterial material) {
        this(material.asTool());
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // A false result from the parent handler ends the method here, so a hit it rejected gets
        // no extra push and no sound.
        if (!super.func_77644_a(stack, target, attacker)) {
            return false;
        }
        int extraKb = 1;
        // field_70177_z is an angle in degrees, so it is scaled by π/180 before sin and cos give
        // the direction; with extraKb at 1 the strength passed is 0.5.
        target.func_233627_a_(extraKb * 0.5F, MathHelper.func_76126_a(attacker.field_70177_z * ((float) Math.PI / 180F)), -MathHelper.func_76134_b(attacker.field_70177_z * ((float) Math.PI / 180F)));

        if (metallicSound) {
            attacker.field_70170_p.func_184148_a((PlayerEntity) null, attacker.func_226277_ct_(), attacker.func_226278_cu_(), attacker.func_226281_cx_(), SoundEvents.field_187692_g, attacker.func_184176_by(), 1.0F, 0.75F);
        }
        return true;
    }

    /**
     * Builder-style switch that returns this so it can be chained after construction; nothing in
     * the class turns the sound back on.
     */
    public HammerItem noClink() {
        metallicSound = false;
        return this;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 30;
    }

    /**
     * Skill 73 is needed first. For the main hand, an off-hand item whose use action is BLOCK
     * makes the answer depend on func_225608_bj_. The off hand, or any other off-hand item,
     * passes.
     */
    private static boolean canPlayerUseShockwave(PlayerEntity player, Hand hand) {
        if (!SkillsRegistry.hasSkill(player, 73)) {
            return false;
        }
        if (hand == Hand.MAIN_HAND) {
            ItemStack offhandItem = player.func_184592_cb();
            if (offhandItem.func_77975_n() == UseAction.BLOCK) {
                return player.func_225608_bj_();
            }
        }
        return true;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack heldItem = player.func_184586_b(hand);
        if (canPlayerUseShockwave(player, hand)) {
            player.func_184598_c(hand);
            return ActionResult.func_226248_a_(heldItem);
        }
        return ActionResult.func_226250_c_(heldItem);

    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity user) {
        if (user instanceof PlayerEntity) {
            boolean upgraded = user.func_184614_ca().func_77973_b() == LOTRItems.MOUNTAIN_RINGING.get();

            // One radius serves both the search box and the distance filter: 6.5 when upgraded,
            // otherwise 5.0.
            float distance = upgraded ? 6.5f : 5.0F;
            // Crash (perk 74): the foes the shockwave strikes are slowed, as the heavy strike slows.
            boolean crash = SkillsRegistry.hasSkill((PlayerEntity) user, 74);

            // The box spans plus and minus distance on each axis around the user. Entities failing
            // func_70685_l or lying beyond distance by func_70032_d are dropped, and the user is
            // excluded because the box contains it.
            user.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(user.func_226277_ct_() + distance, user.func_226278_cu_() + distance, user.func_226281_cx_() + distance, user.func_226277_ct_() - distance, user.func_226278_cu_() - distance, user.func_226281_cx_() - distance)).stream()
                    .filter(user::func_70685_l)
                    .filter(e -> user.func_70032_d(e) <= distance)
                    .filter(e -> e != user).forEach(e -> {
                        // Damage is func_200894_d() times 0.75, plus 2 when upgraded, so a value
                        // of 8 gives 6, or 8 upgraded. Every step after this runs only when the
                        // call returns true.
                        if (e.func_70097_a(DamageSource.func_76365_a((PlayerEntity) user).func_76348_h(), this.func_200894_d() * 0.75f + (upgraded ? 2 : 0))) {
                            // Each of these two steps runs only when its own guard holds, and both
                            // happen before the push.
                            if (e.func_184187_bx() != null)
                                e.func_184210_p();
                            if (e.func_184207_aI())
                                e.func_184226_ay();
                            // Fixed strength of 1.25 along the user's facing, compared with 0.5 on
                            // an ordinary hit.
                            e.func_233627_a_(1.25F, MathHelper.func_76126_a(user.field_70177_z * ((float) Math.PI / 180F)), -MathHelper.func_76134_b(user.field_70177_z * ((float) Math.PI / 180F)));
                            if (crash)
                                e.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1));
                        }
                    });
            // Goes to receivers within 32 blocks of the user in the same dimension, and carries
            // the upgraded flag.
            if (!world.func_201670_d()) {
                LOTRPacketHandler.sendToNear(new SPacketSendShockwaveAnimation(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), upgraded), new PacketDistributor.TargetPoint(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), 32.0, world.func_234923_W_()));
            }

            ((PlayerEntity) user).func_184811_cZ().func_185145_a(stack.func_77973_b(), 200);
            user.func_226292_a_(Hand.MAIN_HAND, true);
            // The upgraded form plays an extra sound before the one every shockwave plays.
            if (upgraded) {
                user.field_70170_p.func_184148_a((PlayerEntity) null, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), SoundEvents.field_219603_Y, user.func_184176_by(), 1.5F, 0.65F);
            }
            user.field_70170_p.func_184148_a((PlayerEntity) null, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), SoundEvents.field_187539_bB, user.func_184176_by(), 1.5F, 1.0F);
            // Durability is taken from the hammer stack used, while the break animation targets
            // the main hand.
            stack.func_222118_a(8, user, entity -> entity
                    .func_213361_c(EquipmentSlotType.MAINHAND));
        }
        return stack;
    }
}
