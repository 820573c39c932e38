// Stand-in for Minecraft's block faces with their axis and offset.
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_82601_c() {
        return x;
    }

    public int func_96559_d() {
        return y;
    }

    public int func_82599_e() {
        return z;
    }

    public Axis func_176740_k() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    public Direction func_176734_d() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /** rotateY: clockwise seen from above. */
    public Direction func_176746_e() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            // Up and down return themselves here; Minecraft throws for them.
            default -> this;
        };
    }

    public Direction func_176735_f() {
        return func_176746_e().func_176746_e().func_176746_e();
    }

    public int func_176736_b() {
        return switch (this) {
            case SOUTH -> 0;
            case WEST -> 1;
            case NORTH -> 2;
            case EAST -> 3;
            default -> -1;
        };
    }

    public static Direction func_176731_b(int horizontalIndex) {
        // Negative indices differ from Minecraft, which takes the absolute remainder: -1 gives
        // EAST here, WEST there.
        return new Direction[] { SOUTH, WEST, NORTH, EAST }[Math.floorMod(horizontalIndex, 4)];
    }

    /** The horizontal direction an entity with this yaw faces. */
    public static Direction func_176733_a(double yaw) {
        return func_176731_b((int) Math.floor(yaw / 90.0D + 0.5D) & 3);
    }

    public enum Axis {
        X, Y, Z;

        public boolean func_176722_c() {
            return this != Y;
        }

        public boolean func_176720_b() {
            return this == Y;
        }
    }

    /** getRandomDirection among the horizontal ones. */
    public static Direction func_239631_a_(java.util.Random rand) {
        return func_176731_b(rand.nextInt(4));
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public java.util.Iterator<Direction> iterator() {
            return java.util.List.of(NORTH, EAST, SOUTH, WEST).iterator();
        }

        public boolean test(Direction d) {
            return d.func_176740_k().func_176722_c();
        }
    }
}
