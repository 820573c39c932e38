/*
 * An entry button that also records, at construction, whether it is the accept variant, so code
 * holding the button can branch on isAcceptButton.
 */
package lotr.client.gui.widget.button;

import java.util.UUID;

public class FellowshipInviteButton extends FellowshipEntryButton {
	private final boolean isAcceptButton;

	public FellowshipInviteButton(int xIn, int yIn, int iconU, int iconV, int xSize, int ySize, UUID storedId, boolean accept, IPressable onPress) {
		super(xIn, yIn, iconU, iconV, xSize, ySize, storedId, onPress);
		this.isAcceptButton = accept;
	}
	
	public boolean isAcceptButton() {
		return this.isAcceptButton;
	}
}
