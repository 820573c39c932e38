package lotr.common.inv;

import lotr.common.init.LOTRContainers;
import lotr.common.recipe.LOTRRecipes;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.CraftResultInventory;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.CraftingResultSlot;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IWorldPosCallable;

/**
 * The menu of a faction's crafting table: a three-by-three crafting grid and its result slot above
 * the player's inventory. On the server the result is the faction recipe the grid matches; what is
 * left in the grid goes back to the player when the menu closes.
 */
public class FactionCraftingContainer extends Container {
	private final CraftingInventory craftMatrix = new CraftingInventory(this, 3, 3);
	private final CraftResultInventory craftResult = new CraftResultInventory();
	private final IWorldPosCallable worldPos;

	public FactionCraftingContainer(int id, PlayerInventory playerInventory, IWorldPosCallable worldPos) {
		super(LOTRContainers.FACTION_CRAFTING.get(), id);
		this.worldPos = worldPos;
		// The result slot is added first, so it is index 0; grid slots are 1 to 9 and the player's
		// slots are 10 to 45.
		func_75146_a(new CraftingResultSlot(playerInventory.field_70458_d, craftMatrix, craftResult, 0, 124, 35));
		for (int i = 0; i < 9; ++i) {
			// i % 3 is the column and i / 3 the row, so i = 5 sits at x 66, y 35.
			func_75146_a(new Slot(craftMatrix, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
		}
		for (int i = 0; i < 36; ++i) {
			// (i + 9) % 36 puts the main inventory first. For example, i = 0 gives player index 9,
			// and i = 27 gives hotbar index 0 at y 142.
			func_75146_a(new Slot(playerInventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
		}
	}

	/** The client's copy: the buffer is not read, and the server sends the result. */
	public FactionCraftingContainer(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
		this(id, playerInventory, IWorldPosCallable.field_221489_a);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void func_75130_a(IInventory inventory) {
		// Only recipes of the faction type are matched; when none matches, the result becomes the
		// empty stack. The cast is unchecked and holds only while that type is one over crafting
		// inventories.
		worldPos.func_221486_a((world, pos) -> craftResult.func_70299_a(0, world.func_199532_z()
				.func_215371_a((IRecipeType<IRecipe<CraftingInventory>>) LOTRRecipes.FACTION_CRAFTING, craftMatrix, world)
				.map(recipe -> recipe.func_77572_b(craftMatrix)).orElse(ItemStack.field_190927_a)));
	}

	@Override
	public void func_75134_a(PlayerEntity player) {
		super.func_75134_a(player);
		worldPos.func_221486_a((world, pos) -> func_193327_a(player, world, craftMatrix));
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return true;
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity player, int index) {
		return ItemStack.field_190927_a;
	}
}
