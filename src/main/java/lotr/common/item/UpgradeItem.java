/*
 * Defines an abstract upgrade item whose stacks store a chosen effect name in their tag, plus the
 * catalogue of those effects. createUpgradeStack writes the lowercased effect name, and
 * hasSpecialEffect, the rarity and the tooltip all read that same "specialEffect" key back.
 * SpecialEffects pairs each effect with a PassiveEffectType and a consumer that takes an event and
 * the player. Most consumers check the event's class before casting, so an event of another kind
 * passes through untouched. The private ore helpers serve the tool effects that cancel a block
 * break and drop their own loot in its place.
 */
package lotr.common.item;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import lotr.common.data.LOTRLevelData;
import lotr.common.event.ConsumeGuardPointsEvent;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRItems;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * Subclasses must supply reinforce. They may narrow canApply, which accepts every pairing here.
 */
public abstract class UpgradeItem extends Item {
	/**
	 * Fixed at construction. It tells which kind of gear this upgrade belongs to.
	 */
	private final UpgradeType type;

	public UpgradeItem(UpgradeType type) {
		// The properties give a stack limit of 64 and place the item in the materials group.
		super(new Item.Properties().func_200917_a(64).func_200916_a(LOTRItemGroups.MATERIALS));
		this.type = type;
	}

	public UpgradeType getType() {
		return this.type;
	}
	
	/**
	 * Reading creates the stack's tag if it is missing. A stack with no effect yields an empty
	 * string rather than null.
	 */
	public String getUpgradeName(ItemStack stack) {
		return stack.func_196082_o().func_74779_i("specialEffect");
	}

	protected void setUpgradeName(ItemStack stack, String name) {
		stack.func_196082_o().func_74778_a("specialEffect", name);
	}

	/**
	 * The name is lowercased so it matches the tooltip keys. For example, MELEE_KNOCKBACK is
	 * stored as "melee_knockback".
	 */
	protected ItemStack createUpgradeStack(Item baseItem, String effect) {
		ItemStack itemStack = new ItemStack(baseItem);
		setUpgradeName(itemStack, effect.toLowerCase());
		return itemStack;
	}
	
	/**
	 * An empty stored name means a plain upgrade, and this is the only test the rarity and tooltip
	 * use.
	 */
	public boolean hasSpecialEffect(ItemStack stack) {
		return !stack.func_196082_o().func_74779_i("specialEffect").isEmpty();
	}

	@Override
	public Rarity func_77613_e(ItemStack stack) {
		// The four ancient items are always EPIC, whatever their tag holds. Any other upgrade is
		// UNCOMMON if it carries an effect name, otherwise COMMON.
		return stack.func_77973_b() != LOTRItems.ANCIENT_WHETSTONE.get() && stack.func_77973_b() != LOTRItems.ANCIENT_SHIELD_PLATE.get() && stack.func_77973_b() != LOTRItems.ANCIENT_ARMOR_PLATE.get() && stack.func_77973_b() != LOTRItems.ANCIENT_BOW_WAX.get() ? hasSpecialEffect(stack) ? Rarity.UNCOMMON : Rarity.COMMON : Rarity.EPIC;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List compound, ITooltipFlag flag) {
		// Nothing is added for plain upgrades, so their tooltips show no effect keys.
		if (hasSpecialEffect(stack)) {
			// The stored name builds two keys: "item.upgrade.<name>" for the title and
			// "item.upgrade.desc.<name>" for the description, both in gray.
			compound.add(new TranslationTextComponent(String.format("item.upgrade.%s", getUpgradeName(stack))).func_240699_a_(TextFormatting.GRAY));
			compound.add(new TranslationTextComponent(String.format("item.upgrade.desc.%s", getUpgradeName(stack))).func_240699_a_(TextFormatting.GRAY));
		}
	}

	public abstract void reinforce(ItemStack stack);

	public boolean canApply(ItemStack itemToUpgrade, ItemStack upgrade) {
		return true;
	}
	
	/**
	 * These six blocks are the ones TOOLS_TRANSMUTATION replaces with an ingot or amalgam.
	 */
	private static boolean isAmalgamableOre(Block ore) {
		return ore == LOTRBlocks.SILVER_ORE.get() || ore == Blocks.field_150352_o || ore == LOTRBlocks.COPPER_ORE.get() || ore == LOTRBlocks.TIN_ORE.get() || ore == LOTRBlocks.LEAD_ORE.get() || ore == LOTRBlocks.MITHRIL_ORE.get();
	}
	
