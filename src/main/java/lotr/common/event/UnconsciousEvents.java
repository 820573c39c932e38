package lotr.common.event;

import lotr.common.init.LOTRDamageSources;
import lotr.common.skill.PassiveEffectType;
import lotr.common.util.anatomy.UnconsciousManager;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Event subscribers implementing the unconscious state: blocks damage,
 * normal heals, jumping and all player interactions except with a Medical
 * Kit. Also updates the physical state each tick and intercepts lethal damage.
 */
@Mod.EventBusSubscriber(modid = "lotr", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class UnconsciousEvents {
	private UnconsciousEvents() {
	}

	/**
	 * Intercepts damage from a living attacker or bleeding that would drop the
	 * player to 0 HP or below and, unless a perk cancels it first, enters
	 * unconscious instead.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onLivingDamage(LivingDamageEvent event) {
		if (!(event.getEntityLiving() instanceof ServerPlayerEntity)) {
			return;
		}
		ServerPlayerEntity player = (ServerPlayerEntity) event.getEntityLiving();
		if (UnconsciousManager.isUnconscious(player)) {
			// Damage that absorption fully soaks is left to pass, so only the absorption amount
			// drops and health stays at its held value.
			if (event.getAmount() <= 0 || event.getAmount() <= player.func_110139_bj()) {
				return;
			}
			event.setCanceled(true);
			// Always false after the check above, so every cancelled hit reaches the
			// unconscious-damage handler.
			if (event.getAmount() <= 0) {
				return;
			}
			UnconsciousManager.onUnconsciousDamage(player, event.getSource());
			return;
		}
		float damage = event.getAmount();
		if (damage <= 0) {
			return;
		}
		float resultingHealth = player.func_110143_aJ() - damage;
		if (resultingHealth > 0) {
			return;
		}
		Entity attacker = event.getSource().func_76346_g();
		// Only a living attacker or bleeding can cause the unconscious state; other lethal sources
		// such as falls or the void kill normally.
		if (!(attacker instanceof LivingEntity) && !event.getSource().func_76355_l().equals(LOTRDamageSources.BLEED.func_76355_l())) {
			return;
		}
		// Self-inflicted lethal damage kills outright instead of knocking the player out.
		if (attacker == player) {
			return;
		}

		// Perks run before the cancel so one of them can cancel the event itself and keep the
		// player from going unconscious at all.
		CombatEventHandler.applyPerks(event, (PlayerEntity) event.getEntityLiving(), PassiveEffectType.BEFORE_DEATH_OR_DEATHDOOR);
		if (!event.isCanceled()) {
			event.setCanceled(true);
			UnconsciousManager.enterUnconscious(player, event.getSource());
			// Runs after the cancel and the state change, so these perks see a player who is
			// already unconscious.
			CombatEventHandler.applyPerks(event, (PlayerEntity) event.getEntityLiving(), PassiveEffectType.ON_DEATHDOOR);
		}
	}

	/** Runs at END phase: updates physical state and enforces the unconscious hold/timer. */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs only at END so the hold below overwrites anything changed earlier in the same tick.
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		PlayerEntity player = event.player;
		// Called on both sides before the client return, so the client keeps its own physical
		// state in step.
		UnconsciousManager.updatePhysicalState(player);
		if (player.field_70170_p.field_72995_K) {
			return;
		}
		if (!(player instanceof ServerPlayerEntity)) {
			return;
		}
		ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
		if (!UnconsciousManager.isUnconscious(serverPlayer)) {
			return;
		}
		// With no time left, an applied Medical Kit revives the player and anything else ends the
		// state.
		if (UnconsciousManager.getTicksRemaining(serverPlayer) <= 0) {
			if (UnconsciousManager.isMedicalKitApplied(serverPlayer)) {
				UnconsciousManager.revive(serverPlayer);
			} else {
				UnconsciousManager.expire(serverPlayer);
			}
			return;
		}
		// Health is pinned at 1 every tick while the timer runs, which undoes any change that got
		// past the heal and damage handlers.
		if (serverPlayer.func_110143_aJ() != 1) {
			serverPlayer.func_70606_j(1);
		}
		serverPlayer.func_70031_b(false);
		serverPlayer.func_70637_d(false);
	}

	/** Blocks all HP gain events while the player is unconscious. */
	@SubscribeEvent
	public static void onHeal(LivingHealEvent event) {
		if (!(event.getEntityLiving() instanceof PlayerEntity)) {
			return;
		}
		PlayerEntity player = (PlayerEntity) event.getEntityLiving();
		if (UnconsciousManager.isUnconscious(player)) {
			event.setCanceled(true);
		}
	}

	/**
	 * Zeroes the upward velocity component every jump attempt while unconscious,
	 * patching the motion directly.
	 */
	@SubscribeEvent
	public static void onJump(LivingEvent.LivingJumpEvent event) {
		if (!(event.getEntityLiving() instanceof PlayerEntity)) {
			return;
		}
		PlayerEntity player = (PlayerEntity) event.getEntityLiving();
		if (!UnconsciousManager.isUnconscious(player)) {
			return;
		}
		Vector3d motion = player.func_213322_ci();
		// Only upward motion is cleared, so falling and horizontal motion are left as they are.
		if (motion.field_72448_b > 0) {
			player.func_213293_j(motion.field_72450_a, 0, motion.field_72449_c);
		}
		player.func_70637_d(false);
	}

	@SubscribeEvent
	public static void onAttackEntity(AttackEntityEvent event) {
		if (UnconsciousManager.isUnconscious(event.getPlayer())) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onBreakBlock(BlockEvent.BreakEvent event) {
		PlayerEntity player = event.getPlayer();
		// A break event can carry no player; only a player who is unconscious has it cancelled.
		if (player != null && UnconsciousManager.isUnconscious(player)) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
		if (UnconsciousManager.isUnconscious(event.getPlayer())) {
			event.setCanceled(true);
		}
	}

	/**
	 * Blocks all item use while unconscious, but lets a Medical Kit through.
	 */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		PlayerEntity player = event.getPlayer();
		if (!UnconsciousManager.isUnconscious(player)) {
			return;
		}
		ItemStack stack = event.getItemStack();
		if (!UnconsciousManager.isMedicalKit(stack)) {
			event.setCanceled(true);
		}
	}

	/**
	 * Blocks all block right-click while unconscious; with a Medical Kit only
	 * the block's own use is denied, so the item can still be used.
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		PlayerEntity player = event.getPlayer();
		if (!UnconsciousManager.isUnconscious(player)) {
			return;
		}
		if (UnconsciousManager.isMedicalKit(event.getItemStack())) {
			// Denying only the block's use lets the item's own use go ahead; cancelling the event
			// would stop the kit as well.
			event.setUseBlock(Event.Result.DENY);
			return;
		}
		event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
		PlayerEntity player = event.getPlayer();
		if (!UnconsciousManager.isUnconscious(player)) {
			return;
		}
		if (UnconsciousManager.isMedicalKit(event.getItemStack())) {
			return;
		}
		event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
		PlayerEntity player = event.getPlayer();
		if (!UnconsciousManager.isUnconscious(player)) {
			return;
		}
		if (UnconsciousManager.isMedicalKit(event.getItemStack())) {
			return;
		}
		event.setCanceled(true);
	}
}
