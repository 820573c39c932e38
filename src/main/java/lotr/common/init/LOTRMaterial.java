package lotr.common.init;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.IItemTier;
import net.minecraft.item.crafting.Ingredient;

/**
 * The mod's equipment materials. COSMETIC gear has no full-set effect.
 */
public enum LOTRMaterial {
	COSMETIC(0, 0, 2.0F, 0.0F, 0),
	RHUDEL_CHAMPION(2, 450, 6.0F, 2.5F, 10),
	GALADHRIM_CHAMPION(2, 450, 7.0F, 2.5F, 15),
	ANGMAR_CHAMPION(2, 450, 6.0F, 2.5F, 8),
	GALADHRIM_HEALER(2, 300, 6.0F, 2.0F, 15),
	HALF_TROLL_SHAMAN(2, 300, 6.0F, 2.0F, 8),
	LINDON_ARCHER(2, 350, 6.0F, 2.0F, 15),
	UMBAR(2, 350, 6.0F, 2.0F, 10),
	DWARVEN_RUNEMAGE(2, 350, 6.0F, 2.0F, 12);

	private final int harvestLevel;
	private final int uses;
	private final float efficiency;
	private final float damage;
	private final int enchantability;
	/**
	 * One armour material per constant, so armour pieces tell their material by identity. This
	 * enum holds no armour values, so the material gives no defence or toughness of its own.
	 */
	private final IArmorMaterial armor = new IArmorMaterial() {
		@Override
		public int func_200902_b(EquipmentSlotType slot) {
			return 0;
		}

		@Override
		public float func_200901_e() {
			return 0.0F;
		}
	};

	LOTRMaterial(int harvestLevel, int uses, float efficiency, float damage, int enchantability) {
		this.harvestLevel = harvestLevel;
		this.uses = uses;
		this.efficiency = efficiency;
		this.damage = damage;
		this.enchantability = enchantability;
	}

	/** A full set of this material gives its effect to a living wearer. */
	public boolean canApplyEffectTo(LivingEntity entity) {
		return this != COSMETIC && entity.func_70089_S();
	}

	public IArmorMaterial asArmor() {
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
