package lotr.common.fellowship;

import java.util.Objects;
import java.util.UUID;

/**
 * A fellowship member as the fellowship stores and shows it: the player's id and name. Two views
 * are equal when both id and name are.
 */
public class FellowshipPlayerView {
	private final UUID id;
	private final String name;

	public FellowshipPlayerView(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object o) {
		// The id must not be null, but the name may be. A renamed player gives a view that is not
		// equal to the old one.
		return o instanceof FellowshipPlayerView && ((FellowshipPlayerView) o).id.equals(id) && Objects.equals(((FellowshipPlayerView) o).name, name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name);
	}
}
