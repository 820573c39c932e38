/*
 * Routes Forge combat, effect, death, anvil, advancement and block-break events into the mod's
 * combat rules, with most handlers ending in applyPerks so skill perks, worn or held item effects
 * and hotbar artifacts react to the same event. A critical-hit check records its result in the
 * synced CRIT flag, and the next hurt event the player causes reads and clears it. Attack handling
 * is split in two: onBlock (LivingAttackEvent) can cancel a hit as a block, and onAttack and
 * onTakingDamage (LivingHurtEvent, HIGH then LOW priority) change the amount. Soulbound items
 * travel from onKill to onRespawn through a static map keyed by player UUID.
 */
package lotr.common.event;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRMaterial;
import lotr.common.item.BattleaxeItem;
import lotr.common.item.HasUniqueEffect;
import lotr.common.item.HorseWhistleItem;
import lotr.common.item.HotbarArtifactItem;
import lotr.common.item.LOTRBaseWeaponItem;
import lotr.common.item.UpgradeItem;
import lotr.common.item.WeaponGreaseItem;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendShieldBreakAnimation;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.dual.ComboPerk;
import lotr.common.skill.hunting.UncatchablePerk;
import lotr.common.skill.longsword.LungePerk;
import lotr.common.skill.feats.DesperateFeat;
import lotr.common.skill.sword.ShredAbility;
import lotr.common.util.LOTRUtil;
import lotr.common.util.anatomy.HeadProfileRegistry;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.ToolItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "lotr")
public class CombatEventHandler {

    /**
     * Per-player synced flag holding whether the last critical-hit check allowed a crit;
     * cancelVanillaCrit writes it, onAttack clears it before running ON_CRITICAL_ATTACK perks, and
     * it falls back to false on death.
     */
    public static final SyncedDataKey<Boolean> CRIT = SyncedDataKey.builder(Serializers.BOOLEAN)
            .id(new ResourceLocation("lotr", "crit"))
            .defaultValueSupplier(() -> false)
            .resetOnDeath()
            .build();
    /**
     * Soulbound stacks held between death and respawn: one list per inventory part, each the size
     * of that part, with kept stacks at their original slot index and empty stacks elsewhere.
     */
    private static final Map<UUID, List<NonNullList<ItemStack>>> DEAD_PLAYERS_INVENTORY_MAP = new HashMap<>();

    @SubscribeEvent
	public static void cancelVanillaCrit(CriticalHitEvent event) {
        // Jump crits give way to the mod's own: only the attacker's crit effect and perks make a hit critical, and the
        // defender's perks may still deny it.
        PlayerEntity player = event.getPlayer();
        // DENY is the default, so without the crit effect no hit is critical unless a perk below
        // turns the result to ALLOW.
        event.setResult(player.func_70644_a(LOTREffects.CRIT) ? Event.Result.ALLOW : Event.Result.DENY);
        // The 1.5 multiplier is set even when the result is DENY; perks run afterwards and may
        // change it.
        event.setDamageModifier(1.5F);
        applyPerks(event, player, PassiveEffectType.CALCULATE_IS_CRIT_AS_ATTACKER);
        if (event.getTarget() instanceof PlayerEntity) {
            applyPerks(event, (PlayerEntity) event.getTarget(), PassiveEffectType.CALCULATE_IS_CRIT_AS_DEFENDER);
        }
        // Multiplier perks run after both attacker and defender perks, so they see the final allow
        // or deny decision.
        applyPerks(event, player, PassiveEffectType.ON_CRIT_MULTIPLIER_CALCULATION);
        // Stored even when denied, so a stale true from an earlier crit is overwritten before the
        // damage handler reads it.
        SyncedPlayerData.instance().set(player, CRIT, event.getResult() == Event.Result.ALLOW);
	}

