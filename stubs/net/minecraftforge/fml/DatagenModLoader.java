// Stand-in for Forge's data generation run flag; data generation never runs here.
package net.minecraftforge.fml;

public class DatagenModLoader {
    public static boolean isRunningDataGen() {
        return false;
    }
}
