// Stand-in for Minecraft's advancement criteria triggers.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.ShotCrossbowTrigger;

public class CriteriaTriggers {
    public static final ShotCrossbowTrigger field_215099_F = new ShotCrossbowTrigger();
    public static final net.minecraft.advancements.criterion.ChanneledLightningTrigger field_204812_E = new net.minecraft.advancements.criterion.ChanneledLightningTrigger();
}
