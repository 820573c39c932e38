/*
 * Fixed map points, each with x/z coordinates, a radius, a depth boost, a scale boost and a
 * depression flag. Each constant's values are passed unchanged to the constructor and kept in
 * final package-private fields, so only code in this package can read them. MINAS_TIRITH is the
 * only entry with a negative depth boost and the only one flagged as a depression. All the others
 * add a positive depth boost and a scale boost between 0.0 and 0.5.
 */
package lotr.common.world.gen;

public enum MountainSpots
{
    LONELY_MOUNTAIN(83521, -15935, 700D, 4.5D, 0.0D, false),
    ERECH(48192, 60764, 100D, 1.55D, 0.5D, false),
    MOUNT_CELEBDIL(44608, 17216, 600D, 1.3D, 0.15D, false),
    MOUNT_CARADAS(45632, 14784, 600D, 1.3D, 0.0D, false),
    MOUNT_FANUIDOL(48832, 15936, 600D, 1.3D, 0.0D, false),
    MOUNT_GUNDABAD(49344, -17600, 600D, 1.3D, 0.0D, false),
    HALIFIRIEN(63936, 60964, 200D, 1.5D, 0.1D, false),
    CALENHAD(66624, 61760, 200D, 1.5D, 0.1D, false),
    MIN_RIMMON(69184, 62660, 200D, 1.5D, 0.1D, false),
    ERELAS(71360, 63060, 200D, 1.5D, 0.1D, false),
    NARDOL(73536, 63808, 200D, 1.5D, 0.1D, false),
    EILENACH(75840, 63908, 200D, 1.5D, 0.1D, false),
    AMON_DIN(77632, 64190, 200D, 1.5D, 0.1D, false),
    AMON_LHAW(72000, 49984, 150D, 1.5D, 0.0D, false),
    IRON_HILLS_EAST(117696, -15296, 300D, 2.25D, 0.1D, false),
    IRON_HILLS_WEST(99648, -15552, 300D, 2.25D, 0.1D, false),
    MOUNT_RERIR(-27840, -26176, 500D, 1.3D, 0.1D, false),
    NOGROD(-23448, -12088, 300D, 1.3D, 0.1D, false),
    BELEGOST(-24000, -16426, 300D, 1.3D, 0.1D, false),
    AMON_EREB(-39616, -2752, 200D, 1.75D, 0.1D, false),
    CERIN_AMROTH(53824, 21440, 250D, 2.25D, 0.1D, false),
    AMON_GWIN(118208, 28224, 150D, 1.75D, 0.05D, false),
    HIMLING(-41536, -26432, 400D, 1.5D, 0.2D, false),
    EAGLES_EYRIE(55872, -5696, 130D, 2.0D, 0.2D, false),
    AMON_ANGREN(109248, 65984, 170D, 1.75D, 0.15D, false),
    MOUNT_DOOM(92718, 61070, 250D, 4.0D, 0.025D, false),
    // Negative depth boost: lowers the terrain instead of raising it
    MINAS_TIRITH(77777, 66275, 700D, -0.8D, 0.0D, true);

    /**
     * Coordinates are whole-number map positions and can be negative, as in MOUNT_RERIR at -27840,
     * -26176.
     */
    final int x;
    final int z;
    /**
     * Radius ranges from 100 (ERECH) up to 700 (LONELY_MOUNTAIN and MINAS_TIRITH).
     */
    final double radius;
    final double depthBoost;
    final double scaleBoost;
    /**
     * True only for MINAS_TIRITH; every other constant passes false.
     */
    final boolean isDepression;

    /**
     * Enum constructors are implicitly private, so these values can only come from the constants
     * listed above.
     */
    MountainSpots(int x, int z, double radius, double depthBoost, double scaleBoost, boolean isDepression)
    {
        this.x = x;
        this.z = z;
        this.radius = radius;
        this.depthBoost = depthBoost;
        this.scaleBoost = scaleBoost;
        this.isDepression = isDepression;
    }
}
