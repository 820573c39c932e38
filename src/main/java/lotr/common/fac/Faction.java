package lotr.common.fac;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;

/**
 * A faction of Middle-earth, known by its name; one instance per name.
 */
public class Faction {
	private static final Map<ResourceLocation, Faction> FACTIONS = new ConcurrentHashMap<>();
	private final ResourceLocation name;

	private Faction(ResourceLocation name) {
		this.name = name;
	}

	public static Faction of(ResourceLocation name) {
		return FACTIONS.computeIfAbsent(name, Faction::new);
	}

	public ResourceLocation getName() {
		return name;
	}
}
