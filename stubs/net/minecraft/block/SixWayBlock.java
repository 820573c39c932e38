// Stand-in for Minecraft's block connecting on six faces: its face properties.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;

/**
 * Only the four horizontal faces are defined here, unlike Minecraft, which also has up and down.
 */
public class SixWayBlock extends Block {
    public static final BooleanProperty field_196488_a = BooleanProperty.func_177716_a("north");
    public static final BooleanProperty field_196490_b = BooleanProperty.func_177716_a("east");
    public static final BooleanProperty field_196492_c = BooleanProperty.func_177716_a("south");
    public static final BooleanProperty field_196495_y = BooleanProperty.func_177716_a("west");

    public SixWayBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
