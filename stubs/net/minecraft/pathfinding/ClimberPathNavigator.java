// Stand-in for Minecraft's wall-climbing navigator.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class ClimberPathNavigator extends GroundPathNavigator {
    public ClimberPathNavigator(MobEntity mob, World world) {
        // World ignored; no wall climbing here.
        super(mob);
    }
}
