/*
 * Base for passive weapon-tree perks, each bound to a weapon Type whose predicate tests the player
 * at the moment it is asked. Subclasses call getType().isApplicable(player) before granting an
 * effect, so a perk only acts while the matching weapon is in use. The remaining fields are fixed
 * values returned unchanged, and the experience cost ignores the player.
 */
package lotr.common.skill;

import java.util.function.Predicate;

import lotr.common.item.BattleaxeItem;
import lotr.common.item.DaggerItem;
import lotr.common.item.HammerItem;
import lotr.common.item.LOTRBaseWeaponItem;
import lotr.common.item.LOTRSwordItem;
import lotr.common.item.LongswordItem;
import lotr.common.item.SpearItem;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.SwordItem;

public abstract class WeaponPerk implements IWeaponTreeSkill {
	private final Type type;
	private final String name;
	private final int id, expCost, previousPerkId;

	public WeaponPerk(Type type, String name, int previousPerkId, int expCost, int id) {
		this.type = type;
		this.name = name;
		this.previousPerkId = previousPerkId;
		this.expCost = expCost;
		this.id = id;
	}
	
	public Type getType() { return this.type; }

	@Override
	public int getId() { return id; }

	@Override
	public String getName() { return this.name; }

	@Override
	public int getExpCost(PlayerEntity player) { return expCost; }

	@Override
	public int getRequiredPerkId() { return previousPerkId; }
	
	/**
	 * The types are not exclusive: DAGGER and SWORD both reject dual wielding, so a dual-wielding
	 * player matches DUALS instead of them, while every other type tests only the item's class and
	 * ignores dual wielding.
	 */
	public enum Type {
		DAGGER(player -> player.func_184614_ca().func_77973_b() instanceof DaggerItem && !LOTRUtil.isDualWield(player)),
		/**
		 * Accepts mod swords, or any SwordItem that is not a LOTRBaseWeaponItem, so mod weapons
		 * built on LOTRBaseWeaponItem count only if they are also LOTRSwordItem.
		 */
		SWORD(player -> (player.func_184614_ca().func_77973_b() instanceof LOTRSwordItem || (player.func_184614_ca().func_77973_b() instanceof SwordItem && !(player.func_184614_ca().func_77973_b() instanceof LOTRBaseWeaponItem))) && !LOTRUtil.isDualWield(player)),
		DUALS(player -> LOTRUtil.isDualWield(player)),
		LONGSWORD(player -> player.func_184614_ca().func_77973_b() instanceof LongswordItem),
		BATTLEAXE(player -> player.func_184614_ca().func_77973_b() instanceof BattleaxeItem),
		HAMMER(player -> player.func_184614_ca().func_77973_b() instanceof HammerItem),
		SPEAR(player -> player.func_184614_ca().func_77973_b() instanceof SpearItem),
		BOW(player -> player.func_184614_ca().func_77973_b() instanceof BowItem),
		CROSSBOW(player -> player.func_184614_ca().func_77973_b() instanceof CrossbowItem);
		
		/**
		 * Each lambda reads the player anew on every test, so the result follows weapon swaps
		 * without any cached state.
		 */
		private Predicate<PlayerEntity> isApplicableToPlayer;
		
		private Type(Predicate<PlayerEntity> isApplicableToItem) {
			this.isApplicableToPlayer = isApplicableToItem;
		}
		
		public boolean isApplicable(PlayerEntity player) {
			return this.isApplicableToPlayer.test(player);
		}
	}
}
