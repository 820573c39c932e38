package lotr.common.fac;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorld;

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

	public String getNameString() {
		return name.toString();
	}

	/** The faction this points to; every named faction exists in every world. */
	public Optional<Faction> resolveFaction(IWorld world) {
		// Never empty, because Faction.of makes the faction on first use.
		return Optional.of(Faction.of(name));
	}

	public boolean matches(Faction faction) {
		// Compared by name, so any instance of the faction matches. Null never matches.
		return faction != null && faction.getName().equals(name);
	}
}
