package lotr.common.fac;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * A faction of Middle-earth, known by its name; one instance per name.
 */
public class Faction {
	private static final Map<ResourceLocation, Faction> FACTIONS = new ConcurrentHashMap<>();
	/**
	 * Matched on the path alone, so these paths count as evil in any namespace.
	 */
	private static final Set<String> EVIL = Set.of("mordor", "angmar", "dol_guldur", "isengard", "northern_orcs", "half_trolls", "dunland", "near_harad", "khand", "rhudel");
	private final ResourceLocation name;

	private Faction(ResourceLocation name) {
		this.name = name;
	}

	public static Faction of(ResourceLocation name) {
		// One instance per name, so two factions can be compared with ==, as the NPC goals do.
		return FACTIONS.computeIfAbsent(name, Faction::new);
	}

	/** Factions on bad terms are those on opposite sides of the war. */
	public boolean isBadRelation(Faction other) {
		// Null is never on bad terms. Two factions on the same side never are, even two evil ones.
		return other != null && isEvil() != other.isEvil();
	}

	private boolean isEvil() {
		return EVIL.contains(name.func_110623_a());
	}

	/** The faction's name as shown to players, in its side's colour. */
	public IFormattableTextComponent getColoredDisplayName() {
		return new TranslationTextComponent("faction." + name.func_110624_b() + "." + name.func_110623_a()).func_240699_a_(isEvil() ? TextFormatting.RED : TextFormatting.GREEN);
	}

	public ResourceLocation getName() {
		return name;
	}
}
