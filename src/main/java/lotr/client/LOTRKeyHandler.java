/*
 * Turns key presses into requests to the server and opens the mod's menu. registerKeys adds the
 * four bindings, and onClientTick handles each binding's queued presses at the end of every client
 * tick. The perk ids learned by the player are read once per tick and checked by all three ability
 * loops. For the utility key, UTILITY_MOVES is tried in insertion order; the first entry that is
 * learned, fits the held weapon when it is a weapon perk, and returns a non-null request is sent,
 * and no other entry is tried for that press.
 */
package lotr.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import lotr.client.gui.MiddleEarthMainMenuScreen;
import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTRItems;
import lotr.common.item.MedicalKitItem;
import lotr.common.network.CPacketTryAttackWithOffhand;
import lotr.common.network.CPacketTryDoBalestra;
import lotr.common.network.CPacketTryDoBash;
import lotr.common.network.CPacketTryDoChargeAttack;
import lotr.common.network.CPacketTryDoDoubleAttack;
import lotr.common.network.CPacketTryDoLunge;
import lotr.common.network.CPacketTryMassHeal;
import lotr.common.network.CPacketTryThrowBottle;
import lotr.common.network.CPacketTryThrowDagger;
import lotr.common.network.CPacketTryUseAbility;
import lotr.common.network.CPacketTryUseBounce;
import lotr.common.network.CPacketTryUseDash;
import lotr.common.network.CPacketTryVolteAttack;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.skill.FactionAbility;
import lotr.common.skill.IHasAltCast;
import lotr.common.skill.ISkill;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.WeaponAbility;
import lotr.common.skill.WeaponPerk;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.MovementInput;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The mod's key bindings. Each client tick a press of the weapon or faction ability key asks the
 * server to use the learned ability the player has selected (for a weapon ability, by the weapon
 * held; sneaking asks for a faction ability's alternate cast), and a press of the utility attack
 * key asks for the first learned move that fits what is held, sneaking and the movement keys.
 * A press of the menu key, with no screen open, opens the mod's menu.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class LOTRKeyHandler {
	/**
	 * The third argument is the default key code, which players can rebind; all four share the
	 * mod's category.
	 */
	public static final KeyBinding KEY_BIND_WEAPON_ABILITY = new KeyBinding("key.lotr.weapon_ability", InputMappings.Type.KEYSYM, 82, "key.categories.lotr");
	public static final KeyBinding KEY_BIND_UTILITY_ATTACK = new KeyBinding("key.lotr.utility_attack", InputMappings.Type.KEYSYM, 342, "key.categories.lotr");
	public static final KeyBinding KEY_BIND_FACTION_ABILITY = new KeyBinding("key.lotr.faction_ability", InputMappings.Type.KEYSYM, 70, "key.categories.lotr");
	public static final KeyBinding KEY_BIND_MENU = new KeyBinding("key.lotr.menu", InputMappings.Type.KEYSYM, 77, "key.categories.lotr");

	/** The skills the utility attack key uses, by id, in order; each gives its request, or null when it does not fit. */
	private static final Map<Integer, Function<PlayerEntity, Object>> UTILITY_MOVES = new LinkedHashMap<>();

	static {
		// Keys are skill ids and insertion order is the try order, so 33 comes before 30 though
		// its id is larger; ids 10 and 50 both throw a dagger.
		UTILITY_MOVES.put(10, p -> new CPacketTryThrowDagger());
		// Moving back gives direction 1 and so argument 1; forward, left, right or standing give
		// 0.
		UTILITY_MOVES.put(20, p -> new CPacketTryDoBalestra(direction(p) == 1 ? 1 : 0));
		// Without sneaking this gives null and the search goes on; a player who has learned 33 and
		// 30 gets a double attack while sneaking and an offhand attack otherwise.
		UTILITY_MOVES.put(33, p -> p.func_225608_bj_() ? new CPacketTryDoDoubleAttack() : null);
		UTILITY_MOVES.put(30, p -> new CPacketTryAttackWithOffhand());
		UTILITY_MOVES.put(40, p -> new CPacketTryDoLunge());
		UTILITY_MOVES.put(50, p -> new CPacketTryThrowDagger());
		// Never null, so once 60 is learned and fits, entries after it are not reached.
		UTILITY_MOVES.put(60, p -> p.func_225608_bj_() ? new CPacketTryThrowDagger() : new CPacketTryDoChargeAttack());
		// Only the two named items in the main hand give a throw; any other item returns null.
		UTILITY_MOVES.put(151, p -> held(p) == LOTRItems.ANESTHETIC_GAS.get() || held(p) == LOTRItems.INVIGORATING_VAPOR.get() ? new CPacketTryThrowBottle() : null);
		UTILITY_MOVES.put(153, p -> held(p) instanceof MedicalKitItem ? new CPacketTryMassHeal() : null);
		UTILITY_MOVES.put(123, p -> input(p).field_78901_c ? new CPacketTryUseBounce() : null);
		UTILITY_MOVES.put(20008, p -> p.func_225608_bj_() ? new CPacketTryVolteAttack() : null);
		// A dash needs a movement key; standing gives -1 and so null.
		UTILITY_MOVES.put(120, p -> direction(p) >= 0 ? new CPacketTryUseDash(direction(p)) : null);
		// Last in order and never null, so it applies when nothing before it does.
		UTILITY_MOVES.put(133, p -> new CPacketTryDoBash());
	}

	/**
	 * Called from the client proxy's setup.
	 */
	public static void registerKeys() {
		ClientRegistry.registerKeyBinding(KEY_BIND_WEAPON_ABILITY);
		ClientRegistry.registerKeyBinding(KEY_BIND_UTILITY_ATTACK);
		ClientRegistry.registerKeyBinding(KEY_BIND_FACTION_ABILITY);
		ClientRegistry.registerKeyBinding(KEY_BIND_MENU);
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		// The event fires at both phases; handling only END acts once per tick, and with no player
		// there is nothing to act for.
		if (event.phase != TickEvent.Phase.END || player == null) {
			return;
		}
		// The loop repeats while the binding reports a press, so several presses queued in one
		// tick are each handled.
		while (KEY_BIND_MENU.func_151468_f()) {
			if (Minecraft.func_71410_x().field_71462_r == null) {
				Minecraft.func_71410_x().func_147108_a(new MiddleEarthMainMenuScreen());
			}
		}
		// Read once and shared by the three ability loops below.
		int[] perks = LOTRLevelData.clientInstance().getData(player).getCombatData().getPerkIds();
		while (KEY_BIND_WEAPON_ABILITY.func_151468_f()) {
			for (ISkill skill : SkillsRegistry.SKILLS.values()) {
				// The required perk id may name no registered skill; get then gives null, and
				// fitsWeapon returns false for it.
				if (skill instanceof WeaponAbility && ArrayUtils.contains(perks, skill.getId()) && fitsWeapon(SkillsRegistry.SKILLS.get(skill.getRequiredPerkId()), player)) {
					LOTRPacketHandler.sendToServer(new CPacketTryUseAbility(skill.getId()));
					// At most one ability is sent per press: the first match in the registry's
					// order.
					break;
				}
			}
		}
		while (KEY_BIND_FACTION_ABILITY.func_151468_f()) {
			for (ISkill skill : SkillsRegistry.SKILLS.values()) {
				if (skill instanceof FactionAbility && ArrayUtils.contains(perks, skill.getId())) {
					// The alternate cast is asked for only while sneaking and only if the skill
					// supports it.
					LOTRPacketHandler.sendToServer(new CPacketTryUseAbility(skill.getId(), player.func_225608_bj_() && skill instanceof IHasAltCast));
					break;
				}
			}
		}
		while (KEY_BIND_UTILITY_ATTACK.func_151468_f()) {
			for (Map.Entry<Integer, Function<PlayerEntity, Object>> move : UTILITY_MOVES.entrySet()) {
				ISkill skill = SkillsRegistry.SKILLS.get(move.getKey());
				// An id with no registered skill gives null here, which is not a WeaponPerk, so
				// only the learned check applies to it.
				Object request = ArrayUtils.contains(perks, move.getKey()) && (!(skill instanceof WeaponPerk) || fitsWeapon(skill, player)) ? move.getValue().apply(player) : null;
				if (request != null) {
					LOTRPacketHandler.sendToServer(request);
					break;
				}
			}
		}
	}

	private static Item held(PlayerEntity player) {
		return player.func_184614_ca().func_77973_b();
	}

	private static MovementInput input(PlayerEntity player) {
		// The cast holds for the client's own player, which is the one the tick handler passes.
		return ((ClientPlayerEntity) player).field_71158_b;
	}

	/** The way the movement keys move the player, as the dash counts it: forward 0, back 1, left 2, right 3; -1 standing. */
	private static int direction(PlayerEntity player) {
		MovementInput in = input(player);
		// Checked in a fixed order, so holding forward and back together gives 0.
		return in.field_187255_c ? 0 : in.field_187256_d ? 1 : in.field_187257_e ? 2 : in.field_187258_f ? 3 : -1;
	}

	/**
	 * False for null and for any skill that is not a weapon perk.
	 */
	private static boolean fitsWeapon(ISkill perk, PlayerEntity player) {
		return perk instanceof WeaponPerk && ((WeaponPerk) perk).getType().isApplicable(player);
	}
}
