// Stand-in for Minecraft's block sound sets (sounds are not played here).
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType();
    public static final SoundType field_185851_d = new SoundType();
    public static final SoundType field_185852_e = new SoundType();
    public static final SoundType field_185858_k = new SoundType();
    public static final SoundType field_185850_c = new SoundType();
    public static final SoundType field_185854_g = new SoundType();
}
