package lotr.common.world.map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * A place on the map that players can travel to, shown by its block column.
 */
public interface Waypoint extends SelectableMapObject {
	default ITextComponent getCoordsText() {
		// Shows the raw block coordinates, without the half-block offset used for distance.
		return new TranslationTextComponent("gui.lotr.map.coords", getWorldX(), getWorldZ());
	}

	/** Horizontal distance from the player to the centre of the waypoint's block column. */
	default double getDistanceFromPlayer(PlayerEntity player) {
		Vector3d playerPos = player.func_213303_ch();
		// The +0.5 measures to the column's centre. Example: a waypoint at x 10 with the player at
		// 10.5 gives dx 0.
		double dx = getWorldX() + 0.5D - playerPos.field_72450_a;
		double dz = getWorldZ() + 0.5D - playerPos.field_72449_c;
		return Math.sqrt(dx * dx + dz * dz);
	}
}
