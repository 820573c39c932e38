// Stand-in for Minecraft's server side of a player's actions: breaking and right-clicking blocks, using items, with the Forge events asked first.
package net.minecraft.server.management;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {
    private final ServerPlayerEntity player;

    public PlayerInteractionManager(ServerPlayerEntity player) {
        this.player = player;
    }

    /** tryHarvestBlock: the bus may refuse; otherwise the block is broken and dropped. */
    public boolean func_180237_b(BlockPos pos) {
        World world = player.field_70170_p;
        BlockState state = world.func_180495_p(pos);
        if (state.isAir()) return false;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos))) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player))) return false;
        state.func_177230_c().func_176208_a(world, pos, state, player);
        // Drops whenever the player is not in creative, with no check that the held tool can
        // harvest the block, unlike Minecraft.
        return world.func_175655_b(pos, !player.func_184812_l_());
    }

    /** processRightClickBlock: the bus may refuse; then the block acts, and if it does not, the held item is used on it. */
    public ActionResultType func_219441_a(ServerPlayerEntity player, World world, ItemStack stack, Hand hand, BlockRayTraceResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.func_216350_a(), hit.func_216354_b());
        if (MinecraftForge.EVENT_BUS.post(event)) return ActionResultType.FAIL;
        BlockState state = world.func_180495_p(hit.func_216350_a());
        if (event.getUseBlock() != net.minecraftforge.eventbus.api.Event.Result.DENY && (!player.func_226563_dT_() || stack.func_190926_b())) {
            ActionResultType result = state.func_177230_c().func_225533_a_(state, world, hit.func_216350_a(), player, hand, hit);
            if (result.func_226246_a_()) return result;
        }
        if (stack.func_190926_b()) return ActionResultType.PASS;
        return stack.func_77973_b().func_195939_a(new ItemUseContext(player, hand, hit));
    }

    /** processRightClick: an item on cooldown does nothing; the bus may refuse; then the item is used and the hand holds what the use gives back. */
    public ActionResultType func_187250_a(ServerPlayerEntity player, World world, ItemStack stack, Hand hand) {
        if (stack.func_190926_b() || player.func_184811_cZ().func_185141_a(stack.func_77973_b())) return ActionResultType.PASS;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return ActionResultType.PASS;
        net.minecraft.util.ActionResult<ItemStack> result = stack.func_77957_a(world, player, hand);
        ItemStack out = result.func_188398_b();
        if (out != stack || out.func_190926_b()) player.func_184611_a(hand, out);
        return result.func_188397_a();
    }
}
