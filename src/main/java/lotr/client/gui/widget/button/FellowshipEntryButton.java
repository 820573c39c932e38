/*
 * A FellowshipButton carrying a UUID fixed at construction and read through getId; the invite and
 * player-management buttons extend it.
 */
package lotr.client.gui.widget.button;

import java.util.UUID;

public class FellowshipEntryButton extends FellowshipButton {
	private final UUID id;
	public FellowshipEntryButton(int xIn, int yIn, int iconU, int iconV, int xSize, int ySize, UUID storedId, IPressable onPress) {
		super(xIn, yIn, iconU, iconV, xSize, ySize, onPress);
		this.id = storedId;
	}

	public UUID getId() {
		return this.id;
	}
}
