// Stand-in for Minecraft's block materials.
package net.minecraft.block.material;

/**
 * Materials here keep only solid, flammable and replaceable flags; liquid means being
 * field_151586_h, while Minecraft's materials each carry their own liquid flag.
 */
public class Material {
    public static final Material field_151579_a = new Material(false, false, true);
    public static final Material field_151575_d = new Material(true, true, false);
    public static final Material field_151576_e = new Material(true, false, false);
    public static final Material field_151573_f = new Material(true, false, false);
    public static final Material field_151585_k = new Material(false, true, true);
    public static final Material field_151580_n = new Material(true, true, false);
    public static final Material field_151582_l = new Material(false, true, true);
    public static final Material field_151586_h = new Material(false, false, true);
    public static final Material field_151578_c = new Material(true, false, false);
    public static final Material field_151595_p = new Material(true, false, false);
    public static final Material field_151584_j = new Material(true, true, false);

    private final boolean solid;
    private final boolean flammable;
    private final boolean replaceable;

    public Material(boolean solid, boolean flammable, boolean replaceable) {
        this.solid = solid;
        this.flammable = flammable;
        this.replaceable = replaceable;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76217_h() {
        return flammable;
    }

    public boolean func_76222_j() {
        return replaceable;
    }

    /** isLiquid: only water here. */
    public boolean func_76224_d() {
        return this == field_151586_h;
    }
}
