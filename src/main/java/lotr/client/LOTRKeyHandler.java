package lotr.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import lotr.client.gui.MiddleEarthMainMenuScreen;
import lotr.common.data.LOTRLevelData;
import lotr.common.network.CPacketTryDoBalestra;
import lotr.common.network.CPacketTryDoBash;
import lotr.common.network.CPacketTryDoChargeAttack;
import lotr.common.network.CPacketTryDoDoubleAttack;
import lotr.common.network.CPacketTryDoLunge;
import lotr.common.network.CPacketTryThrowBottle;
import lotr.common.network.CPacketTryThrowDagger;
import lotr.common.network.CPacketTryUseAbility;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.skill.FactionAbility;
import lotr.common.skill.ISkill;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.WeaponAbility;
import lotr.common.skill.WeaponPerk;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The mod's key bindings. Each client tick a press of the weapon or faction ability key asks the
 * server to use the learned ability the player has selected (for a weapon ability, by the weapon
 * held), and a press of the utility attack key asks for the learned move of the held weapon, or
 * the bash or bottle throw.
 * A press of the menu key, with no screen open, opens the mod's menu.
 */
@Mod.EventBusSubscriber
public class LOTRKeyHandler {
	public static final KeyBinding KEY_BIND_WEAPON_ABILITY = new KeyBinding("key.lotr.weapon_ability", InputMappings.Type.KEYSYM, 82, "key.categories.lotr");
	public static final KeyBinding KEY_BIND_UTILITY_ATTACK = new KeyBinding("key.lotr.utility_attack", InputMappings.Type.KEYSYM, 342, "key.categories.lotr");
	public static final KeyBinding KEY_BIND_FACTION_ABILITY = new KeyBinding("key.lotr.faction_ability", InputMappings.Type.KEYSYM, 70, "key.categories.lotr");
	public static final KeyBinding KEY_BIND_MENU = new KeyBinding("key.lotr.menu", InputMappings.Type.KEYSYM, 77, "key.categories.lotr");

	/** The skills the utility attack key uses, by id, with the request each sends. */
	private static final Map<Integer, Supplier<Object>> UTILITY_MOVES = new LinkedHashMap<>();

	static {
		UTILITY_MOVES.put(10, CPacketTryThrowDagger::new);
		UTILITY_MOVES.put(20, () -> new CPacketTryDoBalestra(0));
		UTILITY_MOVES.put(33, CPacketTryDoDoubleAttack::new);
		UTILITY_MOVES.put(40, CPacketTryDoLunge::new);
		UTILITY_MOVES.put(60, CPacketTryDoChargeAttack::new);
		UTILITY_MOVES.put(133, CPacketTryDoBash::new);
		UTILITY_MOVES.put(151, CPacketTryThrowBottle::new);
	}

	public static void registerKeys() {
		ClientRegistry.registerKeyBinding(KEY_BIND_WEAPON_ABILITY);
		ClientRegistry.registerKeyBinding(KEY_BIND_UTILITY_ATTACK);
		ClientRegistry.registerKeyBinding(KEY_BIND_FACTION_ABILITY);
		ClientRegistry.registerKeyBinding(KEY_BIND_MENU);
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		if (event.phase != TickEvent.Phase.END || player == null) {
			return;
		}
		while (KEY_BIND_MENU.func_151468_f()) {
			if (Minecraft.func_71410_x().field_71462_r == null) {
				Minecraft.func_71410_x().func_147108_a(new MiddleEarthMainMenuScreen());
			}
		}
		int[] perks = LOTRLevelData.clientInstance().getData(player).getCombatData().getPerkIds();
		while (KEY_BIND_WEAPON_ABILITY.func_151468_f()) {
			for (ISkill skill : SkillsRegistry.SKILLS.values()) {
				if (skill instanceof WeaponAbility && ArrayUtils.contains(perks, skill.getId()) && fitsWeapon(SkillsRegistry.SKILLS.get(skill.getRequiredPerkId()), player)) {
					LOTRPacketHandler.sendToServer(new CPacketTryUseAbility(skill.getId()));
					break;
				}
			}
		}
		while (KEY_BIND_FACTION_ABILITY.func_151468_f()) {
			for (ISkill skill : SkillsRegistry.SKILLS.values()) {
				if (skill instanceof FactionAbility && ArrayUtils.contains(perks, skill.getId())) {
					LOTRPacketHandler.sendToServer(new CPacketTryUseAbility(skill.getId()));
					break;
				}
			}
		}
		while (KEY_BIND_UTILITY_ATTACK.func_151468_f()) {
			for (Map.Entry<Integer, Supplier<Object>> move : UTILITY_MOVES.entrySet()) {
				ISkill skill = SkillsRegistry.SKILLS.get(move.getKey());
				if (ArrayUtils.contains(perks, move.getKey()) && (!(skill instanceof WeaponPerk) || fitsWeapon(skill, player))) {
					LOTRPacketHandler.sendToServer(move.getValue().get());
					break;
				}
			}
		}
	}

	private static boolean fitsWeapon(ISkill perk, PlayerEntity player) {
		return perk instanceof WeaponPerk && ((WeaponPerk) perk).getType().isApplicable(player);
	}
}