    @SubscribeEvent(priority = EventPriority.HIGH)
	public static void onBlock(LivingAttackEvent event) {
        // Respects cancellation by earlier, higher-priority listeners, so no block is used on a
        // hit that will not land.
        if(event.isCanceled()) return;
        LivingEntity target = event.getEntityLiving();
        DamageSource source = event.getSource();
        LivingEntity attacker = event.getSource().func_76346_g() instanceof LivingEntity ? (LivingEntity) source.func_76346_g() : null;
        // A rider cannot hurt their own horse, and any attacker the faction rules forbid from
        // damaging the target is stopped outright.
        if(target instanceof AbstractHorseEntity && target.func_184188_bt().contains(attacker) ||
                (attacker != null && !EntityFactionHelper.canEntityCauseDamageToTarget(attacker, target, true))) {
            event.setCanceled(true);
            return;
        }

        // The rest only runs for players on the server side.
        if (event.getEntityLiving() instanceof PlayerEntity && !event.getEntityLiving().field_70170_p.func_201670_d()) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            // A reading of 20 or more is lowered to 19 each time the player is attacked; lower
            // values are left alone.
            if (player.func_71024_bL().func_75116_a() >= 20) {
                player.func_71024_bL().func_75114_a(19);
            }
            // a charging rider on a strongly boosted horse breaks through an active block
            if(player.func_184585_cz() && !event.getSource().func_76363_c() && !event.getSource().func_76352_a() && event.getSource().func_76346_g() != null &&
                    event.getSource().func_76346_g().func_184187_bx() != null && event.getSource().func_76346_g().func_184187_bx() instanceof HorseEntity &&
                    ((HorseEntity) event.getSource().func_76346_g().func_184187_bx()).func_70644_a(Effects.field_188425_z) &&
                    ((HorseEntity) event.getSource().func_76346_g().func_184187_bx()).func_70660_b(Effects.field_188425_z).func_76458_c() >= 4) {

                // The break only happens when the attacker also has LOTREffects.CHARGE; either way
                // the method returns, so no block is used and none of the ON_BLOCK, ON_BEING_SHOOT
                // or ON_BEING_ATTACKED perks run for this hit.
                if(event.getSource().func_76346_g() instanceof LivingEntity && ((LivingEntity) event.getSource().func_76346_g()).func_70644_a(LOTREffects.CHARGE)){
                    if(!player.field_70170_p.func_201670_d()) {
                        player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187769_eM, player.func_184176_by(), 1.5f, 1.0f);
                        player.func_190777_m(true);
                        player.func_184602_cy();
                        player.func_146105_b(new TranslationTextComponent("lotr.info.shield_break").func_240699_a_(TextFormatting.RED).func_240699_a_(TextFormatting.BOLD), true);
                        // The animation packet goes to clients within 32 blocks in the player's
                        // dimension.
                        LOTRPacketHandler.sendToNear(new SPacketSendShieldBreakAnimation(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.func_184607_cu()), new PacketDistributor.TargetPoint(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 32D, player.field_70170_p.func_234923_W_()));
                    }
                }
                return;
            }

