/*
 * Turns a held bottle into a continuous spray: holding use plays a bow-style pull for up to an
 * hour, and on the server each use tick sends vapor particles to nearby players while the chosen
 * MistType periodically applies its effect to visible entities in front of the player. Durability
 * pays for each application, and the bottle is swapped for a new item stack when it breaks. The
 * enum supplies each type's behaviour as a callback taking the player and whether a pharmacist
 * talisman is carried.
 */
package lotr.common.item;

import java.util.function.BiConsumer;

import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRItems;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendVaporAnimation;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

import org.apache.commons.lang3.ArrayUtils;

public class MistBottleItem extends Item {
	private final MistType type;

	public MistBottleItem(MistType type, int uses) {
		super(new Item.Properties().func_200916_a(LOTRItemGroups.MISC).func_200918_c(uses));
		this.type = type;
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.BOW;
	}

	@Override
	public void func_219972_a(World world, LivingEntity livingEntityIn, ItemStack stack, int tick) {
		if (livingEntityIn instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) livingEntityIn;

			if (!world.func_201670_d()) {
				// Every 2nd tick of the player's own tick counter, not the use tick, a vapor
				// packet with the look vector and the type's ordinal goes to players within 32
				// blocks, so the packet depends on the enum's declaration order.
				if (player.field_70173_aa % 2 == 0)
					LOTRPacketHandler.sendToNear(new SPacketSendVaporAnimation(
							player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
							player.func_70676_i(10F).func_82615_a(), player.func_70676_i(10F).func_82617_b(), player.func_70676_i(10F).func_82616_c(), type.ordinal()),
							new PacketDistributor.TargetPoint(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 32, player.field_70170_p.func_234923_W_()));

				// Every 5th tick the effect applies and costs 2 durability, or 1 with the
				// talisman; ticks divisible by 10 do both this and the animation.
				if (player.field_70173_aa % 5 == 0) {
					boolean pharmacistTalisman = HotbarArtifactItem.hasArtifact(player, LOTRItems.PHARMACIST_TALISMAN.get());
					type.consumer.accept(player, pharmacistTalisman);
					player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
							SoundEvents.field_187541_bC, player.func_184176_by(), 1F, 1.95F);
					stack.func_222118_a(pharmacistTalisman ? 1 : 2, player, e -> e.func_184611_a(e.func_184600_cs(), new ItemStack(Items.field_151069_bo)));
				}
			}
		}
	}
	// initiates usage of the bottle item
	@Override
	public ActionResult func_77659_a(World world, PlayerEntity player, Hand hand) {
		// Starting the active hand makes the game call the per-tick method above until release or
		// until the use duration runs out.
		player.func_184598_c(hand);
		return ActionResult.func_226250_c_(player.func_184586_b(hand));
	}

	@Override
	public int func_77626_a(ItemStack itemstack) {
		//1 hour max use of this item (using the item will consume durability)
		return 60 * 60 * 20;
	}

	public enum MistType {
		/**
		 * Entities from the sector query that the player can see get vigor for 30 ticks, or 90
		 * with perk 151, added on top of any remaining vigor: 40 ticks left plus 90 gives 130. The
		 * talisman also heals each of them 0.25, or 0.5 with the perk.
		 */
		INVIGORATING((player, pharmacistTalisman) -> {
			boolean activeComposition = ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 151);
			LOTRUtil.getEntitiesFrom3dSector(LivingEntity.class, 3D, player, 50F).stream()
					.filter(player::func_70685_l)
					.forEach(e -> {
						int dur = activeComposition ? 90 : 30;
						if (e.func_70644_a(LOTREffects.VIGOR))
							dur += e.func_70660_b(LOTREffects.VIGOR).func_76459_b();
						e.func_195064_c(new EffectInstance(LOTREffects.VIGOR, dur));
						if (pharmacistTalisman)
							e.func_70691_i(activeComposition ? 0.5F : 0.25F);
					});
		}),
		/**
		 * Same rules as INVIGORATING, but passing 6D and 30F to the sector query instead of 3D and
		 * 50F, and applying anesthesia.
		 */
		ANESTHETIC((player, pharmacistTalisman) -> {
			boolean activeComposition = ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 151);
			LOTRUtil.getEntitiesFrom3dSector(LivingEntity.class, 6D, player, 30F).stream()
					.filter(player::func_70685_l)
					.forEach(e -> {
						int dur = activeComposition ? 90 : 30;
						if (e.func_70644_a(LOTREffects.ANESTHESIA))
							dur += e.func_70660_b(LOTREffects.ANESTHESIA).func_76459_b();
						e.func_195064_c(new EffectInstance(LOTREffects.ANESTHESIA, dur));
						if (pharmacistTalisman)
							e.func_70691_i(activeComposition ? 0.5F : 0.25F);
					});
		});

		private final BiConsumer<PlayerEntity, Boolean> consumer;

		MistType(BiConsumer<PlayerEntity, Boolean> consumer) {
			this.consumer = consumer;
		}
	}
}
