/*
 * Makes a throwable bomb that the player charges by holding use and throws on release, with one
 * entity factory per bomb type. Right-click first checks on the server that the player's alignment
 * with the item's faction is at least 1.0, and refuses below that. Otherwise it starts the use and
 * plays a wind-up sound. On release, the held ticks are compared with a minimum that depends on a
 * perk. Only the non-remote side then produces the entity through the BombType factory, launches
 * it, applies a cooldown, uses up the bomb and records the stat. Stacks hold at most 2.
 */
package lotr.common.item;

import java.util.function.BiFunction;

import lotr.common.data.LOTRLevelData;
import lotr.common.entity.projectile.AbstractBombEntity;
import lotr.common.entity.projectile.DwarvenBombEntity;
import lotr.common.entity.projectile.DwarvenFlashBombEntity;
import lotr.common.entity.projectile.KhamulFlameEntity;
import lotr.common.entity.projectile.NumenoreanMixtureEntity;
import lotr.common.entity.projectile.PoisonUrnEntity;
import lotr.common.entity.projectile.UrukBombEntity;
import lotr.common.fac.AlignmentLevels;
import lotr.common.fac.FactionPointer;
import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

import org.apache.commons.lang3.ArrayUtils;

public class BombItem extends Item {
	private final BombType bombType;
	private final FactionPointer factionPointer;

	public BombItem(BombType bombType, FactionPointer factionPointer) {
		super(new Item.Properties().func_200917_a(2).func_200916_a(LOTRItemGroups.MISC));
		this.bombType = bombType;
		this.factionPointer = factionPointer;
	}

	@Override
	public int getItemStackLimit(ItemStack stack) {
		return super.getItemStackLimit(stack);
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		// The SPEAR use action gives the raised-arm charging pose while the item is held.
		return UseAction.SPEAR;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		// 72000 ticks, an hour at 20 ticks per second, so the charge can in practice be held
		// indefinitely; the release handler measures against this value.
		return 72000;
	}

	@Override
	public void func_77615_a(ItemStack stack, World world, LivingEntity thrower, int timeLeft) {
		// Elapsed charge is the total duration minus the time left: releasing with timeLeft 71960
		// gives 40 ticks.
		int chargeTick = func_77626_a(stack) - timeLeft;
		if (thrower instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity)thrower;
			// Perk id 170 lowers the needed charge from 30 to 10 ticks. The check is strict, so
			// without the perk 40 ticks throws and exactly 30 does not.
			int minCharge = ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 170) ? 10 : 30;
			if (chargeTick > minCharge) {
				// Only the non-remote side spawns the entity and changes cooldowns and the stack,
				// so a client-side release does nothing here.
				if (!world.field_72995_K) {
					AbstractBombEntity bomb = this.bombType.produce(world, (PlayerEntity)thrower);
					// Aims the bomb along the thrower's pitch and yaw with velocity 0.8 and
					// inaccuracy 2.0.
					bomb.func_234612_a_(thrower, thrower.field_70125_A, thrower.field_70177_z, 0.0F, 0.8F, 2.0F);
					// The throw sound has a random pitch. With nextFloat() at 0 it is 1/1.2*0.5 ≈
					// 0.42; near 1 it is 1/1.6*0.5 ≈ 0.31.
					world.func_184148_a((PlayerEntity)null, thrower.func_226277_ct_(), thrower.func_226278_cu_(), thrower.func_226281_cx_(), SoundEvents.field_187827_fP, SoundCategory.PLAYERS, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) * 0.5F);
					world.func_217376_c(bomb);
					if (HotbarArtifactItem.hasArtifact(player, LOTRItems.BOMBARDIER_GLOVE))
						player.func_184811_cZ().func_185145_a(LOTRItems.BOMBARDIER_GLOVE.get(), 250); //with the bombardier glove, the glove gets the cooldown instead of the bomb
					else player.func_184811_cZ().func_185145_a(this, ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 172) ? 250 : 450);// shorter cooldown with perk 172
					
