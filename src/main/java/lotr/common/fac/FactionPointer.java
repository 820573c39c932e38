package lotr.common.fac;

import net.minecraft.util.ResourceLocation;

/**
 * A reference to a faction by name, resolved when needed.
 */
public class FactionPointer {
	private final ResourceLocation name;

	private FactionPointer(ResourceLocation name) {
		this.name = name;
	}

	public static FactionPointer of(ResourceLocation name) {
		return new FactionPointer(name);
	}

	public ResourceLocation getName() {
		return name;
	}

	public boolean matches(Faction faction) {
		return faction != null && faction.getName().equals(name);
	}
}