	/**
	 * These six blocks are the ones TOOLS_GEM_SEEKER boosts.
	 */
	private static boolean isGemOre(Block ore) {
		return ore == LOTRBlocks.TOPAZ_ORE.get() || ore == Blocks.field_150412_bA || ore == Blocks.field_150482_ag || ore == LOTRBlocks.AMETHYST_ORE.get() || ore == LOTRBlocks.RUBY_ORE.get() || ore == LOTRBlocks.SAPPHIRE_ORE.get();
	}
	
	/**
	 * Maps each amalgamable ore to its amalgam. Any other block falls back to a stack of the
	 * block's own item.
	 */
	private static ItemStack getAmalgam(Block ore) {
		if(ore == LOTRBlocks.SILVER_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.SILVER_AMALGAM.get());
		if(ore == Blocks.field_150352_o) return new ItemStack((IItemProvider) LOTRItems.GOLD_AMALGAM.get());
		if(ore == LOTRBlocks.COPPER_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.COPPER_AMALGAM.get());
		if(ore == LOTRBlocks.TIN_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.TIN_AMALGAM.get());
		if(ore == LOTRBlocks.LEAD_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.LEAD_AMALGAM.get());
		if(ore == LOTRBlocks.MITHRIL_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.MITHRIL_AMALGAM.get());
		return new ItemStack(ore.func_199767_j());
	}
	
	/**
	 * Like getAmalgam but yields ingots. It tests one vanilla ore more than isAmalgamableOre does,
	 * and it also falls back to the block's own item.
	 */
	private static ItemStack getIngot(Block ore) {
		if(ore == LOTRBlocks.SILVER_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.SILVER_INGOT.get());
		if(ore == Blocks.field_150352_o) return new ItemStack(Items.field_151043_k);
		if(ore == Blocks.field_150366_p) return new ItemStack(Items.field_151042_j);
		if(ore == LOTRBlocks.COPPER_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.COPPER_INGOT.get());
		if(ore == LOTRBlocks.TIN_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.TIN_INGOT.get());
		if(ore == LOTRBlocks.LEAD_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.LEAD_INGOT.get());
		if(ore == LOTRBlocks.MITHRIL_ORE.get()) return new ItemStack((IItemProvider) LOTRItems.MITHRIL_INGOT.get());
		return new ItemStack(ore.func_199767_j());
	}

	public enum UpgradeType {
		ARMOR, MELEE, RANGED, SHIELD, TOOL
	}

	public enum SpecialEffects {

