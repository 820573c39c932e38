// Stand-in for Minecraft's ground navigator: whether doors may be opened (no pathfinding runs here).
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;

public class GroundPathNavigator extends PathNavigator {
    private boolean breakDoors;

    public GroundPathNavigator(MobEntity mob) {
        super(mob);
    }

    public void func_179688_b(boolean breakDoors) {
        this.breakDoors = breakDoors;
    }
}
