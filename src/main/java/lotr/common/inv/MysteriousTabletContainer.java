/*
 * Applies a mysterious tablet to one item: on the server, an item placed in the single slot comes
 * back to the player tagged with an integer "soulbound" value equal to the tablet's death count.
 * Changes to the one-slot inventory reach onCraftMatrixChanged through the anonymous inventory's
 * markDirty, and that runs applyOil. After applying, one tablet is consumed, the screen closes and
 * an advancement is granted. Slot 0 is the tablet slot, followed by 27 main inventory slots and 9
 * hotbar slots.
 */
package lotr.common.inv;

import lotr.common.init.LOTRContainers;
import lotr.common.item.MysteriousTabletItem;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.ResourceLocation;

public class MysteriousTabletContainer extends Container {
	protected ItemStack tablet;
	/**
	 * Routes every change to this inventory back to the container, which is how applyOil gets
	 * triggered.
	 */
	protected final IInventory inventory = new Inventory(1) {
		
		@Override
		public void func_70296_d() {
			super.func_70296_d();
			MysteriousTabletContainer.this.func_75130_a(this);
		}
	};
	protected final IWorldPosCallable iWorldPosCallable;
	protected final PlayerEntity player;
	
	public MysteriousTabletContainer(int id, PlayerInventory inventory) {
		// With an empty tablet stack the MysteriousTabletItem check in applyOil never passes, so
		// nothing is applied.
		this(id, inventory, ItemStack.field_190927_a);
	}
	
	public MysteriousTabletContainer(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
		this(id, playerInventory);
	}
	
	public MysteriousTabletContainer(int id, PlayerInventory inventory, ItemStack tablet) {
		super(LOTRContainers.MYSTERIOUS_TABLET.get(), id);
		
		this.tablet = tablet;
		
		this.player = inventory.field_70458_d;
		this.iWorldPosCallable = IWorldPosCallable.field_221489_a;
		
		this.func_75146_a(new MysteriousTabletSlot(this.player, this.inventory, 0, 80, 40));
		
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				// Player slot indices 9 to 35 in three rows of nine; for example i=1, j=2 gives
				// index 20 at x=44, y=102.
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
			
			// Works on a copy and clears the slot before giving it back, so the item never sits in
			// both the slot and the player's inventory.
			if(!stack.func_190926_b() && tablet.func_77973_b() instanceof MysteriousTabletItem) {
				ItemStack updatedStack = stack.func_77946_l();
				
				this.inventory.func_174888_l();
				
				int deathCount = ((MysteriousTabletItem)this.tablet.func_77973_b()).getDeathCount();
				
				updatedStack.func_196082_o().func_82580_o("soulbound");
				updatedStack.func_196082_o().func_74768_a("soulbound", deathCount);
				
				// Falls back to dropping the item into the world when the player's inventory has
				// no room.
				if(!this.player.func_191521_c(updatedStack)) {
					this.player.func_71019_a(updatedStack, false);
				}
				
				this.inventory.func_174888_l();
				
				// Consumes one tablet from the stack passed in at construction, then ticks the
				// player and closes the screen.
				tablet.func_190918_g(1);
				player.func_70071_h_();
				player.func_71053_j();
				
				if(!this.player.field_70170_p.func_201670_d()) {
					Advancement advancement = this.player.func_184102_h().func_191949_aK().func_192778_a(new ResourceLocation("lotr", "explore/not_today"));
					((ServerPlayerEntity)this.player).func_192039_O().func_192750_a(advancement, "not_today");
				}
			}
		}
	}
	
	@Override
	public void func_75134_a(PlayerEntity playerIn) {
		super.func_75134_a(playerIn);
		
		PlayerInventory playerInventory = playerIn.field_71071_by;
		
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
