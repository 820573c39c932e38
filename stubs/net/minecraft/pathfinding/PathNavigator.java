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

    private Path path;

    /** setPath */
    public boolean func_75484_a(Path path, double speed) {
        this.path = path;
        return path != null;
    }

    /** getPathToEntity: no pathfinding here, so no path. */
    public Path func_75494_a(net.minecraft.entity.Entity target, int accuracy) {
        return null;
    }

    public boolean func_75497_a(net.minecraft.entity.Entity target, double speed) {
        return func_75484_a(func_75494_a(target, 1), speed);
    }

    public void func_75499_g() {
        path = null;
    }

    public boolean func_75500_f() {
        return path == null;
    }

    public Path func_75505_d() {
        return path;
    }
}
