/*
 * Siege machine item. Right-clicking starts a bow-style use lasting up to 200 ticks. When the use
 * completes, the server ray-traces ahead of the user and spawns the siege entity matching this
 * item at the hit block, consuming one item. A miss, or a run on the client side, returns the
 * stack unchanged.
 */
package lotr.common.item;

import lotr.common.entity.item.BallistaEntity;
import lotr.common.entity.item.BarricadeEntity;
import lotr.common.entity.item.CatapultEntity;
import lotr.common.entity.item.RamEntity;
import lotr.common.entity.item.SiegeMachineEntity;
import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class SiegeMachineItem extends Item {

	public SiegeMachineItem() {
		super(new Properties().func_200917_a(1).func_200916_a(LOTRItemGroups.MISC));
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		// Use duration in ticks; at the standard 20 ticks per second this is ten seconds.
		return 200; 
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.BOW;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack heldItem = player.func_184586_b(hand);
		// Starts active use with the hand that holds the item, so the use duration and BOW
		// animation apply.
		player.func_184598_c(hand);
		return ActionResult.func_226249_b_(heldItem);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity user) {
		// Entity creation runs only when this world check is false, which keeps a single entity
		// from being spawned on each side.
		if (!world.func_201670_d()) {
			// The ray starts two blocks above the user's position, not the eyes. It ends four
			// blocks along the look vector from that position. Example: a user at y=64 looking
			// level casts from y=66 down to a point four blocks ahead at y=64. Fluids are ignored.
			RayTraceResult rayTraceResult = world.func_217299_a(new RayTraceContext(user.func_213303_ch().func_72441_c(0, 2, 0), user.func_213303_ch().func_178787_e(user.func_70676_i(1.0F).func_186678_a(4D)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, user));
			if (rayTraceResult != null && rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
				// Exactly one of the four registry checks selects the entity type, placed at the
				// block containing the hit point.
				SiegeMachineEntity machine = null;
				if (this == LOTRItems.CATAPULT.get())
					machine = new CatapultEntity(world, new BlockPos(rayTraceResult.func_216347_e()));
				if (this == LOTRItems.RAM.get())
					machine = new RamEntity(world, new BlockPos(rayTraceResult.func_216347_e()));
				if (this == LOTRItems.BALLISTA.get())
					machine = new BallistaEntity(world, new BlockPos(rayTraceResult.func_216347_e()));
				if (this == LOTRItems.BARRICADE.get())
					machine = new BarricadeEntity(world, new BlockPos(rayTraceResult.func_216347_e()));
				world.func_217376_c(machine);
				// One item is consumed only after a block hit spawns a machine.
				stack.func_190918_g(1);
			}
		}
		return stack;
	}

}
