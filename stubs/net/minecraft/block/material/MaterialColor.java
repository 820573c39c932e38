// Stand-in for Minecraft's map colours of blocks.
package net.minecraft.block.material;

/**
 * Unlike Minecraft, colours here join no index table.
 */
public class MaterialColor {
    public static final MaterialColor field_151665_m = new MaterialColor(11, 0x707070);
    public static final MaterialColor field_151676_q = new MaterialColor(15, 0x664C33);

    public final int field_76290_q;
    public final int field_76291_p;

    public MaterialColor(int index, int color) {
        this.field_76290_q = index;
        this.field_76291_p = color;
    }
}
