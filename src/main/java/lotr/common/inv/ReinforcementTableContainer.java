/*
 * Runs a smithing-style table with two inputs: slot 0 holds the item to improve and slot 1 holds
 * an UpgradeItem. When the inputs change, func_82848_d builds a preview on a copy of the item in
 * the result inventory. The preview either raises the item's "reinforcement" NBT count by one or,
 * for upgrades with a special effect, records the effect name; invalid pairs leave the result
 * empty. Taking the result runs func_230301_a_, which shrinks both inputs by one and plays a world
 * event at the table. Advancements are granted on the server when a preview is built.
 */
package lotr.common.inv;

import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTRContainers;
import lotr.common.init.LOTRItems;
import lotr.common.item.BattleaxeItem;
import lotr.common.item.LOTRBaseWeaponItem;
import lotr.common.item.UpgradeItem;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.AbstractRepairContainer;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.ToolItem;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ReinforcementTableContainer extends AbstractRepairContainer {
	/**
	 * World of the opening player, used to reach the server's advancement manager.
	 */
	private final World level;
	
	public ReinforcementTableContainer(int id, PlayerInventory inventory) {
		// Without a table position the callable is the dummy one, so the position-based world
		// event in func_230301_a_ does nothing.
		this(id, inventory, IWorldPosCallable.field_221489_a);
	}
	
	public ReinforcementTableContainer(int id, PlayerInventory inventory, IWorldPosCallable iWorldPosCallable) {
		super(LOTRContainers.REINFORCENENT_TABLE.get(), id, inventory, iWorldPosCallable);
		this.level = inventory.field_70458_d.field_70170_p;
	}
	
	public ReinforcementTableContainer(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
		this(id, playerInventory);
	}
	
	@Override
	protected boolean func_230302_a_(BlockState state) {
		// The base class uses this to check that the block at the table's position is still a
		// reinforcement table.
		return state.func_177230_c() == LOTRBlocks.REINFORCEMENT_TABLE.get();
	}
	
	@Override
	protected boolean func_230303_b_(PlayerEntity player, boolean flag) {
		// Results can always be taken; no level cost is checked.
		return true;
	}
	
	@Override
	protected ItemStack func_230301_a_(PlayerEntity player, ItemStack stack) {
		// Lets the item and the result inventory react to being crafted by this player before the
		// inputs are used up.
		stack.func_77980_a(player.field_70170_p, player, stack.func_190916_E());
		this.field_234642_c_.func_201560_d(player);
		this.shrinkStackInSlot(0);
		this.shrinkStackInSlot(1);
		this.field_234644_e_.func_221486_a((world, pos) -> world.func_217379_c(1044, pos, 0));
		
		return stack;
	}
	
	/**
	 * Setting the stack back after shrinking lets the input inventory see the change; a stack of
	 * one ends up empty.
	 */
	private void shrinkStackInSlot(int slotIndex) {
		ItemStack stack = this.field_234643_d_.func_70301_a(slotIndex);
		stack.func_190918_g(1);
		this.field_234643_d_.func_70299_a(slotIndex, stack);
	}
	
	@Override
	public void func_82848_d() {
		ItemStack upgradeItem = this.field_75151_b.get(1).func_75211_c();
		
		// Any non-upgrade in slot 1, including an empty slot, clears the result.
		if(!(upgradeItem.func_77973_b() instanceof UpgradeItem)) {
			this.field_234642_c_.func_70299_a(0, ItemStack.field_190927_a);
			return;
		}

		boolean isArmor = this.field_75151_b.get(0).func_75211_c().func_77973_b() instanceof ArmorItem;
		boolean isShield = this.field_75151_b.get(0).func_75211_c().func_77973_b() instanceof ShieldItem;
		
		// The upgrade type must match the item: ARMOR with armor, SHIELD with shields, MELEE with
		// this mod's base weapons or battleaxes, TOOL with tools, RANGED with bows or crossbows;
		// anything else clears the result.
		if(!(((UpgradeItem) upgradeItem.func_77973_b()).getType() == UpgradeItem.UpgradeType.ARMOR && isArmor) &&
			!(((UpgradeItem) upgradeItem.func_77973_b()).getType() == UpgradeItem.UpgradeType.SHIELD && isShield) &&
			!(((UpgradeItem) upgradeItem.func_77973_b()).getType() == UpgradeItem.UpgradeType.MELEE && this.field_75151_b.get(0).func_75211_c().func_77973_b() instanceof LOTRBaseWeaponItem) &&
			!(((UpgradeItem) upgradeItem.func_77973_b()).getType() == UpgradeItem.UpgradeType.MELEE && this.field_75151_b.get(0).func_75211_c().func_77973_b() instanceof BattleaxeItem) &&
			!(((UpgradeItem) upgradeItem.func_77973_b()).getType() == UpgradeItem.UpgradeType.TOOL && this.field_75151_b.get(0).func_75211_c().func_77973_b() instanceof ToolItem) &&
			!(((UpgradeItem) upgradeItem.func_77973_b()).getType() == UpgradeItem.UpgradeType.RANGED && this.field_75151_b.get(0).func_75211_c().func_77973_b() instanceof BowItem) &&
			!(((UpgradeItem) upgradeItem.func_77973_b()).getType() == UpgradeItem.UpgradeType.RANGED && this.field_75151_b.get(0).func_75211_c().func_77973_b() instanceof CrossbowItem)) {
			this.field_234642_c_.func_70299_a(0, ItemStack.field_190927_a);
			return;
		}
		
		// A copy, so the preview never changes the input item before the result is taken.
		ItemStack itemToUpgrade = this.field_75151_b.get(0).func_75211_c().func_77946_l();
		
		// This local shadows the world field of the same name, which is why the world is read as
		// this.level below; a missing tag reads as 0.
		int level = itemToUpgrade.func_196082_o().func_74762_e("reinforcement");
		
		boolean isAncientUpgrade = upgradeItem.func_77973_b() == LOTRItems.ANCIENT_WHETSTONE.get() ||
				upgradeItem.func_77973_b() == LOTRItems.ANCIENT_SHIELD_PLATE.get() ||
				upgradeItem.func_77973_b() == LOTRItems.ANCIENT_ARMOR_PLATE.get() ||
				upgradeItem.func_77973_b() == LOTRItems.ANCIENT_BOW_WAX.get();
		
		//CheckReinforcementTier
		if(!(((UpgradeItem) upgradeItem.func_77973_b()).hasSpecialEffect(upgradeItem)) &&
			 !(level < (isAncientUpgrade ? (isArmor || isShield ? 5 : 10) : (isArmor || isShield ? 3 : 5)) && (!isAncientUpgrade || level >= (isArmor || isShield ? 3 : 5)))) {
			// Reached when a plain upgrade is outside its tier. Ordinary upgrades need a level
			// below 3 for armor or shields and below 5 otherwise; ancient ones need 3 to 4 or 5 to
			// 9. For example, an ancient whetstone on a sword at level 4 fails the lower bound and
			// ends up here.
			this.field_234642_c_.func_70299_a(0, ItemStack.field_190927_a);
			return;
		}
		
		// Special-effect upgrades skip the tier limit and leave the reinforcement count unchanged.
		if(((UpgradeItem) upgradeItem.func_77973_b()).hasSpecialEffect(upgradeItem)) {
			if(!((UpgradeItem) upgradeItem.func_77973_b()).canApply(itemToUpgrade, upgradeItem)) {
				//If it is a special effect and it cannot be applied, do not allow changes.
				this.field_234642_c_.func_70299_a(0, ItemStack.field_190927_a);
				return;
			}
			
			// An empowered item that already carries a different effect gets the new one as a
			// second effect; otherwise the new name replaces specialEffect.
			if(itemToUpgrade.func_196082_o().func_74767_n("empowered") && !itemToUpgrade.func_196082_o().func_74779_i("specialEffect").isEmpty() && !itemToUpgrade.func_196082_o().func_74779_i("specialEffect").equals(((UpgradeItem) upgradeItem.func_77973_b()).getUpgradeName(upgradeItem))) {
				itemToUpgrade.func_196082_o().func_74778_a("specialEffect2", ((UpgradeItem) upgradeItem.func_77973_b()).getUpgradeName(upgradeItem));
			}
			else {
				itemToUpgrade.func_196082_o().func_74778_a("specialEffect", ((UpgradeItem) upgradeItem.func_77973_b()).getUpgradeName(upgradeItem));
				
				// The advancement is granted here, when the preview is built, not when the result
				// is taken.
				if(!this.field_234645_f_.field_70170_p.func_201670_d()) {
					Advancement advancement = this.level.func_73046_m().func_191949_aK().func_192778_a(new ResourceLocation("lotr", "explore/suitable_tool"));
					((ServerPlayerEntity)this.field_234645_f_).func_192039_O().func_192750_a(advancement, "suitable_tool");
				}
			}
			((UpgradeItem) upgradeItem.func_77973_b()).reinforce(itemToUpgrade);
			this.field_234642_c_.func_70299_a(0, itemToUpgrade);
			return;
		}
		
		// Ordinary upgrades add exactly one level, for example 2 becomes 3, before the upgrade's
		// own reinforce is called.
		itemToUpgrade.func_196082_o().func_74768_a("reinforcement", level + 1);
		((UpgradeItem) upgradeItem.func_77973_b()).reinforce(itemToUpgrade);
		
		this.field_234642_c_.func_70299_a(0, itemToUpgrade);
		
		if(!this.field_234645_f_.field_70170_p.func_201670_d()) {
			Advancement advancement = this.level.func_73046_m().func_191949_aK().func_192778_a(new ResourceLocation("lotr", "explore/better_stronger_sharper"));
			((ServerPlayerEntity)this.field_234645_f_).func_192039_O().func_192750_a(advancement, "better_stronger_sharper");
		}
	}
	
	@Override
	protected boolean func_241210_a_(ItemStack stack) {
		// Only upgrade items pass the base class's test for the second input slot.
		return stack.func_77973_b() instanceof UpgradeItem;
	}
	
	@Override
	public boolean func_94530_a(ItemStack stack, Slot slot) {
		// Keeps the result slot out of slot merging, so collecting matching stacks never pulls
		// from the preview.
		return slot.field_75224_c != this.field_234642_c_ && super.func_94530_a(stack, slot);
	}
}
