// Stand-in for Minecraft's path: its points.
package net.minecraft.pathfinding;

import java.util.List;

public class Path {
    private final List<PathPoint> points;

    public Path(List<PathPoint> points) {
        this.points = points;
    }

    /** getFinalPathPoint */
    public PathPoint func_75870_c() {
        return points.isEmpty() ? null : points.get(points.size() - 1);
    }
}
