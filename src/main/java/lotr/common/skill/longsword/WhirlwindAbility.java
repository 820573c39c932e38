/*
 * Longsword whirlwind. use starts a 20-tick synced counter and refuses while one is running. A
 * server-side end-of-tick handler counts the counter down and, on every fifth tick, hits each
 * other living entity within 3 blocks. Each hit knocks the target back, deals three quarters of
 * the player's attack damage and, if the player has skill 44, heals the player. No record of
 * victims is kept, so a target that stays in range is hit on every pulse.
 */
package lotr.common.skill.longsword;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.common.data.LOTRLevelData;
import lotr.common.event.CombatEventHandler;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WhirlwindAbility extends WeaponAbility {

    /**
     * Ticks left in the current whirlwind; 0 means none is running. Death resets it to 0.
     */
    public static final SyncedDataKey<Integer> WHIRLWIND_TICKS = SyncedDataKey.builder(Serializers.INTEGER)
            .id(new ResourceLocation("lotr", "whirlwind_ticks"))
            .defaultValueSupplier(() -> 0)
            .resetOnDeath()
            .build();

    public WhirlwindAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // Returning false reports that a whirlwind is already running and no new one started.
        if (SyncedPlayerData.instance().get(player, WHIRLWIND_TICKS) > 0) return false;
        SyncedPlayerData.instance().set(player, WHIRLWIND_TICKS, 20);
        return true;
    }

    /**
     * For the 20 ticks of a whirlwind, every 5 ticks the living entities within 3 blocks are hit;
     * skill 44 (harvest) heals the player for each landed hit.
     */
    @SubscribeEvent
    public static void tickAttack(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.func_201670_d()) return;
        int ticks = SyncedPlayerData.instance().get(event.player, WHIRLWIND_TICKS);
        if (ticks <= 0) return;
        // The pulse test uses the value read before the decrement. Starting from 20, pulses fall
        // on 20, 15, 10 and 5, four in all; 0 never reaches the test.
        SyncedPlayerData.instance().set(event.player, WHIRLWIND_TICKS, ticks - 1);
        if (ticks % 5 == 0) {
            // Example: attack damage 8 gives 6 per hit. The damage and the harvest check are
            // computed once per pulse.
            float damage = CombatEventHandler.getAttackDamage(event.player) * 0.75F;
            boolean harvest = SkillsRegistry.hasSkill(event.player, 44);
            event.player.field_70170_p.func_72839_b(event.player, event.player.func_174813_aQ().func_186662_g(3D)).stream().filter(e -> isOtherLivingEntity(event, e)).forEach(e -> whirlwindHit(event, damage, harvest, false, e));
        }
    }

    /**
     * The target is knocked back with strength 0.95 along x and z offsets built from the look
     * vector minus the player-to-target difference, and then attacked. With nightterror, the heal
     * would be 1, invulnerability ticks of 30 or fewer would be cleared, and fervor would drop by
     * one unless it is exactly 10. The only caller passes false, so only the 2-point heal applies.
     */
    private static void whirlwindHit(TickEvent.PlayerTickEvent event, float damage, boolean harvest, boolean nightterror, Entity e) {
        Vector3d lookVec = event.player.func_70040_Z();
        Vector3d diffVec = new Vector3d(event.player.func_226277_ct_() - e.func_226277_ct_(), event.player.func_226278_cu_(), event.player.func_226281_cx_() - e.func_226281_cx_());
        ((LivingEntity)e).func_233627_a_(0.95f, -(lookVec.field_72450_a - diffVec.field_72450_a), -(lookVec.field_72449_c - diffVec.field_72449_c));
        if(e.func_70097_a(DamageSource.func_76365_a(event.player), damage)) {
            if(harvest) event.player.func_70691_i(nightterror ? 1f : 2f);
            if(nightterror && e.field_70172_ad <= 30) e.field_70172_ad = 0;
            if(nightterror && LOTRLevelData.getSidedData(event.player).getCombatData().getFervor() != 10)
                LOTRLevelData.getSidedData(event.player).getCombatData().addFervor(-1);
        }
    }

    private static boolean isOtherLivingEntity(TickEvent.PlayerTickEvent event, Entity e) {
        return e != event.player && e instanceof LivingEntity;
    }
}
