package lotr.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A drink served in a vessel; traders sell it at a cost per strength. Each stack keeps its
 * potency and the vessel it is served in.
 */
public class VesselDrinkItem extends Item {
	public VesselDrinkItem(Properties properties) {
		super(properties);
	}

	/** The kind of drink, which brewing ingredients are listed for. */
	public enum Type {
		BEER, CIDER, WINE, LIQUEUR, SPIRIT, TONIC
	}

	/** From weakest to strongest. */
	public enum Potency {
		/**
		 * Keep the order weakest to strongest when adding values.
		 */
		WEAK, LIGHT, MODERATE, STRONG, POTENT;

		static Potency byName(String name) {
			for (Potency p : values()) {
				// Names are compared ignoring case; a name matching no constant gives MODERATE.
				if (p.name().equalsIgnoreCase(name)) return p;
			}
			return MODERATE;
		}
	}

	public static Potency getPotency(ItemStack stack) {
		return Potency.byName(stack.func_196082_o().func_74779_i("potency"));
	}

	public static void setPotency(ItemStack stack, Potency potency) {
		// The potency is stored in lower case under "potency", and byName reads it back ignoring
		// case.
		stack.func_196082_o().func_74778_a("potency", potency.name().toLowerCase());
	}

	public static VesselType getVessel(ItemStack stack) {
		// A stored name matching no vessel gives WOODEN_MUG.
		return VesselType.byName(stack.func_196082_o().func_74779_i("vessel"));
	}
}
