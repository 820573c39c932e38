package lotr.common.entity.npc.inv;

import lotr.common.entity.npc.NPCEntity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

/**
 * The weapons an NPC carries and the item it holds while idle, which is in its hand.
 */
public class NPCItemsInventory {
	private final NPCEntity entity;
	private ItemStack meleeWeapon = ItemStack.field_190927_a;
	private ItemStack rangedWeapon = ItemStack.field_190927_a;
	private ItemStack idleItem = ItemStack.field_190927_a;

	public NPCItemsInventory(NPCEntity entity) {
		this.entity = entity;
	}

	public void setMeleeWeapon(ItemStack stack) {
		meleeWeapon = stack;
	}

	public void setRangedWeapon(ItemStack stack) {
		rangedWeapon = stack;
	}

	/**
	 * Only the idle item goes straight into the hand. The weapons wait here until the attack mode
	 * updater draws them.
	 */
	public void setIdleItem(ItemStack stack) {
		idleItem = stack;
		entity.func_184611_a(Hand.MAIN_HAND, stack.func_77946_l());
	}

	public void clearIdleItem() {
		setIdleItem(ItemStack.field_190927_a);
	}

	public ItemStack getMeleeWeapon() {
		return meleeWeapon;
	}

	public ItemStack getRangedWeapon() {
		return rangedWeapon;
	}

	public ItemStack getIdleItem() {
		return idleItem;
	}

	/** The NPC holds its melee weapon while idle too. */
	public void setIdleItemsFromMeleeWeapons() {
		// Takes the melee weapon as it is now; setting a new weapon later leaves the idle item as
		// it was.
		setIdleItem(meleeWeapon.func_77946_l());
	}
}
