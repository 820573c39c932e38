package lotr.common.skill.pyromancy;

import java.util.List;

import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendIgniteAnimation;
import lotr.common.skill.IHasAltCast;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.Spell;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Pyromancy spell that has a primary and an alternative cast.
 */
public class IgniteAbility extends Spell implements IHasAltCast {

    public IgniteAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public int getFervorRequired(PlayerEntity player) {
        // The cost is left as the base spell cost; the override is where a cost change would go.
        return super.getFervorRequired(player);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // The foe in sight, or else the nearest within the sector, up to 12 blocks.
        LivingEntity target = LOTRUtil.rayTraceEntity(player, 12F);
        if (target == null) target = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 12D, player, 45F);
        return target != null && notAllied(player, target) && ignite(player, false, target);
    }

    /**
     * Sets the target alight for 5 seconds, or 8 with the mordor set bonus, and shows the flames
     * to clients within 32 blocks.
     */
    private static boolean ignite(PlayerEntity player, boolean mordorSetBonus, LivingEntity target) {
        target.func_70015_d(mordorSetBonus ? 8 : 5);
        // Fire shield (skill 1303): the caster is shielded by fire for as long as the target burns.
        if (SkillsRegistry.hasSkill(player, 1303)) player.func_195064_c(new EffectInstance(LOTREffects.FIRE_SHIELD, (mordorSetBonus ? 8 : 5) * 20));
        LOTRPacketHandler.sendToNear(new SPacketSendIgniteAnimation(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()), new PacketDistributor.TargetPoint(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 32, player.field_70170_p.func_234923_W_()));
        return true;
    }

    @Override
    public boolean useAlt(PlayerEntity player) {
        // Every foe within 12 blocks in front of the player.
        List<LivingEntity> targets = player.field_70170_p.func_175647_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(12D), e -> e != player && notAllied(player, e) && inSector(player, e) && inRange(player, e));
        targets.forEach(e -> igniteTarget(player, false, e));
        return !targets.isEmpty();
    }

    private static void igniteTarget(PlayerEntity player, boolean mordorSetBonus, LivingEntity e) {
        ignite(player, mordorSetBonus, e);
    }

    /**
     * Allied entities of the caster's faction are excluded from targeting.
     */
    private static boolean notAllied(PlayerEntity player, LivingEntity e) {
        return !EntityFactionHelper.isAllies(player, e);
    }

    /**
     * Targets must lie within a 45 degree sector in front of the player.
     */
    private static boolean inSector(PlayerEntity player, LivingEntity e) {
        return LOTRUtil.isInSector(e, player, 45.0f);
    }

    /**
     * Targets must be no more than 12 blocks from the player.
     */
    private static boolean inRange(PlayerEntity player, LivingEntity e) {
        return 12.0f >= player.func_70032_d(e);
    }
}
