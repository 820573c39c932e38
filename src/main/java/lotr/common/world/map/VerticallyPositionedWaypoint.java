/*
 * Adds a height to waypoints, so the coordinate text includes Y and distance to a player is
 * measured in three dimensions.
 */
package lotr.common.world.map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public abstract class VerticallyPositionedWaypoint implements Waypoint {
	@Override
	public ITextComponent getCoordsText() {
		return new TranslationTextComponent("gui.lotr.map.coordsY", getWorldX(), getWorldY(), getWorldZ());
	}

	@Override
	public double getDistanceFromPlayer(PlayerEntity player) {
		Vector3d playerPos = player.func_213303_ch();
		// X and Z get 0.5 to aim at the block's centre, so world X 10 becomes 10.5; Y is not
		// offset.
		double x = getWorldX() + 0.5D;
		double z = getWorldZ() + 0.5D;
		double y = getWorldY();
		Vector3d pos = new Vector3d(x, y, z);
		return pos.func_72438_d(playerPos);
	}

	public abstract int getWorldY();
}
