// Stand-in for Minecraft's empty bucket: used on water it takes the water, unless the bus cancels it.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;

public class BucketItem extends Item {
    public BucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        Vector3d eyes = new Vector3d(player.func_226277_ct_(), player.func_226280_cw_(), player.func_226281_cx_());
        BlockRayTraceResult hit = world.func_217299_a(new RayTraceContext(eyes, eyes.func_178787_e(player.func_70040_Z().func_186678_a(5.0D)), RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.SOURCE_ONLY, player));
        FillBucketEvent event = new FillBucketEvent(player, stack, world, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return ActionResult.func_226251_d_(stack);
        if (!world.func_180495_p(hit.func_216350_a()).func_203425_a(Blocks.field_150355_j)) return ActionResult.func_226250_c_(stack);
        world.func_175656_a(hit.func_216350_a(), Blocks.field_150350_a.func_176223_P());
        // The whole held stack is swapped for a single water bucket here, even with several
        // buckets held or in creative mode, unlike Minecraft.
        return ActionResult.func_226248_a_(new ItemStack(Items.field_151131_as));
    }
}
