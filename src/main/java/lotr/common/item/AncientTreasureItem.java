/*
 * Right-clicking rolls one random loot stack on the server and returns it as the action result. A
 * roll of 0–99 picks one of three tables. The common table gives 1–3 of a material or bone, the
 * rare table gives a single special item, and the middle band gives a single weapon that may carry
 * a reinforcement level. On the client nothing is rolled and the held stack comes back unchanged.
 */
package lotr.common.item;

import lotr.common.init.LOTRItems;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class AncientTreasureItem extends Item {
	public AncientTreasureItem(Properties properties) {
		super(properties);
	}
	
	@Override
    public ActionResult func_77659_a(World world, PlayerEntity player, Hand hand) {
		// Read before the side check so the client branch can hand the same stack back.
		ItemStack heldItem = player.func_184586_b(hand);

		// Loot is rolled only where the world is not remote, so the random pick is made once and
		// not separately on each side.
		if (!world.func_201670_d()) {
			ItemStack loot = ItemStack.field_190927_a;
			// Bands of 0–99: above 50 is 51–99 (49%), below 20 is 0–19 (20%), and 20–50 falls to
			// the weapon table (31%).
			int rand = field_77697_d.nextInt(100);
			if (rand > 50) {
				Item[] items = new Item[] {LOTRItems.GOLD_RING.get(), LOTRItems.SILVER_RING.get(), LOTRItems.MITHRIL_RING.get(),
						LOTRItems.BRONZE_NUGGET.get(), LOTRItems.ELF_BONE.get(), LOTRItems.ORC_BONE.get(), LOTRItems.DWARF_BONE.get(),
						LOTRItems.WHETSTONE.get(), LOTRItems.ARMOR_PLATE.get(), LOTRItems.SHIELD_PLATE.get(), Items.field_151032_g,
						Items.field_196182_dv, Items.field_191525_da, Items.field_151103_aS};
				// nextInt(3) + 1 gives a count of 1, 2 or 3 of the chosen common item.
				loot = new ItemStack(items[field_77697_d.nextInt(items.length)], field_77697_d.nextInt(3) + 1);
			} else if (rand < 20) {
				// The 18 entries are drawn uniformly, so an item listed more than once is picked
				// in proportion to its copies; the mastery book, with 4 copies, comes up 4 times
				// in 18.
				Item[] items = new Item[] {LOTRItems.MITHRIL_NUGGET.get(), LOTRItems.MITHRIL_INGOT.get(), LOTRItems.MASTERY_BOOK.get(), LOTRItems.MASTERY_BOOK.get(), LOTRItems.MASTERY_BOOK.get(), LOTRItems.MASTERY_BOOK.get(),
						LOTRItems.RETRAINING_BOOK.get(), LOTRItems.RETRAINING_BOOK.get(), LOTRItems.MYSTERIOUS_TABLET.get(), LOTRItems.MYSTERIOUS_TABLET.get(), LOTRItems.PACIFICATION_RING.get(), LOTRItems.EAGLE_EYE_TALISMAN.get(),
						LOTRItems.CAUTION_STONE.get(), LOTRItems.HORSEMAN_AMULET.get(), LOTRItems.CRUSHER_RING.get(), LOTRItems.RAGE_RING.get(), LOTRItems.STONE_RING.get(), LOTRItems.BROKEN_SWORD.get()};
				loot = new ItemStack(items[field_77697_d.nextInt(items.length)]);
			} else {
				// Drawn uniformly from 51 entries, so any weapon listed twice is twice as likely
				// as one listed once.
				Item[] items = new Item[] {LOTRItems.ANCIENT_BELERIAND_DAGGER.get(), LOTRItems.ANCIENT_BELERIAND_SWORD.get(), LOTRItems.ANCIENT_BELERIAND_LONGSWORD.get(), LOTRItems.ANCIENT_BELERIAND_SPEAR.get(),
						LOTRItems.ANCIENT_BELERIAND_BATTLEAXE.get(), LOTRItems.ANCIENT_BELERIAND_HAMMER.get(), LOTRItems.ANCIENT_ANGBAND_DAGGER.get(), LOTRItems.ANCIENT_ANGBAND_SWORD.get(),
						LOTRItems.ANCIENT_ANGBAND_LONGSWORD.get(), LOTRItems.ANCIENT_ANGBAND_SPEAR.get(), LOTRItems.ANCIENT_ANGBAND_BATTLEAXE.get(), LOTRItems.ANCIENT_ANGBAND_HAMMER.get(),
						LOTRItems.GALADHRIM_DAGGER.get(), LOTRItems.GALADHRIM_SWORD.get(), LOTRItems.GALADHRIM_LONGSWORD.get(), LOTRItems.GALADHRIM_SPEAR.get(),
						LOTRItems.LINDON_DAGGER.get(), LOTRItems.LINDON_SWORD.get(), LOTRItems.LINDON_LONGSWORD.get(), LOTRItems.LINDON_SPEAR.get(),
						LOTRItems.WOOD_ELVEN_DAGGER.get(), LOTRItems.WOOD_ELVEN_SWORD.get(), LOTRItems.WOOD_ELVEN_LONGSWORD.get(), LOTRItems.WOOD_ELVEN_SPEAR.get(),
						LOTRItems.ARNOR_DAGGER.get(), LOTRItems.ARNOR_SWORD.get(), LOTRItems.ARNOR_LONGSWORD.get(), LOTRItems.ARNOR_SPEAR.get(),
						LOTRItems.GONDOR_DAGGER.get(), LOTRItems.GONDOR_SWORD.get(), LOTRItems.GONDOR_LONGSWORD.get(), LOTRItems.GONDOR_SPEAR.get(), LOTRItems.GONDOR_HAMMER.get(), LOTRItems.GONDOR_BATTLEAXE.get(),
						LOTRItems.MORDOR_DAGGER.get(), LOTRItems.MORDOR_SCIMITAR.get(), LOTRItems.MORDOR_LONGSWORD.get(), LOTRItems.MORDOR_SPEAR.get(), LOTRItems.MORDOR_HAMMER.get(), LOTRItems.MORDOR_BATTLEAXE.get(),
						LOTRItems.MORDOR_DAGGER.get(), LOTRItems.MORDOR_SCIMITAR.get(), LOTRItems.MORDOR_LONGSWORD.get(), LOTRItems.MORDOR_SPEAR.get(), LOTRItems.MORDOR_HAMMER.get(), LOTRItems.MORDOR_BATTLEAXE.get(),
						LOTRItems.DWARVEN_DAGGER.get(), LOTRItems.DWARVEN_SWORD.get(), LOTRItems.DWARVEN_SPEAR.get(), LOTRItems.DWARVEN_HAMMER.get(), LOTRItems.DWARVEN_BATTLEAXE.get()};
					loot = new ItemStack(items[field_77697_d.nextInt(items.length)]);
					// Half of the weapon rolls get an int "reinforcement" tag of 0–3 in the
					// stack's tag, which is created if absent; the other half carry no such tag.
					if (field_77697_d.nextBoolean()) {
					loot.func_196082_o().func_74768_a("reinforcement", field_77697_d.nextInt(4));
				}
			}
			// Every branch overwrites loot, so the empty stack it started as is never returned.
			return ActionResult.func_226248_a_(loot);
		}
		// Client-side result carrying the held stack unchanged.
		return ActionResult.func_226251_d_(heldItem);
	}
}
