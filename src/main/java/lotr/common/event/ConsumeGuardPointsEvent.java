package lotr.common.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Fired to the player's perks before guard points are spent; they may cancel it or change the
 * points.
 */
@Cancelable
public class ConsumeGuardPointsEvent extends PlayerEvent {
	/**
	 * Starts as the points asked for; handlers may raise or lower it.
	 */
	private int points;

	public ConsumeGuardPointsEvent(PlayerEntity player, int points) {
		super(player);
		this.points = points;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
}