            CombatDataModule combatData = LOTRLevelData.serverInstance().getData(player).getCombatData();
            // Any attack attempt clears the absorption-ready state in the combat data.
            combatData.setAbsorptionReady(false);
            // A block needs an active block, a living attacker inside the 60 sector that
            // LOTRUtil.isInSector checks, at least one unused block, a source that fails the
            // func_76363_c check, and, for shots, a ShieldItem in use; non-shot hits can be
            // blocked with any item.
            if(player.func_184585_cz() && event.getSource().func_76346_g() instanceof LivingEntity &&
                    LOTRUtil.isInSector(((LivingEntity) event.getSource().func_76346_g()),player, 60F)
                    && LOTRUtil.getBlockLimit(player) > combatData.getBlockConsumed() && !event.getSource().func_76363_c() &&
                    (event.getSource().func_76352_a() && player.func_184607_cu().func_77973_b() instanceof ShieldItem
                            || !event.getSource().func_76352_a())) {
                // Blocking with anything other than a shield plays a different sound at a higher
                // pitch.
                if(!(player.func_184607_cu().func_77973_b() instanceof ShieldItem))
                    player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),player.func_226281_cx_(), SoundEvents.field_187692_g, player.func_184176_by(), 1.5f, 1.35f);
                else
                    player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),player.func_226281_cx_(), SoundEvents.field_187767_eL, player.func_184176_by(), 1.5f, 1.0f);

                // No block charge is used for a non-shot hit when the player has skill 20018 and
                // DesperateFeat counts more than one enemy nearby, or when the attacker is a
                // player whose ShredAbility.SHRED_TICKS is above zero; otherwise one is consumed.
                if(!event.getSource().func_76352_a() && SkillsRegistry.hasSkill(player, 20018) && DesperateFeat.getEnemiesNearby(player) > 1 || (event.getSource().func_76346_g() instanceof PlayerEntity && SyncedPlayerData.instance().get(((PlayerEntity)event.getSource().func_76346_g()), ShredAbility.SHRED_TICKS) > 0)){
                } else {
                    combatData.consumeBlock(1 , player);
                }
                applyPerks(event, player, PassiveEffectType.ON_BLOCK);
                // Cancelling the attack event removes the whole hit, so none of the damage
                // handlers below run for it.
                event.setCanceled(true);
                // Checked after consuming, so the hit that uses the last block is still stopped
                // and also triggers the break message and animation.
                if(LOTRUtil.getBlockLimit(player) <= combatData.getBlockConsumed()) {
                    player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),player.func_226281_cx_(), SoundEvents.field_187602_cF, player.func_184176_by(), 1.5f, 1.0f);
                    if(!player.field_70170_p.func_201670_d()) {
                        player.func_146105_b(new TranslationTextComponent("lotr.info.shield_break").func_240699_a_(TextFormatting.RED).func_240699_a_(TextFormatting.BOLD), true);
                        LOTRPacketHandler.sendToNear(new SPacketSendShieldBreakAnimation(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.func_184607_cu()), new PacketDistributor.TargetPoint(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 32D, player.field_70170_p.func_234923_W_()));
                    }
                    player.func_190777_m(true);
                }
            }

            // These perks also run after the hit has been cancelled as a block and can read that
            // cancellation from the event.
            if(event.getEntityLiving() instanceof PlayerEntity){
                if(event.getSource().func_76352_a()){
                    // MAGIC_RUNE stops every shot, but ON_BEING_SHOOT perks still run on the
                    // cancelled event.
                    if(event.getEntityLiving().func_70644_a(LOTREffects.MAGIC_RUNE))
                        event.setCanceled(true);
                    applyPerks(event,  (PlayerEntity) event.getEntityLiving(), PassiveEffectType.ON_BEING_SHOOT);
                } else {
                    applyPerks(event, (PlayerEntity) event.getEntityLiving(), PassiveEffectType.ON_BEING_ATTACKED);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
	public static void onAttack(LivingHurtEvent event) {
        // spells are neither shots nor blows
        if (!(event.getSource().func_76346_g() instanceof PlayerEntity) || event.getSource().func_76346_g().field_70170_p.func_201670_d() || event.getSource().func_82725_o()) return;
        PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
        LivingEntity target = event.getEntityLiving();
        // Both combat timestamps are set before any perk runs; a hit on a player also marks the
        // victim as engaged in player combat.
        LOTRLevelData.getSidedData(player).getCombatData().setLastCombatEngage(Instant.now());
        if (target instanceof PlayerEntity) {
            LOTRLevelData.getSidedData(player).getCombatData().setLastPlayerCombatEngage(Instant.now());
            LOTRLevelData.getSidedData((PlayerEntity) target).getCombatData().setLastPlayerCombatEngage(Instant.now());
        }
        // A firework hit runs only its own perks and returns early, so ON_SHOT_OR_ATTACK is
        // skipped and the CRIT flag stays set for a later hit.
        if (event.getSource().func_76355_l().equals("fireworks")) {
            applyPerks(event, player, PassiveEffectType.ON_FIREWORK_EXPLOSION);
            return;
        }
        if (event.getSource().func_76352_a()) {
            applyPerks(event, player, PassiveEffectType.ON_SHOT);
        } else {
            // a melee blow to the head hits a quarter harder
            if (HeadProfileRegistry.isHeadHit(player, target, 0.1F)) event.setAmount(event.getAmount() * 1.25F);
            // An off-hand blow reads grease from the off-hand stack, and the perk type picks which
            // hand applyPerks leaves out.
            ItemStack weapon = event instanceof OffhandAttackEvent ? player.func_184592_cb() : player.func_184614_ca();
            applyPerks(event, player, event instanceof OffhandAttackEvent ? PassiveEffectType.ON_OFFHAND_ATTACK : PassiveEffectType.ON_ATTACK);
            // Each greased hit applies the effect that matches the stored greaseType name and
            // spends one charge, so a count of 1 gives one last effect and then drops to 0, which
            // turns the grease off.
            if (weapon.func_77942_o() && weapon.func_196082_o().func_74762_e("greaseHits") > 0) {
                String grease = weapon.func_196082_o().func_74779_i("greaseType");
                if (grease.equals(WeaponGreaseItem.GreaseType.SLUMBER.name())) target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1));
                if (grease.equals(WeaponGreaseItem.GreaseType.HUNGER.name())) target.func_195064_c(new EffectInstance(Effects.field_76438_s, 100, 1));
                if (grease.equals(WeaponGreaseItem.GreaseType.FROST.name())) target.func_195064_c(new EffectInstance(LOTREffects.FREEZE, 100, 0));
                weapon.func_196082_o().func_74768_a("greaseHits", weapon.func_196082_o().func_74762_e("greaseHits") - 1);
            }
        }
        // Runs for both shots and blows, after the kind-specific perks.
        applyPerks(event, player, PassiveEffectType.ON_SHOT_OR_ATTACK);
        // Reading and clearing together make one allowed crit trigger ON_CRITICAL_ATTACK only
        // once.
        if (SyncedPlayerData.instance().get(player, CRIT)) {
            SyncedPlayerData.instance().set(player, CRIT, false);
            applyPerks(event, player, PassiveEffectType.ON_CRITICAL_ATTACK);
        }
	}
	
	@SubscribeEvent(priority = EventPriority.LOW)
	public static void onTakingDamage(LivingHurtEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            CombatDataModule combatData = LOTRLevelData.serverInstance().getData(player).getCombatData();
            combatData.setAbsorptionReady(false);
            // Zero damage leaves fervor untouched and skips the damage cuts and ON_TAKING_DAMAGE
            // perks.
            if(event.getAmount() > 0F){
                if(event.getSource().func_76346_g() instanceof LivingEntity){
                    boolean coldblooded = SkillsRegistry.hasSkill(player, 20000);
                    // Damage from a living source lowers fervor: -1 by default, -2 with skill
                    // 1500, and one more when coldblooded, so both skills give -3.
                    combatData.addFervor((SkillsRegistry.hasSkill(player, 1500) ? -2 : -1) - (coldblooded ? 1 : 0));
                }

                if (event.getEntityLiving().func_70644_a(LOTREffects.MAGIC_RUNE) && (event.getSource().func_82725_o() || event.getSource().func_94541_c() || event.getSource().func_76347_k())) {
                    // A 30% cut for the three source kinds checked: 10 damage becomes 7.
                    event.setAmount(event.getAmount() * 0.7F);
                }

                // FIRE_SHIELD only applies to non-shot hits: a further 10% cut, so with MAGIC_RUNE
                // too 10 becomes 6.3, and a living attacker gets func_70015_d(5).
                if (event.getEntityLiving().func_70644_a(LOTREffects.FIRE_SHIELD) && !event.getSource().func_76352_a()) {
                    event.setAmount(event.getAmount() * 0.9F);
                    if(event.getSource().func_76346_g() instanceof LivingEntity)
                        event.getSource().func_76346_g().func_70015_d(5);
                }

                applyPerks(event, player, PassiveEffectType.ON_TAKING_DAMAGE);
            }
        }
	}

    @SubscribeEvent
    public static void onLogOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // per-session combat state is dropped with the player
        ComboPerk.COUNTERS.remove(event.getPlayer().func_110124_au());
        LungePerk.ATTACKED_CREATURES_MAP.remove(event.getPlayer().func_110124_au());
        UncatchablePerk.EVADED_CREATURES.remove(event.getPlayer());
    }

    @SubscribeEvent
    public static void preventInteract(PlayerInteractEvent.EntityInteract event){
        // Interacting with a living entity while holding a shield, horse whistle, mod weapon or
        // battleaxe is cancelled.
        if(event.getTarget() instanceof LivingEntity && (event.getItemStack().func_77973_b() instanceof ShieldItem || event.getItemStack().func_77973_b() instanceof HorseWhistleItem
        || event.getItemStack().func_77973_b() instanceof LOTRBaseWeaponItem || event.getItemStack().func_77973_b() instanceof BattleaxeItem)){
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onApplyEffect(PotionEvent.PotionApplicableEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            // Perks run first, so they see the effect before the SPELLBREAK check and the duration
            // cut.
            applyPerks(event, (PlayerEntity) event.getEntityLiving(), PassiveEffectType.ON_APPLY_EFFECT);
        }
        // SPELLBREAK denies any effect that passes func_188408_i; the duration below is still
        // scaled on the denied instance.
        if (event.getEntityLiving().func_70644_a(LOTREffects.SPELLBREAK) && event.getPotionEffect().func_188419_a().func_188408_i()) {
            event.setResult(Event.Result.DENY);
        }
        float durMod = 1F;
        // Only harmful effects are shortened: 25% per RELENTESSNESS level, counting the amplifier
        // from 0, so amplifier 0 gives 0.75 and amplifier 1 gives 0.5.
        if (event.getEntityLiving().func_70644_a(LOTREffects.RELENTESSNESS) && event.getPotionEffect().func_188419_a().func_220303_e().equals(EffectType.HARMFUL)) {
            durMod -= 0.25F * (event.getEntityLiving().func_70660_b(LOTREffects.RELENTESSNESS).func_76458_c() + 1);
        }
        EffectInstance potionEffect = event.getPotionEffect();
        // Math.max keeps the factor at 0 or above; at amplifier 3 and higher durMod reaches 0 or
        // below and field_76460_b becomes 0. A 200 value with amplifier 0 becomes 150, cast back
        // to int.
        potionEffect.field_76460_b = (int) ((float) potionEffect.field_76460_b * Math.max(0F, durMod));
    }

    @SubscribeEvent
    public static void onHeal(LivingHealEvent event) {
        if (event.getEntityLiving().func_70644_a(LOTREffects.UNHEAL)) {
            // UNHEAL leaves a third of any healing: 6 becomes 1.98.
            event.setAmount(event.getAmount() * 0.33F);
        }
    }

    @SubscribeEvent
    public static void onKill(LivingDeathEvent event) {
        // Only the server side handles deaths, so the soulbound counts are lowered once per death.
        if (event.getEntityLiving().field_70170_p.func_201670_d()) return;
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            applyPerks(event, player, PassiveEffectType.BEFORE_DEATH_OR_DEATHDOOR);
            // A perk that cancels the death keeps the player alive, so no items are held back.
            if (event.isCanceled()) return;
            // soulbound items are taken out before the inventory drops and handed back on respawn,
            // each with one death fewer left
            List<NonNullList<ItemStack>> kept = new ArrayList<>();
            // Each inventory part is scanned by index, so onRespawn can put stacks back into the
            // same slots.
            for (NonNullList<ItemStack> inventory : player.field_71071_by.field_184440_g) {
                NonNullList<ItemStack> keptPart = NonNullList.func_191197_a(inventory.size(), ItemStack.field_190927_a);
                for (int i = 0; i < inventory.size(); i++) {
                    if (isSoulbound(inventory.get(i))) {
                        // The count is lowered before the stack is held back: a stack at 1
                        // survives this death at 0 and drops at the next one.
                        inventory.get(i).func_196082_o().func_74768_a("soulbound", inventory.get(i).func_196082_o().func_74762_e("soulbound") - 1);
                        keptPart.set(i, inventory.get(i));
                        // Emptying the slot keeps the stack out of the death drops.
                        inventory.set(i, ItemStack.field_190927_a);
                    }
                }
                kept.add(keptPart);
            }
            // A second death before respawning replaces the earlier entry for that UUID.
            DEAD_PLAYERS_INVENTORY_MAP.put(player.func_110124_au(), kept);
        }
        // Suicide gives nothing; any victim, not only a player, killed by another player triggers
        // ON_PLAYER_KILL.
        if (event.getSource().func_76346_g() instanceof PlayerEntity && event.getSource().func_76346_g() != event.getEntityLiving()) {
            PlayerEntity killer = (PlayerEntity) event.getSource().func_76346_g();
            // a player slain gives the killer one mastery level
            if (event.getEntityLiving() instanceof PlayerEntity) LOTRLevelData.getSidedData(killer).getCombatData().addMasteryLevel(1);
            applyPerks(event, killer, PassiveEffectType.ON_PLAYER_KILL);
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Removing the entry means the items come back once, and a player with nothing kept simply
        // returns.
        List<NonNullList<ItemStack>> kept = DEAD_PLAYERS_INVENTORY_MAP.remove(event.getPlayer().func_110124_au());
        if (kept == null) return;
        for (int part = 0; part < kept.size(); part++) {
            for (int i = 0; i < kept.get(part).size(); i++) {
                // Only slots that held a soulbound stack are overwritten; other respawn contents
                // stay.
                if (!kept.get(part).get(i).func_190926_b()) event.getPlayer().field_71071_by.field_184440_g.get(part).set(i, kept.get(part).get(i));
            }
        }
    }



    @SubscribeEvent
    public static void onAnvilChange(AnvilUpdateEvent event) {
        // Every anvil update gets a cost of 0.
        event.setCost(0);
        if (event.getLeft().func_77973_b() instanceof BowItem || event.getLeft().func_77973_b() instanceof CrossbowItem|| event.getLeft().func_77973_b() instanceof SwordItem|| event.getLeft().func_77973_b() instanceof BattleaxeItem
                || event.getLeft().func_77973_b() instanceof ArmorItem|| event.getLeft().func_77973_b() instanceof ToolItem
                || event.getLeft().func_77973_b() instanceof ShieldItem) {
            // Only bows, crossbows, swords, battleaxes, armour, tools and shields have
            // func_82841_c(1) applied to the left stack.
            event.getLeft().func_82841_c(1);
        }
    }

    /** Breaking a block is the one event the tools' special effects are typed with. */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // The player's skill perks, worn and held items and hotbar artifacts all receive the
        // event.
        applyPerks(event, event.getPlayer(), PassiveEffectType.ON_BLOCK_BREAK);
    }

    /**
     * Effects come from three sources in a fixed order: skill perks whose type matches, then every
     * equipment slot's stack, then artifacts in hotbar slots 0 to 8; an item that fits more than
     * one source can fire more than once.
     */
    public static void applyPerks(Event event, PlayerEntity player, PassiveEffectType type) {
        SkillsRegistry.getPassivePerks(player).stream()
                .filter(p -> isAffectionType(type, p))
                .forEach(p -> applyPerk(event, player, p));
        // the hand that did not strike lends nothing to the blow
        EquipmentSlotType idleHand = type == PassiveEffectType.ON_OFFHAND_ATTACK ? EquipmentSlotType.MAINHAND : type == PassiveEffectType.ON_ATTACK ? EquipmentSlotType.OFFHAND : null;
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            if (slot != idleHand) applyItemPassive(event, player, type, player.func_184582_a(slot));
        }
        // artifacts work from the hotbar
        for (int i = 0; i < 9; i++) {
            Item item = player.field_71071_by.func_70301_a(i).func_77973_b();
            // An artifact only fires when HotbarArtifactItem.hasArtifact also accepts it for this
            // player.
            if (item instanceof HotbarArtifactItem && HotbarArtifactItem.hasArtifact(player, item)) ((HotbarArtifactItem) item).applyEffect(event, player, type);
        }
    }

    /**
     * The item's own unique effect fires only when it is switched on and typed for this event.
     */
    private static void tryApplyItemPassive(ItemStack stack, Event event, PlayerEntity player, PassiveEffectType type) {
        if (stack.func_77973_b() instanceof HasUniqueEffect && ((HasUniqueEffect) stack.func_77973_b()).hasEffect() && ((HasUniqueEffect) stack.func_77973_b()).getType() == type) {
            ((HasUniqueEffect) stack.func_77973_b()).applyEffect(event, player, type);
        }
        // an empowered item carries a second effect beside the first
        for (String key : new String[] { "specialEffect", "specialEffect2" }) {
            // Missing or blank keys are skipped, so an item can carry none, one or two upgrade
            // effects.
            if (stack.func_77942_o() && !stack.func_196082_o().func_74779_i(key).isEmpty()) {
                tryApplyItemEnchant(event, player, type, stack.func_196082_o().func_74779_i(key));
            }
        }
    }

    private static void tryApplyItemEnchant(Event event, PlayerEntity player, PassiveEffectType type, String effectName) {
        // the name is kept lower-cased on the item
        UpgradeItem.SpecialEffects effect = UpgradeItem.SpecialEffects.valueOf(effectName.toUpperCase());
        // An effect only fires on the event type it was made for.
        if (effect.getType() == type) {
            effect.getEffect().accept(event, player);
        }
    }

    /**
     * The material of the mod shared by all four armour pieces worn; an empty slot, a piece of
     * another material or of none of the mod's gives COSMETIC.
     */
    public static LOTRMaterial getFullSetLotrMaterial(LivingEntity player) {
        LOTRMaterial material = null;
        // Goes over the armour slots in order and stops at the first piece that breaks the set.
        for (ItemStack piece : player.func_184193_aE()) {
            if (!(piece.func_77973_b() instanceof ArmorItem)) return LOTRMaterial.COSMETIC;
            // A material with no matching LOTRMaterial counts as COSMETIC, so four such pieces
            // still give COSMETIC.
            LOTRMaterial pieceMaterial = Arrays.stream(LOTRMaterial.values()).filter(m -> m.asArmor() == ((ArmorItem) piece.func_77973_b()).func_200880_d()).findFirst().orElse(LOTRMaterial.COSMETIC);
            if (material != null && material != pieceMaterial) return LOTRMaterial.COSMETIC;
            material = pieceMaterial;
        }
        // Null only when there were no armour slots to check.
        return material == null ? LOTRMaterial.COSMETIC : material;
    }

    public static float getAttackDamage(PlayerEntity player) {
        // The current value of attribute Attributes.field_233823_f_, narrowed to float.
        return (float) player.func_110148_a(Attributes.field_233823_f_).func_111126_e();
    }

    private static boolean isSoulbound(ItemStack itemStack) {
        // A stack without a tag, or with a count of 0 or below, is not soulbound.
        return itemStack.func_77942_o() && itemStack.func_196082_o().func_74762_e("soulbound") > 0;
    }

    @SubscribeEvent
    public static void onGettingAdvancement(AdvancementEvent event) {
        // Server side only, so mastery is added once per advancement.
        if (!event.getPlayer().field_70170_p.func_201670_d()) {
            // Matched on the path alone, so the namespace of the advancement is not checked.
            if (event.getAdvancement().func_192067_g().func_110623_a().equals("eriador/dust_to_dust")
                    || event.getAdvancement().func_192067_g().func_110623_a().equals("eriador/you_shall_not_pass")
                    || event.getAdvancement().func_192067_g().func_110623_a().equals("rhovanion/in_mothers_womb")
                    || event.getAdvancement().func_192067_g().func_110623_a().equals("rhovanion/i_see_fire")) {
                        // Each of these four advancements adds two mastery levels, against one for
                        // a player kill.
                        LOTRLevelData.getSidedData(event.getPlayer()).getCombatData().addMasteryLevel(2);
            }
        }
	}

    private static void applyItemPassive(Event event, PlayerEntity player, PassiveEffectType type, ItemStack stack) {
        // Each equipment stack goes through the unique-effect and upgrade-effect checks.
        tryApplyItemPassive(stack, event, player, type);
    }

    private static void applyPerk(Event event, PlayerEntity player, IPassivePerk p) {
        // The perk itself decides whether and how it changes the event.
        p.apply(event, player);
    }

    private static boolean isAffectionType(PassiveEffectType type, IPassivePerk p) {
        // A perk fires only for the single PassiveEffectType it reports.
        return p.getAffectionType() == type;
    }

}
