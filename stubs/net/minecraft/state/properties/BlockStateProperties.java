// Stand-in for Minecraft's shared block state properties (only those the mod names).
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.Direction;

public class BlockStateProperties {
    public static final BooleanProperty field_208195_v = BooleanProperty.func_177716_a("hanging");
    public static final BooleanProperty field_208198_y = BooleanProperty.func_177716_a("waterlogged");
    public static final BooleanProperty field_208194_u = BooleanProperty.func_177716_a("open");
    public static final BooleanProperty field_208149_B = BooleanProperty.func_177716_a("up");
    public static final BooleanProperty field_208193_t = BooleanProperty.func_177716_a("open");
    public static final BooleanProperty field_208190_q = BooleanProperty.func_177716_a("lit");
    public static final EnumProperty<DoubleBlockHalf> field_208163_P = EnumProperty.func_177709_a("half", DoubleBlockHalf.class);
    public static final DirectionProperty field_208155_H = DirectionProperty.func_177714_a("facing", d -> true);
    public static final DirectionProperty field_208157_J = DirectionProperty.func_177714_a("facing", d -> d.func_176740_k().func_176722_c());
}
