// Stand-in for Minecraft's bone meal: used on a growable block, it makes it grow.
package net.minecraft.item;

import net.minecraft.block.BlockState;
import net.minecraft.block.IGrowable;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockState state = world.func_180495_p(context.func_195995_a());
        if (!(state.func_177230_c() instanceof IGrowable)) return ActionResultType.PASS;
        IGrowable growable = (IGrowable) state.func_177230_c();
        if (!growable.func_176473_a(world, context.func_195995_a(), state, world.field_72995_K)) return ActionResultType.PASS;
        if (!world.field_72995_K && growable.func_180670_a(world, world.field_73012_v, context.func_195995_a(), state)) {
            growable.func_225535_a_((ServerWorld) world, world.field_73012_v, context.func_195995_a(), state);
        }
        // The stack shrinks on the client too here, and no Forge bone meal event is posted, unlike
        // Minecraft, which shrinks it only on the server.
        context.func_195996_i().func_190918_g(1);
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
