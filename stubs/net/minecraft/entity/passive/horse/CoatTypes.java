// Stand-in for Minecraft's horse markings.
package net.minecraft.entity.passive.horse;

public enum CoatTypes {
    NONE, WHITE, WHITE_FIELD, WHITE_DOTS, BLACK_DOTS;

    public int func_234247_a_() {
        return ordinal();
    }

    public static CoatTypes func_234248_a_(int id) {
        // floorMod wraps negative ids here, unlike Minecraft's %.
        return values()[Math.floorMod(id, values().length)];
    }
}
