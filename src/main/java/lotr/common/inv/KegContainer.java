package lotr.common.inv;

import lotr.common.init.LOTRContainers;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

/**
 * The menu of a keg: its nine ingredient slots and the slot its brewed drink is taken from, above
 * the player's inventory.
 */
public class KegContainer extends Container {
	private final IInventory keg;

	public KegContainer(int id, PlayerInventory playerInventory, IInventory keg) {
		super(LOTRContainers.KEG.get(), id);
		this.keg = keg;
		// Nine ingredient slots form a three-by-three block at x 14, using keg indices 0 to 8; i =
		// 4 sits at x 32, y 35.
		for (int i = 0; i < 9; ++i) {
			func_75146_a(new Slot(keg, i, 14 + i % 3 * 18, 17 + i / 3 * 18));
		}
		// Index 9 holds the drink; the override answers false for every stack offered to it.
		func_75146_a(new Slot(keg, 9, 124, 35) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return false;
			}
		});
		// (i + 9) % 36 lists the main rows first (player indices 9 to 35), then the hotbar (0 to
		// 8) at y 142.
		for (int i = 0; i < 36; ++i) {
			func_75146_a(new Slot(playerInventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
		}
	}

	/** The client's copy: the buffer is not read, and the slots are filled as the server sends them. */
	public KegContainer(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
		// Ten slots, to match the keg's indices 0 to 9 on the server.
		this(id, playerInventory, new Inventory(10));
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return keg.func_70300_a(player);
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity player, int index) {
		return ItemStack.field_190927_a;
	}
}
