/*
 * Groups brewing ingredients into seven flavour categories. Each category holds the items that
 * count as that ingredient, the effects it is tied to and the vessel drink types it applies to.
 * Each constant's item list is built by calling get() on the item holders when the enum class is
 * first initialized. Every constant shown uses the three-argument constructor, so each one's
 * special function is null.
 */
package lotr.common.util;

import com.mojang.datafixers.util.Pair;

import java.util.function.Function;

import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.item.VesselDrinkItem;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;

public enum BrewingSpecialIngredient {
	SWEET(
		new Item[] { Items.field_151102_aT, Items.field_226635_pU_ },
		new Effect[] { Effects.field_76424_c },
		new VesselDrinkItem.Type[] { VesselDrinkItem.Type.CIDER, VesselDrinkItem.Type.WINE, VesselDrinkItem.Type.LIQUEUR, VesselDrinkItem.Type.TONIC }
	),
	FRAGRANT(
		new Item[] {
			LOTRItems.HOP_CONE.get(),
			LOTRItems.SHIRE_HEATHER.get(),
			LOTRItems.LAVENDER.get(), 
			LOTRItems.PIPEWEED_LEAF.get(),
			LOTRItems.NIPHREDIL.get(),
			LOTRItems.ELANOR.get(),
			LOTRItems.BLACKROOT.get()
		},
		new Effect[] { LOTREffects.RELENTESSNESS },
		new VesselDrinkItem.Type[] { VesselDrinkItem.Type.CIDER, VesselDrinkItem.Type.WINE, VesselDrinkItem.Type.BEER, VesselDrinkItem.Type.SPIRIT }
	),
	FORTIFIED(
		new Item[] { LOTRItems.BOTTLE_OF_ALCOHOL.get() },
		new Effect[] { Effects.field_76426_n },
		new VesselDrinkItem.Type[] { VesselDrinkItem.Type.LIQUEUR, VesselDrinkItem.Type.BEER, VesselDrinkItem.Type.WINE }
	),
	SALTY(
		new Item[] { LOTRItems.SALT.get(), Items.field_151114_aO },
		new Effect[] { Effects.field_76439_r },
		new VesselDrinkItem.Type[] { VesselDrinkItem.Type.BEER, VesselDrinkItem.Type.TONIC, VesselDrinkItem.Type.SPIRIT }
	),
	FIZZY(
		new Item[] { LOTRItems.NITER.get(), Items.field_196106_bc },
		new Effect[] { LOTREffects.BOLDNESS },
		new VesselDrinkItem.Type[] { VesselDrinkItem.Type.BEER, VesselDrinkItem.Type.WINE, VesselDrinkItem.Type.CIDER, VesselDrinkItem.Type.TONIC }
	), 
	INTOXICATING(
		new Item[] {
			Items.field_221694_bi,
			LOTRItems.MORGUL_FLOWER.get(), LOTRItems.MIRK_SHROOM.get(), LOTRItems.MORGUL_SHROOM.get(),
			LOTRItems.ACONITUM.get()
		},
		new Effect[] { LOTREffects.STRENGTH },
		new VesselDrinkItem.Type[] { VesselDrinkItem.Type.SPIRIT, VesselDrinkItem.Type.LIQUEUR }
	),
	HEALTHFUL(
		new Item[] { LOTRItems.ATHELAS.get(), LOTRItems.PANAX.get() },
		new Effect[] { LOTREffects.HEALTH_BOOST },
		new VesselDrinkItem.Type[] { VesselDrinkItem.Type.SPIRIT, VesselDrinkItem.Type.TONIC }
	);
	
	
	/**
	 * Leaves the special function null; any caller of getSpecial must handle that.
	 */
	BrewingSpecialIngredient(Item[] items, Effect[] effects, VesselDrinkItem.Type[] types) {
		this.items = items;
		this.effects = effects;
		this.types = types;
		this.special = null;
	}
	
	/**
	 * Takes an extra function that maps a vessel drink item to a float and an integer pair. None
	 * of the constants listed here uses this constructor.
	 */
	BrewingSpecialIngredient(Item[] items, Effect[] effects, VesselDrinkItem.Type[] types, Function<VesselDrinkItem, Pair<Float, Integer>> special) {
		this.items = items;
		this.effects = effects;
		this.types = types;
		this.special = special;
	}
	
	private final Item[] items;
	private final Effect[] effects;
	private final VesselDrinkItem.Type[] types;
	/**
	 * Either null or the function given to the four-argument constructor.
	 */
	private final Function<VesselDrinkItem, Pair<Float, Integer>> special;

	/**
	 * Returns the constant's own array, not a copy, so a caller that writes into it changes the
	 * shared enum data. The same holds for the effect and type getters.
	 */
	public Item[] getItems() {
		return items;
	}

	public Effect[] getEffects() {
		return effects;
	}

	public VesselDrinkItem.Type[] getTypes() {
		return types;
	}
	
	public Function<VesselDrinkItem, Pair<Float, Integer>> getSpecial() {
		return special;
	}
	
}
