// Stand-in for Minecraft's horse coat colours.
package net.minecraft.entity.passive.horse;

public enum CoatColors {
    WHITE, CREAMY, CHESTNUT, BROWN, BLACK, GRAY, DARKBROWN;

    public int func_234253_a_() {
        return ordinal();
    }

    public static CoatColors func_234254_a_(int id) {
        // floorMod wraps negative ids here; Minecraft uses %, which throws on them.
        return values()[Math.floorMod(id, values().length)];
    }
}
