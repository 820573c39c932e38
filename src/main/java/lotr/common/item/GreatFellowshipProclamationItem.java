/*
 * Item that, when used from the main hand, has the server send the user a packet that opens a
 * document screen.
 */
package lotr.common.item;

import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketOpenGFSDocument;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class GreatFellowshipProclamationItem extends Item {

	public GreatFellowshipProclamationItem(Item.Properties builder) {
		super(builder);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack held = player.func_184586_b(hand);
		// Only the server sends the packet, where the cast to ServerPlayerEntity holds;
		// client-side and off-hand uses return fail.
		if (hand != Hand.OFF_HAND && !world.func_201670_d()) {//prevent offhand use
			SPacketOpenGFSDocument packet = new SPacketOpenGFSDocument();
			LOTRPacketHandler.sendTo(packet, (ServerPlayerEntity)player);
			// Returns a consume result, and the held stack is not shrunk.
			return ActionResult.func_226250_c_(held);
		}
		return ActionResult.func_226251_d_(held);
	}

}
