/*
 * An entry button tagged at construction with one of four options and read through getOption, so
 * code holding it can tell DELETE from the three TO_ choices.
 */
package lotr.client.gui.widget.button;

import java.util.UUID;

public class FellowshipPlayerManagementButton extends FellowshipEntryButton {
	private final Option option;

	public FellowshipPlayerManagementButton(int xIn, int yIn, int iconU, int iconV, int xSize, int ySize, UUID storedId, Option option, IPressable onPress) {
		super(xIn, yIn, iconU, iconV, xSize, ySize, storedId, onPress);
		this.option = option;
	}
	
	public Option getOption() {
		return this.option;
	}
	
	public static enum Option {
		DELETE, TO_OFFICER, TO_LEADER, TO_MEMBER;
	}
}
