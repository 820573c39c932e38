package lotr.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;

/**
 * The mod's key bindings.
 */
public class LOTRKeyHandler {
	public static final KeyBinding KEY_BIND_WEAPON_ABILITY = new KeyBinding("key.lotr.weapon_ability", InputMappings.Type.KEYSYM, 82, "key.categories.lotr");
	public static final KeyBinding KEY_BIND_UTILITY_ATTACK = new KeyBinding("key.lotr.utility_attack", InputMappings.Type.KEYSYM, 342, "key.categories.lotr");
	public static final KeyBinding KEY_BIND_FACTION_ABILITY = new KeyBinding("key.lotr.faction_ability", InputMappings.Type.KEYSYM, 70, "key.categories.lotr");
}
