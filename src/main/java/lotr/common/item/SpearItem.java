package lotr.common.item;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.item.IItemTier;

/**
 * Spear: a slower weapon with one extra block of reach; spear skills need it in the main hand.
 */
public class SpearItem extends LOTRBaseWeaponItem {
	public SpearItem(IItemTier tier) {
		// Speed -2.6 is slower than the default -2.4.
		super(tier, 3, -2.6F);
	}

	@Override
	protected void setupExtendedMeleeAttributes(ImmutableMultimap.Builder<Attribute, AttributeModifier> builder) {
		// This gives one extra block of reach in the main hand.
		addReachModifier(builder, 1.0D);
	}
}
