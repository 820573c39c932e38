/*
 * A drinkable bottle that gives the drinker an effect at level II for 400 ticks and leaves a new
 * item stack in its place. It uses the standard drink helper, a 32-tick drinking time and the same
 * sound for drinking and eating.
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

public class PoisonBottleItem extends Item {

	public PoisonBottleItem(Properties properties) {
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
		return DrinkHelper.func_234707_a_(worldIn, playerIn, handIn);
	}

	@Override
	public SoundEvent func_225520_U__() {
		return SoundEvents.field_226141_eV_;
	}

	@Override
	public SoundEvent func_225519_S__() {
		return SoundEvents.field_226141_eV_;
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
		// Amplifier 1 is the second level; creative players keep the unchanged stack, and everyone
		// else gets the new stack back.
		entity.func_195064_c(new EffectInstance(Effects.field_76436_u, 400, 1));

		return entity instanceof PlayerEntity && ((PlayerEntity)entity).field_71075_bZ.field_75098_d ? stack : new ItemStack(Items.field_151069_bo);
	}
}