		/**
		 * The yaw is turned from degrees into radians, and its sine and negated cosine give the
		 * knockback direction along the player's facing. The strength is 1.25.
		 */
		MELEE_KNOCKBACK(PassiveEffectType.ON_ATTACK, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				((LivingHurtEvent) event).getEntityLiving().func_233627_a_(1.25F, (double) MathHelper.func_76126_a(player.field_70177_z * ((float) Math.PI / 180F)), (double) (-MathHelper.func_76134_b(player.field_70177_z * ((float) Math.PI / 180F))));
			}
		}), MELEE_COURAGE(PassiveEffectType.ON_ATTACK, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// There is a 40% chance per hit to add one fervor, and none while the player has
				// FEAR.
				if (event instanceof LivingHurtEvent && !player.func_70644_a(LOTREffects.FEAR) && player.func_70681_au().nextFloat() < 0.4F) {
					LOTRLevelData.getSidedData(player).getCombatData().addFervor(1);
				}
			}
		}), MELEE_TRIUMPH(PassiveEffectType.ON_PLAYER_KILL, (event, player) -> {
			if (event instanceof LivingDeathEvent && !event.isCanceled()) {
				// Heals 10 only when the kill went through, so a cancelled death gives nothing.
				player.func_70691_i(10.0F);
			}
		}), MELEE_LETHALITY(PassiveEffectType.ON_CRIT_MULTIPLIER_CALCULATION, (event, player) -> {
			// Only crits the event already allows gain the bonus. A modifier of 1.5 becomes 1.65.
			if (event instanceof CriticalHitEvent && ((CriticalHitEvent) event).getResult() == Event.Result.ALLOW) {
				((CriticalHitEvent) event).setDamageModifier(((CriticalHitEvent) event).getDamageModifier() + 0.15F);
			}
		}), MELEE_LIQUIDATION(PassiveEffectType.ON_ATTACK, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// The +4 applies only while the target is at or above full health, so it works on
				// the opening hit.
				if (((LivingHurtEvent) event).getEntityLiving().func_110143_aJ() >= ((LivingHurtEvent) event).getEntityLiving().func_110138_aP()) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() + 4.0F);
				}
			}
		}), MELEE_CAVALRY(PassiveEffectType.ON_ATTACK, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// Being mounted on any entity adds a flat 2 damage.
				if (player.func_184187_bx() != null) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() + 2.0F);
				}
			}
		}), MELEE_INFLEXIBILITY(PassiveEffectType.ON_ATTACK, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// Adds 4 damage when the player's own health is 4 or less.
				if (player.func_110143_aJ() <= 4.0F) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() + 4.0F);
				}
			}
		}), MELEE_LIGHTNESS(PassiveEffectType.ON_OFFHAND_ATTACK, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() + 1.0F);
			}
		}), MELEE_DUELIST(PassiveEffectType.ON_ATTACK, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// The +1 applies only while the off hand holds nothing.
				if (player.func_184592_cb().func_190926_b()) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() + 1.0F);
				}
			}
		}), MELEE_FENCING(PassiveEffectType.ON_GUARD_POINTS_CONSUMED, (event, player) -> {
			if (event instanceof ConsumeGuardPointsEvent) {
				// only while the item has been in use for at most ten ticks
				if (player.func_184585_cz() && player.func_184605_cv() >= 71990) {
					// Cancelling the event and zeroing the points means no guard points are spent
					// on this parry.
					event.setCanceled(true);
					((ConsumeGuardPointsEvent) event).setPoints(0);
					player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187689_f, SoundCategory.PLAYERS, 0.8F, 1.8F);
				}
			}
		}),

		RANGED_KNOCKBACK(PassiveEffectType.ON_SHOT, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				((LivingHurtEvent) event).getEntityLiving().func_233627_a_(1.25F, (double) MathHelper.func_76126_a(player.field_70177_z * ((float) Math.PI / 180F)), (double) (-MathHelper.func_76134_b(player.field_70177_z * ((float) Math.PI / 180F))));
			}
		}), RANGED_COURAGE(PassiveEffectType.ON_SHOT, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				if (event instanceof LivingHurtEvent && !player.func_70644_a(LOTREffects.FEAR) && player.func_70681_au().nextFloat() < 0.4F) {
					LOTRLevelData.getSidedData(player).getCombatData().addFervor(1);
				}
			}
		}), RANGED_INTERRUPT(PassiveEffectType.ON_SHOT, (event, player) -> {
			// Interrupt needs projectile damage and a target mid-use of an item whose action is
			// eat, drink, spear, crossbow or bow.
			if (event instanceof LivingHurtEvent) {
				// The damage is scaled by 1.2 and the target's item use is stopped. For example,
				// 10 damage becomes 12.
				if (((LivingHurtEvent) event).getSource().func_76352_a() && !((LivingHurtEvent) event).getEntityLiving().func_184607_cu().func_190926_b() && (((LivingHurtEvent) event).getEntityLiving().func_184607_cu().func_77975_n() == UseAction.EAT || ((LivingHurtEvent) event).getEntityLiving().func_184607_cu().func_77975_n() == UseAction.DRINK || ((LivingHurtEvent) event).getEntityLiving().func_184607_cu().func_77975_n() == UseAction.SPEAR || ((LivingHurtEvent) event).getEntityLiving().func_184607_cu().func_77975_n() == UseAction.CROSSBOW || ((LivingHurtEvent) event).getEntityLiving().func_184607_cu().func_77975_n() == UseAction.BOW)) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.2F);
					((LivingHurtEvent) event).getEntityLiving().func_184602_cy();
				}
			}
		}), RANGED_STEALTH(PassiveEffectType.ON_SHOT, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// The 15% bonus depends on an effect on the shooter, not on the target.
				if (player.func_70644_a(Effects.field_76441_p)) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.15F);
				}
			}
		}), RANGED_PINCUSHION(PassiveEffectType.ON_SHOT, (event, player) -> {
			// Adds half a point per arrow already stuck in the target. Four arrows add 2.
			if (event instanceof LivingHurtEvent) {
				((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() + ((LivingHurtEvent) event).getEntityLiving().func_85035_bI() * 0.5F);
			}
		}), RANGED_KNOCK_DOWN(PassiveEffectType.ON_SHOT, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// Targets that are off the ground take 1.4 times the damage, so 5 becomes 7.
				if (!((LivingHurtEvent) event).getEntityLiving().func_233570_aj_()) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.4F);
				}
			}
		}), RANGED_SHACKLING(PassiveEffectType.ON_SHOT, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// dy is the direct damage source's height minus the target's height. The effect
				// applies only when it lies from 0 to 0.7, so a null direct source is never
				// expected here.
				double dy = ((LivingHurtEvent) event).getSource().func_76364_f().func_226278_cu_() - ((LivingHurtEvent) event).getEntityLiving().func_226278_cu_();
				// The effect lasts 100 ticks at amplifier 2.
				if (dy <= 0.7f && dy >= 0.0f) {
					((LivingHurtEvent) event).getEntityLiving().func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 2));
				}
			}
		}), RANGED_PENETRATION(PassiveEffectType.ON_SHOT, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				LivingEntity entityLiving = ((LivingHurtEvent) event).getEntityLiving();
				// Targets without the attribute get no bonus.
				if (entityLiving.func_110148_a(Attributes.field_233827_j_) != null) {
					// The bonus is a quarter of the value, clamped to 0..4. A value of 8 adds 2,
					// and 20 still adds only 4.
					float armorToughtness = (float) entityLiving.func_110148_a(Attributes.field_233827_j_).func_111126_e();
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() + Math.min(4.0f, Math.max(0.0f, armorToughtness * 0.25f)));
				}
			}
		}),

		/**
		 * The consumer for HARDCODED entries does nothing.
		 */
		ARMOR_KNOCKBACK_RES(PassiveEffectType.HARDCODED, (event, player) -> {
		}), ARMOR_PROJECTILE_RES(PassiveEffectType.ON_TAKING_DAMAGE, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// Only projectile damage is cut, to 90%.
				if (((LivingHurtEvent) event).getSource().func_76352_a()) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.9F);
				}
			}
		}), ARMOR_WEAPON_RES(PassiveEffectType.ON_TAKING_DAMAGE, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// This is the complement of ARMOR_PROJECTILE_RES: every non-projectile hit is cut
				// to 92%, so 10 becomes 9.2.
				if (!((LivingHurtEvent) event).getSource().func_76352_a()) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.92F);
				}
			}
		}), ARMOR_EXPLOSION_RES(PassiveEffectType.ON_TAKING_DAMAGE, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// Explosion damage is cut to 85%.
				if (((LivingHurtEvent) event).getSource().func_94541_c()) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.85F);
				}
			}
		}), ARMOR_FIRE_RES(PassiveEffectType.ON_TAKING_DAMAGE, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// Fire damage is cut to 80%.
				if (((LivingHurtEvent) event).getSource().func_76347_k()) {
					((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.8F);
					// There is a 1 in 4 chance that the player's burning is also put out.
					if (field_77697_d.nextInt(4) == 0) {
						player.func_70066_B();
					}
				}
			}
		}), ARMOR_ABSORPTION(PassiveEffectType.ATTR_REFRESH, (event, player) -> {
			// No event type is checked here, so any call refreshes the effect. Absorption grows by
			// 1 per call up to 4, so 3.5 becomes 4.
			if (LOTRLevelData.getSidedData(player).getCombatData().isAbsorptionReady() && player.func_110139_bj() <= 4.0F) {
				player.func_110149_m(Math.min(4.0F, player.func_110139_bj() + 1.0F));
			}
		}), ARMOR_DEATH_WARD(PassiveEffectType.BEFORE_DEATH_OR_DEATHDOOR, (event, player) -> {
			// On a death event the player is set to 4 health and the death is cancelled. The ward
			// flag is cleared, so it fires once until something sets it ready again.
			if (event instanceof LivingDeathEvent && !event.isCanceled() && LOTRLevelData.getSidedData(player).getCombatData().isDeathWardReady()) {
				player.func_70606_j(4.0F);
				LOTRLevelData.getSidedData(player).getCombatData().setDeathWardReady(false);
				event.setCanceled(true);
				player.func_184185_a(SoundEvents.field_191263_gW, 1.5F, 1.5F);
			}
			// The same rescue runs on a damage event while the ward is ready. If both event kinds
			// reach this consumer, the first one clears the flag and the second does nothing.
			if (event instanceof LivingDamageEvent && !event.isCanceled() && LOTRLevelData.getSidedData(player).getCombatData().isDeathWardReady()) {
				player.func_70606_j(4.0F);
				LOTRLevelData.getSidedData(player).getCombatData().setDeathWardReady(false);
				event.setCanceled(true);
				player.func_184185_a(SoundEvents.field_191263_gW, 1.5F, 1.5F);
			}
		}), ARMOR_HASTE(PassiveEffectType.HARDCODED, (event, player) -> {
		}), ARMOR_JUMP_BOOST(PassiveEffectType.ATTR_REFRESH, (event, player) -> {
			// Each call reapplies a 150 tick, amplifier 0 effect with the two trailing flags off.
			// Calls must come within that window to keep it up.
			player.func_195064_c(new EffectInstance(Effects.field_76430_j, 150, 0, false, false));
		}),

		SHIELD_ENDURANCE(PassiveEffectType.HARDCODED, (event, player) -> {
		}), SHIELD_RETALIATION(PassiveEffectType.ON_BLOCK, (event, player) -> {
			if (event instanceof LivingHurtEvent) {
				// Blocking a non-projectile hit always adds one fervor unless the player has FEAR,
				// with no random chance as there is for courage.
				if (!((LivingHurtEvent) event).getSource().func_76352_a()) {
					if (event instanceof LivingHurtEvent) {
						if (!player.func_70644_a(LOTREffects.FEAR)) {
							LOTRLevelData.getSidedData(player).getCombatData().addFervor(1);
						}
					}
				}
			}
		}), SHIELD_REFLECT(PassiveEffectType.ON_BLOCK, (event, player) -> {
			// Reflection works only while the player is using an item and the attack comes from a
			// projectile whose direct source is an arrow entity. Cancelling the attack event stops
			// the damage.
			if (player.func_184585_cz() && event instanceof LivingAttackEvent) {
				if (((LivingAttackEvent) event).getSource().func_76352_a() && ((LivingAttackEvent) event).getSource().func_76364_f() instanceof AbstractArrowEntity) {
					event.setCanceled(true);
					player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187689_f, SoundCategory.PLAYERS, 0.8F, 1.8F);
				}
			}
		}),

		TOOLS_MITHRIL_TOUCH(PassiveEffectType.ON_BLOCK_BREAK, (event, player) -> {
			if (event instanceof BlockEvent.BreakEvent) {
				// Only the mod's mithril ore triggers this. The normal break is cancelled and this
				// code removes the block and spawns the drops itself.
				if (((BlockEvent.BreakEvent) event).getState().func_177230_c() == LOTRBlocks.MITHRIL_ORE.get()) {
					event.setCanceled(true);
					// The drops come from the block's loot with no tile entity. The cast requires
					// the player to be in a server world.
					List<ItemStack> drops = Block.func_220070_a(((BlockEvent.BreakEvent) event).getState(), (ServerWorld)player.field_70170_p, ((BlockEvent.BreakEvent) event).getPos(), null);
					// Adds 9 to 20 mithril nuggets, because nextInt(12) returns 0..11.
					drops.add(new ItemStack((IItemProvider) LOTRItems.MITHRIL_NUGGET.get(), player.func_70681_au().nextInt(12)+9));
					player.field_70170_p.func_217377_a(((BlockEvent.BreakEvent) event).getPos(), false);
					for (ItemStack drop : drops) {
						if (!drop.func_190926_b()) {
							// The mithril ore item is dropped from the list, so the player gets
							// nuggets and not the ore block.
							if (drop.func_77973_b() != LOTRItems.MITHRIL_ORE.get()) {
								Block.func_180635_a(player.field_70170_p, ((BlockEvent.BreakEvent) event).getPos(), drop);
							}
						}
					}
					player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 0.8F, 1.8F);
				}
			}
		}), TOOLS_TRANSMUTATION(PassiveEffectType.ON_BLOCK_BREAK, (event, player) -> {
			if (event instanceof BlockEvent.BreakEvent) {
				if (isAmalgamableOre(((BlockEvent.BreakEvent) event).getState().func_177230_c())) {
					event.setCanceled(true);
					// Drops a single item: an amalgam when nextFloat exceeds 0.8 (about 20%),
					// otherwise an ingot. The ore's own loot is not rolled.
					List<ItemStack> drops = Collections.singletonList(player.func_70681_au().nextFloat() > 0.8f ? getAmalgam(((BlockEvent.BreakEvent) event).getState().func_177230_c()) : getIngot(((BlockEvent.BreakEvent) event).getState().func_177230_c()));
					player.field_70170_p.func_217377_a(((BlockEvent.BreakEvent) event).getPos(), false);
					for (ItemStack drop : drops) {
						if (!drop.func_190926_b()) {
							Block.func_180635_a(player.field_70170_p, ((BlockEvent.BreakEvent) event).getPos(), drop);
						}
					}
					player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187941_ho, SoundCategory.PLAYERS, 0.8F, 1.8F);
				}
			}
		}), TOOLS_GEM_SEEKER(PassiveEffectType.ON_BLOCK_BREAK, (event, player) -> {
			if (event instanceof BlockEvent.BreakEvent) {
				if (isGemOre(((BlockEvent.BreakEvent) event).getState().func_177230_c())) {
					event.setCanceled(true);
					List<ItemStack> drops = Block.func_220070_a(((BlockEvent.BreakEvent) event).getState(), (ServerWorld)player.field_70170_p, ((BlockEvent.BreakEvent) event).getPos(), null);
					player.field_70170_p.func_217377_a(((BlockEvent.BreakEvent) event).getPos(), false);
					for (ItemStack drop : drops) {
						// Only non-block drops such as gems are spawned, each raised by 0 to 2.
						// Block items in the loot are discarded.
						if (!drop.func_190926_b() && !(drop.func_77973_b() instanceof BlockItem)) {
							drop.func_190920_e(drop.func_190916_E() + player.func_70681_au().nextInt(3));
							Block.func_180635_a(player.field_70170_p, ((BlockEvent.BreakEvent) event).getPos(), drop);
						}
					}
					player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 0.8F, 1.8F);
				}
			}
		}), TOOLS_ARCHEOLOGY(PassiveEffectType.ON_BLOCK_BREAK, (event, player) -> {
			if (event instanceof BlockEvent.BreakEvent) {
				// This runs on two vanilla blocks, with a roll above 0.97, about 3% per break. It
				// adds one ANCIENT_DEBRIS to the normal loot.
				if ((((BlockEvent.BreakEvent) event).getState().func_177230_c() == Blocks.field_150346_d || ((BlockEvent.BreakEvent) event).getState().func_177230_c() == Blocks.field_196658_i) && player.func_70681_au().nextFloat() > 0.97f) {
					event.setCanceled(true);
					List<ItemStack> drops = Block.func_220070_a(((BlockEvent.BreakEvent) event).getState(), (ServerWorld)player.field_70170_p, ((BlockEvent.BreakEvent) event).getPos(), null);
					drops.add(new ItemStack((IItemProvider) LOTRItems.ANCIENT_DEBRIS.get()));
					player.field_70170_p.func_217377_a(((BlockEvent.BreakEvent) event).getPos(), false);
					for (ItemStack drop : drops) {
						if (!drop.func_190926_b()) {
							Block.func_180635_a(player.field_70170_p, ((BlockEvent.BreakEvent) event).getPos(), drop);
						}
					}
					player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 0.8F, 1.8F);
				}
			}
		}),

		SHIELD_STEADY(PassiveEffectType.HARDCODED, (event, player) -> {
		});

		/**
		 * Tells callers which hook should run this effect.
		 */
		private final PassiveEffectType type;
		/**
		 * Callers pass the event and the player; the consumer may change the event's amount,
		 * cancel the event, or act on the world.
		 */
		private final BiConsumer<Event, PlayerEntity> effect;

		SpecialEffects(PassiveEffectType type, BiConsumer<Event, PlayerEntity> effect) {
			this.type = type;
			this.effect = effect;
		}

		public PassiveEffectType getType() {
			return this.type;
		}

		public BiConsumer<Event, PlayerEntity> getEffect() {
			return this.effect;
		}
	}
}
