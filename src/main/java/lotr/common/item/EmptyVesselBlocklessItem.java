/*
 * Empty drinking vessel item in the food tab that has no placeable block form. Its vessel type is
 * fixed at construction. A right-click in the air is passed to doEmptyVesselRightClick and a use
 * on a block to doEmptyVesselUseOnBlock.
 */
package lotr.common.item;

import lotr.common.init.LOTRItemGroups;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class EmptyVesselBlocklessItem extends Item implements IEmptyVesselItem {
	private final VesselType vesselType;

	public EmptyVesselBlocklessItem(VesselType ves) {
		super(new Item.Properties().func_200916_a(LOTRItemGroups.FOOD));
		vesselType = ves;
	}

	@Override
	public VesselType getVesselType() {
		return vesselType;
	}

	@Override
	public ActionResult func_77659_a(World world, PlayerEntity player, Hand hand) {
		return doEmptyVesselRightClick(world, player, hand);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		return doEmptyVesselUseOnBlock(context);
	}

}
