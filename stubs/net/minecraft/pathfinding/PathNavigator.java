// Stand-in for Minecraft's path navigator: its settings (no pathfinding runs here).
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;

public class PathNavigator {
    protected final MobEntity mob;
    private boolean canSwim;

    public PathNavigator(MobEntity mob) {
        this.mob = mob;
    }

    public void func_212239_d(boolean canSwim) {
        this.canSwim = canSwim;
    }

    public boolean func_212238_t() {
        return canSwim;
    }
}
