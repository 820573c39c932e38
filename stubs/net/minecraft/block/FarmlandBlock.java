// Stand-in for Minecraft's farmland: an entity falling on it may trample it to dirt, which the bus may refuse.
package net.minecraft.block;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class FarmlandBlock extends Block {
    public FarmlandBlock(Properties properties) {
        super(properties);
    }

    /** onFallenUpon */
    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
        // Every such fall tramples here, without Minecraft's random chance and entity checks.
        if (!world.field_72995_K && fallDistance > 0.5F) {
            BlockEvent.FarmlandTrampleEvent event = new BlockEvent.FarmlandTrampleEvent(world, pos, world.func_180495_p(pos), fallDistance, entity);
            if (!MinecraftForge.EVENT_BUS.post(event)) world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
        }
    }
}
