// Stand-in for Forge's own attributes.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.entity.ai.attributes.Attribute;

public class ForgeMod {
    private static final Attribute REACH = new Attribute("forge.reachDistance", 5.0, 0.0, 1024.0).setRegistryName("forge", "reach_distance");

    /**
     * A fixed supplier, where Forge's is a registry object.
     */
    public static final Supplier<Attribute> REACH_DISTANCE = () -> REACH;
}
