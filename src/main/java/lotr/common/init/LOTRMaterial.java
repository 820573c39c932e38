/*
 * Holds the stats of the mod's equipment materials and adapts them to vanilla's armour and tool
 * interfaces. Each constant passes harvest level, uses, efficiency, damage and enchantability to
 * the constructor. asArmor and asTool read those fields back through anonymous implementations.
 * asArmor caches its object in the armor field, so repeated calls return the same instance, while
 * asTool builds a new one on each call.
 */
package lotr.common.init;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.IItemTier;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

/**
 * The mod's equipment materials. COSMETIC gear has no full-set effect.
 */
public enum LOTRMaterial {
	/**
	 * COSMETIC has zero uses, so its armour and tool durability is zero as well.
	 */
	COSMETIC(0, 0, 2.0F, 0.0F, 0),
	RHUDEL_CHAMPION(2, 450, 6.0F, 2.5F, 10),
	GALADHRIM_CHAMPION(2, 450, 7.0F, 2.5F, 15),
	ANGMAR_CHAMPION(2, 450, 6.0F, 2.5F, 8),
	GALADHRIM_HEALER(2, 300, 6.0F, 2.0F, 15),
	HALF_TROLL_SHAMAN(2, 300, 6.0F, 2.0F, 8),
	LINDON_ARCHER(2, 350, 6.0F, 2.0F, 15),
	UMBAR(2, 350, 6.0F, 2.0F, 10),
	DWARVEN_RUNEMAGE(2, 350, 6.0F, 2.0F, 12),
	RANGER_NORTH(2, 300, 6.0F, 2.0F, 12),
	RANGER_ITHILIEN(2, 300, 6.0F, 2.0F, 12),
	DUNLAND_CHAMPION(2, 400, 6.0F, 2.5F, 8),
	GUNDABAD_SNAGA(1, 200, 5.0F, 1.5F, 8),
	ISENGARD_SNAGA(1, 200, 5.0F, 1.5F, 8);

	private final int harvestLevel;
	private final int uses;
	private final float efficiency;
	private final float damage;
	private final int enchantability;
	LOTRMaterial(int harvestLevel, int uses, float efficiency, float damage, int enchantability) {
		this.harvestLevel = harvestLevel;
		this.uses = uses;
		this.efficiency = efficiency;
		this.damage = damage;
		this.enchantability = enchantability;
	}

	/** A full set of this material gives its effect to a living wearer. */
	public boolean canApplyEffectTo(LivingEntity entity) {
		// The material check comes first, so COSMETIC returns false without querying the entity.
		return this != COSMETIC && entity.func_70089_S();
	}

	private IArmorMaterial armor;

	/**
	 * The material as armour, one object per material so that armour pieces can be compared by
	 * it: iron-like defence, durability from the material's uses, and the material's name.
	 */
	public IArmorMaterial asArmor() {
		if (armor == null) {
			armor = new IArmorMaterial() {
				@Override
				public int func_200902_b(EquipmentSlotType slot) {
					// Defence depends only on the slot: 6 for chest, 5 for legs and 2 for every
					// other slot, head and feet included, giving 15 for a full set.
					return slot == EquipmentSlotType.CHEST ? 6 : slot == EquipmentSlotType.LEGS ? 5 : 2;
				}

				@Override
				public float func_200901_e() {
					return 0.0F;
				}

				@Override
				public int func_200896_a(EquipmentSlotType slot) {
					// Every slot gets the same durability, for example 450 for each
					// RHUDEL_CHAMPION piece.
					return uses;
				}

				@Override
				public String func_200897_d() {
					// The name is built from the constant, so RHUDEL_CHAMPION gives
					// "lotr:rhudel_champion".
					return "lotr:" + name().toLowerCase();
				}

				@Override
				public int func_200900_a() {
					return enchantability;
				}

				@Override
				public SoundEvent func_200899_b() {
					return SoundEvents.field_187725_r;
				}

				@Override
				public Ingredient func_200898_c() {
					return Ingredient.field_193370_a;
				}
			};
		}
		return armor;
	}

	public IItemTier asTool() {
		return new IItemTier() {
			@Override
			public int func_200926_a() {
				return uses;
			}

			@Override
			public float func_200928_b() {
				return efficiency;
			}

			@Override
			public float func_200929_c() {
				return damage;
			}

			@Override
			public int func_200925_d() {
				return harvestLevel;
			}

			@Override
			public int func_200927_e() {
				return enchantability;
			}

			@Override
			public Ingredient func_200924_f() {
				return Ingredient.field_193370_a;
			}
		};
	}
}
