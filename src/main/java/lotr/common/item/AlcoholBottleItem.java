/*
 * Drinkable item that takes 32 ticks to consume and plays the same sound for drinking and eating.
 * When finished, it gives the drinker a timed potion effect. It then hands back a new stack of a
 * fixed vanilla item, except that a player with the creative-mode ability flag keeps the stack.
 */
package lotr.common.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DrinkHelper;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public class AlcoholBottleItem extends Item {
    public AlcoholBottleItem(Item.Properties properties) {
        super(properties);
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.DRINK;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		// Starts the drink use-action with the held stack; the effect and the returned item come
		// from the finish method below once the use time runs out.
		return DrinkHelper.func_234707_a_(worldIn, playerIn, handIn);
	}

	@Override
	public SoundEvent func_225520_U__() {
		return SoundEvents.field_187664_bz;
	}

	@Override
	public SoundEvent func_225519_S__() {
		return SoundEvents.field_187664_bz;
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
		// 6000 ticks is five minutes at 20 ticks per second, and amplifier 1 shows as level II of
		// the effect.
		entity.func_195064_c(new EffectInstance(Effects.field_76431_k, 6000, 1));
		// The creative check reads the player's abilities, so non-player entities always take the
		// replacement stack.
		return entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d ? stack
				: new ItemStack(Items.field_151069_bo);
	}
}
