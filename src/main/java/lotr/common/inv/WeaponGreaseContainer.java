/*
 * Greases one weapon: when an item lands in the single slot, the server gives back a copy tagged
 * with "greaseHits" and with "greaseType" set to the grease item's type name. It then consumes one
 * grease and closes the screen. The one-slot inventory forwards every change through markDirty to
 * onCraftMatrixChanged, which calls applyOil. Slot 0 comes first, then 27 main inventory slots and
 * 9 hotbar slots.
 */
package lotr.common.inv;

import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTRContainers;
import lotr.common.item.WeaponGreaseItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IWorldPosCallable;

import org.apache.commons.lang3.ArrayUtils;

public class WeaponGreaseContainer extends Container {
	public ItemStack grease;
	protected final IInventory inventory = new Inventory(1) {
		
		@Override
		public void func_70296_d() {
			super.func_70296_d();
			WeaponGreaseContainer.this.func_75130_a(this);
		}
	};
	protected final IWorldPosCallable iWorldPosCallable;
	protected final PlayerEntity player;
	
	public WeaponGreaseContainer(int id, PlayerInventory inventory) {
		// With an empty grease stack the WeaponGreaseItem check fails, so applyOil never changes
		// anything.
		this(id, inventory, ItemStack.field_190927_a);
	}
	
	public WeaponGreaseContainer(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
		this(id, playerInventory);
	}
	
	public WeaponGreaseContainer(int id, PlayerInventory inventory, ItemStack grease) {
		super(LOTRContainers.WEAPON_GREASE.get(), id);
		
		this.grease = grease;
		
		this.player = inventory.field_70458_d;
		this.iWorldPosCallable = IWorldPosCallable.field_221489_a;
		
		this.func_75146_a(new WeaponGreaseSlot(this.player, this.inventory, 0, 80, 40));
		
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				this.func_75146_a(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		
		for (int i = 0; i < 9; ++i) {
			this.func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
		}
	}
	
	@Override
	public boolean func_75145_c(PlayerEntity playerIn) {
		return true;
	}
	
	@Override
	public void func_75130_a(IInventory inventoryIn) {
		super.func_75130_a(inventoryIn);
		
		if(inventoryIn == this.inventory) {
			this.applyOil();
		}
	}
	
	private void applyOil() {
		if(!this.player.field_70170_p.func_201670_d()) {
			ItemStack stack = this.inventory.func_70301_a(0);
			
			if(!stack.func_190926_b() && grease.func_77973_b() instanceof WeaponGreaseItem) {
				// Hands back a tagged copy and clears the slot, so the item does not stay in both
				// places.
				ItemStack updatedStack = stack.func_77946_l();
				
				this.inventory.func_174888_l();
				
				// Perk 1800 raises the number of greased hits
				updatedStack.func_196082_o().func_74768_a("greaseHits", ArrayUtils.contains(LOTRLevelData.serverInstance().getData(player).getCombatData().getPerkIds(), 1800) ? 50 : 30);
				// Stores the grease kind by enum constant name, so renaming a constant changes
				// what gets written.
				updatedStack.func_196082_o().func_74778_a("greaseType", ((WeaponGreaseItem) grease.func_77973_b()).getType().name());
				
				// Dropped into the world when the player's inventory is full.
				if(!this.player.func_191521_c(updatedStack)) {
					this.player.func_71019_a(updatedStack, false);
				}
				
				this.inventory.func_174888_l();
				
				// One grease is used per application; the player is then ticked and the screen
				// closed.
				grease.func_190918_g(1);
				player.func_70071_h_();
				player.func_71053_j();
			}
		}
	}
	
	@Override
	public void func_75134_a(PlayerEntity playerIn) {
		super.func_75134_a(playerIn);
		
		PlayerInventory playerInventory = playerIn.field_71071_by;
		
		// After the base close handling, anything still on the cursor is replaced by an empty
		// stack.
		if (!playerInventory.func_70448_g().func_190926_b()) {
			playerInventory.func_70437_b(ItemStack.field_190927_a);
		}
	}
	
	@Override
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		// Shift-clicking never moves a stack in this screen.
		return ItemStack.field_190927_a;
	}
}
