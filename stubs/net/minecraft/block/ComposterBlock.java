// Stand-in for Minecraft's composter: the chance each item has to raise its level.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IItemProvider;

public class ComposterBlock extends Block {
    /** CHANCES */
    public static final Map<IItemProvider, Float> field_220299_b = new HashMap<>();

    public ComposterBlock(Properties properties) {
        super(properties);
    }
}
