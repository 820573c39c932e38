/*
 * Builds swords whose main-hand attribute map is fixed at construction. The main constructor
 * copies the sword's own main-hand modifiers into a builder, lets setupExtendedMeleeAttributes add
 * more, and stores the result, which func_111205_h returns for the main hand. The other
 * constructors either default damage to 3 and speed to -2.4 or take a material's tool tier.
 */
package lotr.common.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRMaterial;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;
import net.minecraftforge.common.ForgeMod;

/**
 * Base of the mod's melee weapons: a sword whose subclasses may add attributes, such as reach.
 */
public class LOTRBaseWeaponItem extends SwordItem {
	private static final UUID REACH_MODIFIER = UUID.fromString("4a1b4c6e-3b8e-4bd6-9f07-3c7a1f3e8d21");
	private final Multimap<Attribute, AttributeModifier> meleeAttributes;

	public LOTRBaseWeaponItem(IItemTier tier) {
		this(tier, 3, -2.4F);
	}

	public LOTRBaseWeaponItem(IItemTier tier, int attackDamage, float attackSpeed) {
		super(tier, attackDamage, attackSpeed, new Item.Properties().func_200916_a(LOTRItemGroups.COMBAT));
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.putAll(super.func_111205_h(EquipmentSlotType.MAINHAND));
		// This call runs inside this constructor, before any subclass constructor body, so an
		// override cannot rely on fields its own class sets.
		setupExtendedMeleeAttributes(builder);
		meleeAttributes = builder.build();
	}

	public LOTRBaseWeaponItem(LOTRMaterial material) {
		this(material.asTool());
	}

	public LOTRBaseWeaponItem(LOTRMaterial material, int damageBonus) {
		// The bonus is added to the default 3 before SwordItem adds the tier's damage, so
		// RHUDEL_CHAMPION with a bonus of 2 gives 5 + 2.5 = 7.5.
		this(material.asTool(), 3 + damageBonus, -2.4F);
	}

	/** Subclasses add their own attribute modifiers to the main-hand ones. */
	protected void setupExtendedMeleeAttributes(ImmutableMultimap.Builder<Attribute, AttributeModifier> builder) {
	}

	protected void addReachModifier(ImmutableMultimap.Builder<Attribute, AttributeModifier> builder, double amount) {
		builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(REACH_MODIFIER, "Weapon reach", amount, AttributeModifier.Operation.ADDITION));
	}

	@Override
	public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
		return slot == EquipmentSlotType.MAINHAND ? meleeAttributes : super.func_111205_h(slot);
	}
}
