/*
 * Tracks a player's downed state with a synced boolean flag and entries in the player's persistent
 * NBT: a death deadline in game ticks, medical-kit flags, the last attacking player's UUID and a
 * saved field_70138_W value. enterUnconscious sets the flag, starts a 200-tick deadline and
 * applies a crawling pose and speed modifier. The player leaves the state through revive, or
 * through expire once the deadline has passed. Both clear the flag, undo the physical state and
 * wipe the NBT entries. Damage taken while down shortens the deadline unless a medical kit is
 * applied, in which case the kit is spent instead. No method here ends the state when time runs
 * out, so callers must watch getTicksRemaining and call expire.
 */
package lotr.common.util.anatomy;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import java.util.UUID;

import javax.annotation.Nullable;

import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public final class UnconsciousManager {
    /**
     * The default is false, the value resets on death and is saved with the player, and every read
     * and write of the downed state goes through this key.
     */
    public static final SyncedDataKey<Boolean> UNCONSCIOUS = SyncedDataKey.builder(Serializers.BOOLEAN)
            .id(new ResourceLocation("lotr", "unconscious"))
            .defaultValueSupplier(() -> false)
            .resetOnDeath()
            .saveToFile()
            .build();

    /**
     * These are ticks from entering the state, or from a reset, until the deadline; at the 20
     * ticks per second that getSecondsRemaining assumes, 200 is 10 seconds.
     */
    public static final int MAX_UNCONSCIOUS_TICKS = 200;
    /**
     * Ticks cut from the deadline for each hit taken while down without a kit; with no time
     * passing, 200 drops to 120 after one hit and 40 after two, and a third hit gives -40, which
     * getTicksRemaining reports as 0.
     */
    public static final int DAMAGE_TIME_PENALTY = 80;
    public static final float UNCONSCIOUS_HEALTH = 1F;
    public static final float UNCONSCIOUS_STEP_HEIGHT = 1F;
    /**
     * Used with MULTIPLY_TOTAL, so the final movement speed is scaled by 1 + (-0.5), which halves
     * it.
     */
    public static final double CRAWL_SPEED_MULTIPLIER = -0.5D;

    private static final String TAG_DEATH_DEADLINE = "LOTRUnconsciousDeathDeadline";
    private static final String TAG_MEDICAL_KIT_APPLIED = "LOTRUnconsciousMedicalKitApplied";
    private static final String TAG_ADVANCED_MEDICAL_KIT_APPLIED = "LOTRUnconsciousAdvancedMedicalKitApplied";
    private static final String TAG_LAST_PLAYER_ATTACKER = "LOTRUnconsciousLastPlayerAttacker";
    /**
     * Holds the field_70138_W value from before the player went down, so removePhysicalState can
     * restore it.
     */
    private static final String TAG_OLD_STEP_HEIGHT = "LOTROldUnconsciousStepHeight";

    /**
     * The fixed UUID lets the modifier be found and removed later and stops it from being added
     * twice.
     */
    private static final UUID CRAWL_SPEED_UUID = UUID.fromString("fe123167-134b-4b74-965e-cf524d00e734");
    private static final AttributeModifier CRAWL_SPEED_MODIFIER =
            new AttributeModifier(CRAWL_SPEED_UUID, "LOTR unconscious crawl speed", CRAWL_SPEED_MULTIPLIER, AttributeModifier.Operation.MULTIPLY_TOTAL);

    private UnconsciousManager() {
    }

    public static boolean isUnconscious(PlayerEntity player) {
        // Boolean.TRUE.equals treats a null reading as not unconscious.
        return Boolean.TRUE.equals(SyncedPlayerData.instance().get(player, UNCONSCIOUS));
    }

    private static void setUnconscious(PlayerEntity player, boolean value) {
        SyncedPlayerData.instance().set(player, UNCONSCIOUS, value);
    }

    public static boolean enterUnconscious(ServerPlayerEntity player, @Nullable DamageSource source) {
        // Refuses a second entry while the player is already down, and also when func_70089_S
        // returns false.
        if (isUnconscious(player) || !player.func_70089_S()) {
            return false;
        }
        setUnconscious(player, true);
        CompoundNBT data = player.getPersistentData();
        // Kit flags left from an earlier episode are dropped, so each new episode starts
        // unstabilised.
        data.func_82580_o(TAG_MEDICAL_KIT_APPLIED);
        data.func_82580_o(TAG_ADVANCED_MEDICAL_KIT_APPLIED);
        resetDeathTimer(player);
        rememberPlayerAttacker(player, source);
        player.func_70606_j(UNCONSCIOUS_HEALTH);
        player.func_184602_cy();
        player.func_70031_b(false);
        player.func_70637_d(false);
        applyPhysicalState(player);
        player.func_146105_b(
                new TranslationTextComponent("lotr.info.death_door")
                        .func_240699_a_(TextFormatting.DARK_RED)
                        .func_240699_a_(TextFormatting.BOLD),
                true
        );
        return true;
    }

    public static boolean revive(ServerPlayerEntity player) {
        if (!isUnconscious(player)) {
            return false;
        }
        // This is read before clearUnconsciousData wipes it; read afterwards it would always be
        // false, and every revive would take the weaker branch.
        boolean advancedHealing = player.getPersistentData().func_74767_n(TAG_ADVANCED_MEDICAL_KIT_APPLIED);
        setUnconscious(player, false);
        player.func_184602_cy();
        // removePhysicalState must run before clearUnconsciousData, which deletes the saved
        // field_70138_W value that it restores from.
        removePhysicalState(player);
        clearUnconsciousData(player);
        // An advanced kit gives 4 health and one 100-tick effect at amplifier 0; otherwise the
        // player stays at UNCONSCIOUS_HEALTH and gets three 400-tick effects, the last at
        // amplifier 1.
        if (advancedHealing) {
            player.func_70606_j(4F);
            player.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 0, false, false, true));
        } else {
            player.func_70606_j(UNCONSCIOUS_HEALTH);
            player.func_195064_c(new EffectInstance(LOTREffects.WEAKNESS, 400, 0, false, false, true));
            player.func_195064_c(new EffectInstance(LOTREffects.UNHEAL, 400, 0, false, false, true));
            player.func_195064_c(new EffectInstance(Effects.field_76421_d, 400, 1, false, false, true));
        }
        return true;
    }

    public static void setDeathTimer(ServerPlayerEntity player, int ticks) {
        // The deadline is stored as an absolute value, func_82737_E plus ticks, so it needs no
        // per-tick decrement and time left is always computed against the current value.
        long deadline = player.field_70170_p.func_82737_E() + ticks;
        player.getPersistentData().func_74772_a(TAG_DEATH_DEADLINE, deadline);
    }

    public static void resetDeathTimer(ServerPlayerEntity player) {
        long deadline = player.field_70170_p.func_82737_E() + MAX_UNCONSCIOUS_TICKS;
        player.getPersistentData().func_74772_a(TAG_DEATH_DEADLINE, deadline);
    }

    public static int getTicksRemaining(ServerPlayerEntity player) {
        if (!isUnconscious(player)) {
            return 0;
        }
        CompoundNBT data = player.getPersistentData();
        // If the deadline is missing while the player is down, a full 200-tick timer is written
        // first; resetDeathTimer writes into the same persistent data, so the read below sees it.
        if (!data.func_74764_b(TAG_DEATH_DEADLINE)) {
            resetDeathTimer(player);
        }
        long deadline = data.func_74763_f(TAG_DEATH_DEADLINE);
        long remaining = deadline - player.field_70170_p.func_82737_E();
        if (remaining <= 0L) {
            return 0;
        }
        // The clamp stops a far-future deadline from wrapping to a negative int when it is
        // narrowed.
        return remaining > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) remaining;
    }

    public static float getSecondsRemaining(ServerPlayerEntity player) {
        // Divides by 20 ticks per second, so 200 ticks gives 10.0 and 30 ticks gives 1.5.
        return getTicksRemaining(player) / 20F;
    }

    public static void reduceDeathTimer(ServerPlayerEntity player, int ticks) {
        // Zero or negative amounts are ignored, so this can only bring the deadline closer.
        if (!isUnconscious(player) || ticks <= 0) {
            return;
        }
        CompoundNBT data = player.getPersistentData();
        if (!data.func_74764_b(TAG_DEATH_DEADLINE)) {
            resetDeathTimer(player);
        }
        long deadline = data.func_74763_f(TAG_DEATH_DEADLINE);
        // The deadline may move into the past; nothing here ends the state, and getTicksRemaining
        // simply reports 0.
        data.func_74772_a(TAG_DEATH_DEADLINE, deadline - ticks);
    }

    public static boolean applyMedicalKit(ServerPlayerEntity patient, boolean advancedHealing) {
        if (!isUnconscious(patient)) {
            return false;
        }
        // Only one kit applies per stabilisation; a second kit, even an advanced one on top of a
        // basic one, is refused until the flag is removed.
        if (isMedicalKitApplied(patient)) {
            return false;
        }
        patient.getPersistentData().func_74757_a(TAG_MEDICAL_KIT_APPLIED, true);
        if (advancedHealing) {
            patient.getPersistentData().func_74757_a(TAG_ADVANCED_MEDICAL_KIT_APPLIED, true);
        }
        // Stabilising restores the full 200 ticks, however little time was left.
        resetDeathTimer(patient);
        patient.func_146105_b(
                new TranslationTextComponent("lotr.info.death_door_stable")
                        .func_240699_a_(TextFormatting.GREEN)
                        .func_240699_a_(TextFormatting.BOLD),
                true
        );
        return true;
    }

    public static boolean isMedicalKitApplied(PlayerEntity patient) {
        return patient.getPersistentData().func_74767_n(TAG_MEDICAL_KIT_APPLIED);
    }

    public static void removeMedicalKitEffect(ServerPlayerEntity patient) {
        patient.getPersistentData().func_82580_o(TAG_MEDICAL_KIT_APPLIED);
        patient.getPersistentData().func_82580_o(TAG_ADVANCED_MEDICAL_KIT_APPLIED);
    }

    /**
     * Every path returns false; the only effects are on the stored attacker, the kit flags and the
     * deadline.
     */
    public static boolean onUnconsciousDamage(ServerPlayerEntity player, DamageSource source) {
        if (!isUnconscious(player)) {
            return false;
        }
        // The attacker is recorded first, so a later timeout credits them even when a kit absorbs
        // the hit.
        rememberPlayerAttacker(player, source);
        // An applied kit is spent instead of the penalty: both flags are removed and the timer
        // returns to 200, so this hit costs no time but the next one costs 80.
        if (isMedicalKitApplied(player)) {
            removeMedicalKitEffect(player);
            resetDeathTimer(player);
            player.func_146105_b(
                    new TranslationTextComponent("lotr.info.death_door")
                            .func_240699_a_(TextFormatting.DARK_RED)
                            .func_240699_a_(TextFormatting.BOLD),
                    true
            );
            return false;
        }
        reduceDeathTimer(player, DAMAGE_TIME_PENALTY);
        return false;
    }

    public static boolean isMedicalKit(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_77973_b() == LOTRItems.MEDICAL_KIT.get();
    }

    public static boolean expire(ServerPlayerEntity player) {
        if (!isUnconscious(player)) {
            return false;
        }
        // The damage source credits the last attacking player when that player can still be found.
        return performDeath(player, createTimeoutDamageSource(player));
    }

    private static boolean performDeath(ServerPlayerEntity player, DamageSource source) {
        if (!isUnconscious(player)) {
            return false;
        }
        Entity attacker = source.func_76346_g();
        // Damage from the victim itself credits no one.
        if (attacker instanceof PlayerEntity && attacker != player) {
            player.func_230246_e_((PlayerEntity) attacker);
        }
        // Kept at least UNCONSCIOUS_HEALTH, so the entry passed to func_94547_a records a positive
        // amount even if health is already 0.
        float healthBeforeDeath = Math.max(player.func_110143_aJ(), UNCONSCIOUS_HEALTH);
        player.func_110142_aN().func_94547_a(source, healthBeforeDeath, healthBeforeDeath);
        // The flag and data are cleared before func_70645_a, and the isUnconscious guard above
        // makes a second call in the same episode return false.
        setUnconscious(player, false);
        player.func_184602_cy();
        removePhysicalState(player);
        clearUnconsciousData(player);
        player.func_70606_j(0F);
        player.func_70645_a(source);
        return true;
    }

    private static DamageSource createTimeoutDamageSource(ServerPlayerEntity victim) {
        ServerPlayerEntity killer = getLastPlayerAttacker(victim);
        // Falls back to field_76377_j when no attacker was stored, the stored attacker can't be
        // found, or it is the victim.
        if (killer != null && killer != victim) {
            return DamageSource.func_76365_a(killer);
        }
        return DamageSource.field_76377_j;
    }

    private static void rememberPlayerAttacker(ServerPlayerEntity victim, @Nullable DamageSource source) {
        if (source == null) {
            return;
        }
        Entity attacker = source.func_76346_g();
        // Only player attackers are stored, so a later non-player hit leaves the earlier player's
        // UUID in place.
        if (!(attacker instanceof ServerPlayerEntity)) {
            return;
        }
        ServerPlayerEntity playerAttacker = (ServerPlayerEntity) attacker;
        if (playerAttacker == victim) {
            return; // ignore self-damage
        }
        victim.getPersistentData().func_186854_a(TAG_LAST_PLAYER_ATTACKER, playerAttacker.func_110124_au());
    }

    @Nullable
    public static ServerPlayerEntity getLastPlayerAttacker(ServerPlayerEntity victim) {
        CompoundNBT data = victim.getPersistentData();
        if (!data.func_186855_b(TAG_LAST_PLAYER_ATTACKER)) {
            return null;
        }
        UUID uuid = data.func_186857_a(TAG_LAST_PLAYER_ATTACKER);
        // A null server gives null, and so can the UUID lookup, which is why the result is marked
        // @Nullable.
        MinecraftServer server = victim.func_184102_h();
        if (server == null) {
            return null;
        }
        return server.func_184103_al().func_177451_a(uuid);
    }

    /**
     * Brings the pose, field_70138_W and the speed modifier in line with the flag; each branch
     * checks before changing the pose, the saved value and the modifier, so repeated calls add
     * nothing.
     */
    public static void updatePhysicalState(PlayerEntity player) {
        if (isUnconscious(player)) {
            applyPhysicalState(player);
        } else {
            removePhysicalState(player);
        }
    }

    private static void applyPhysicalState(PlayerEntity player) {
        if (player.getForcedPose() != Pose.SWIMMING) {
            player.setForcedPose(Pose.SWIMMING);
            player.func_213323_x_();
        }
        CompoundNBT data = player.getPersistentData();
        // Saved only once per episode; otherwise a repeat call would overwrite the real value with
        // UNCONSCIOUS_STEP_HEIGHT.
        if (!data.func_74764_b(TAG_OLD_STEP_HEIGHT)) {
            data.func_74776_a(TAG_OLD_STEP_HEIGHT, player.field_70138_W);
        }
        player.field_70138_W = UNCONSCIOUS_STEP_HEIGHT;
        player.func_70031_b(false);
        player.func_70637_d(false);
        // When field_72995_K is true on field_70170_p the method stops here, so the attribute
        // modifier is only touched when it is false.
        if (player.field_70170_p.field_72995_K) {
            return;
        }
        ModifiableAttributeInstance speed = player.func_110148_a(Attributes.field_233821_d_);
        // Looking up CRAWL_SPEED_UUID first keeps a second copy from being added.
        if (speed != null && speed.func_111127_a(CRAWL_SPEED_UUID) == null) {
            speed.func_233767_b_(CRAWL_SPEED_MODIFIER);
        }
    }

    public static void removePhysicalState(PlayerEntity player) {
        // The forced pose is cleared only if it is SWIMMING, so a different forced pose is left
        // alone.
        if (player.getForcedPose() == Pose.SWIMMING) {
            player.setForcedPose(null);
            player.func_213323_x_();
        }
        CompoundNBT data = player.getPersistentData();
        // If no value was saved, field_70138_W is left as it is.
        if (data.func_74764_b(TAG_OLD_STEP_HEIGHT)) {
            player.field_70138_W = data.func_74760_g(TAG_OLD_STEP_HEIGHT);
            data.func_82580_o(TAG_OLD_STEP_HEIGHT);
        }
        if (player.field_70170_p.field_72995_K) {
            return;
        }
        ModifiableAttributeInstance speed = player.func_110148_a(Attributes.field_233821_d_);
        if (speed != null && speed.func_111127_a(CRAWL_SPEED_UUID) != null) {
            speed.func_188479_b(CRAWL_SPEED_UUID);
        }
    }

    /**
     * Removes all five NBT entries but leaves the synced flag and the physical state untouched, so
     * callers handle those first, as revive and performDeath do.
     */
    public static void clearUnconsciousData(ServerPlayerEntity player) {
        CompoundNBT data = player.getPersistentData();
        data.func_82580_o(TAG_DEATH_DEADLINE);
        data.func_82580_o(TAG_MEDICAL_KIT_APPLIED);
        data.func_82580_o(TAG_ADVANCED_MEDICAL_KIT_APPLIED);
        data.func_82580_o(TAG_LAST_PLAYER_ATTACKER);
        data.func_82580_o(TAG_OLD_STEP_HEIGHT);
    }
}
