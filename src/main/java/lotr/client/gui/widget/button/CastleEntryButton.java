/*
 * A FellowshipButton that also holds a UUID, fixed at construction and exposed read-only through
 * getId.
 */
package lotr.client.gui.widget.button;

import java.util.UUID;

public class CastleEntryButton extends FellowshipButton {
	private final UUID id;
	public CastleEntryButton(int xIn, int yIn, int iconU, int iconV, int xSize, int ySize, UUID storedId, IPressable onPress) {
		super(xIn, yIn, iconU, iconV, xSize, ySize, onPress);
		this.id = storedId;
	}

	public UUID getId() {
		return this.id;
	}
}