					// Creative-mode players keep the bomb. Other players lose one, and an emptied
					// stack is removed from the inventory.
					if (!player.field_71075_bZ.field_75098_d) {
						stack.func_190918_g(1);
						if (stack.func_190926_b()) player.field_71071_by.func_184437_d(stack);
					}

					// Swings the hand in use, then increments this item's use statistic.
					thrower.func_226292_a_(thrower.func_184600_cs(), true);
					player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
				}
			}
		}
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack itemstack = player.func_184586_b(hand);
		// The alignment check runs only on the server, where the cast to ServerPlayerEntity holds.
		// A failed check returns fail without starting the charge.
		if (!world.func_201670_d() && LOTRLevelData.getSidedData(player).getAlignmentData().getAlignment(this.factionPointer) < 1.0F) {
			AlignmentLevels.notifyAlignmentNotHighEnough((ServerPlayerEntity)player, 1.0F, this.factionPointer, false);
			return ActionResult.func_226251_d_(itemstack);
		}
		// Starting the use begins the charge that the release handler measures.
		player.func_184598_c(hand);
		boolean engeneering = ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 170);
		// Perk 170 raises the wind-up sound pitch from 0.65 to 1.25.
		world.func_184148_a((PlayerEntity)null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187904_gd, SoundCategory.PLAYERS, 1.0F, engeneering ? 1.25F : 0.65F);
		return ActionResult.func_226249_b_(itemstack);
	}

	/**
	 * Each constant pairs a bomb with a factory that builds its entity from the player's look
	 * vector, passing 1.75 and 2.0 as further constructor arguments.
	 */
	public enum BombType {
		POISON_URN((world, player) -> new PoisonUrnEntity(player, world, (float)player.func_70040_Z().field_72450_a,
				(float)player.func_70040_Z().field_72448_b,
				(float)player.func_70040_Z().field_72449_c, 1.75F, 2.0F)),
		KHAMUL_FLAME((world, player) -> new KhamulFlameEntity(player, world, (float)player.func_70040_Z().field_72450_a,
				(float)player.func_70040_Z().field_72448_b,
				(float)player.func_70040_Z().field_72449_c, 1.75F, 2.0F)),
		URUK_BOMB((world, player) -> new UrukBombEntity(player, world, (float)player.func_70040_Z().field_72450_a,
				(float)player.func_70040_Z().field_72448_b,
				(float)player.func_70040_Z().field_72449_c, 1.75F, 2.0F)),
		DWARVEN_BOMB((world, player) -> new DwarvenBombEntity(player, world, (float)player.func_70040_Z().field_72450_a,
					(float)player.func_70040_Z().field_72448_b,
					(float)player.func_70040_Z().field_72449_c, 1.75F, 2.0F)),
		DWARVEN_FLASH_BOMB((world, player) -> new DwarvenFlashBombEntity(player, world, (float)player.func_70040_Z().field_72450_a,
					(float)player.func_70040_Z().field_72448_b,
					(float)player.func_70040_Z().field_72449_c, 1.75F, 2.0F)),
		NUMENOREAN_MIXTURE((world, player) -> new NumenoreanMixtureEntity(player, world, (float)player.func_70040_Z().field_72450_a,
				(float)player.func_70040_Z().field_72448_b,
				(float)player.func_70040_Z().field_72449_c, 1.75F, 2.0F));

		private final BiFunction<World, PlayerEntity, ? extends AbstractBombEntity> produce;

		BombType(BiFunction<World, PlayerEntity, ? extends AbstractBombEntity> produceBomb) {
			this.produce = produceBomb;
		}

		/**
		 * Called by the release handler; each call builds a new entity, which the caller then
		 * spawns.
		 */
		public AbstractBombEntity produce(World world, PlayerEntity thrower) {
			return this.produce.apply(world, thrower);
		}
	}

}
