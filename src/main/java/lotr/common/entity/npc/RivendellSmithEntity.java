/*
 * A Rivendell elf NPC that trades with players. It records its current trading partner as an
 * optional UUID in a synced data slot and forwards trade sounds, the coin exchange, the trade menu
 * and the displayed name to shared helpers. On each server tick it checks about every five seconds
 * whether that partner is still online and within 16 blocks, clears the slot if not, and then runs
 * the trader helper's upkeep. At spawn it holds a blacksmith hammer as its idle item and is
 * dressed in the full elven sorcerer armour set. Unlike the Rhudel and Rohan traders, it keeps its
 * parent's targeting setup.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.init.LOTRItems;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class RivendellSmithEntity extends RivendellElfEntity implements TraderEntity {

	/**
	 * Cooldown tick value that this class only holds; it is set and read through the two cooldown
	 * accessors.
	 */
	int lastTickCooldownReduced = 0;

	/**
	 * Tick counter for the partner check; it runs 0 to 100, and the check fires when it reaches
	 * 100, giving a 101-tick period.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public RivendellSmithEntity(EntityType<? extends RivendellSmithEntity> type, World w) {
		super(type, w);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registration with an empty Optional must come before any read or write of the slot,
		// which is why it happens in this data setup hook.
		field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		// Writing to the synced slot also sends the new partner to clients tracking this entity.
		field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
	}

	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}

	@Override
	public void playTradeSound() {
		ExtendedTraderHelper.playTraderSound(field_70170_p, func_226268_ag_());
	}

	@Override
	public boolean isInteractingWithPlayer() {
		return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
	}

	@Override
	public void removePlayerFromInteracting(PlayerEntity player) {
		// Receives the data manager and key so the helper can change the synced partner slot
		// itself.
		ExtendedInteractableHelper.removePlayerFromInteracting(player, field_70180_af, PLAYER_TRADING_WITH);
	}

	@Override
	public void openCoinExchange(PlayerEntity player) {
		ExtendedTraderHelper.openCoinExchange(this, player, this);

	}

	@Override
	public void openTradeMenu(PlayerEntity player) {
		ExtendedTraderHelper.openTradeMenu(this, player, this);
	}

	@Override
	public String getTraderName() {
		return ExtendedTraderHelper.getTraderName(func_145748_c_());
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		// Base spawn logic runs before the trader's own items, so the hammer and the four armour
		// pieces override whatever the parent put in those slots.
		spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
		npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));

		// One sorcerer piece goes in each armour slot, from feet up to head.
		func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.ELVEN_SORCERER_BOOTS.get()));
		func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.ELVEN_SORCERER_LEGGINGS.get()));
		func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.ELVEN_SORCERER_CHESTPLATE.get()));
		func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.ELVEN_SORCERER_HELMET.get()));

		return spawnData;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Only the server checks and clears the partner; clients just receive the synced result.
		if (!field_70170_p.field_72995_K) {
			if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if (field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuidToCompare = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// Both a missing player and a distance over 16 blocks clear the partner; the
					// player is looked up by UUID again for the distance test.
					if (field_70170_p.func_217371_b(uuidToCompare) == null || field_70170_p.func_217371_b(uuidToCompare).func_70032_d(this) > 16) {
						field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				// The counter restarts after every check, including when no partner was set.
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else {
				++lastTickVerifiedPlayerTradingWithIsOnline;
			}
			// Helper upkeep runs every server tick, apart from the check cycle.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	public int setLastTickCooldownReduced() {
		return lastTickCooldownReduced;
	}

	/**
	 * Stores the cooldown tick passed in; the method above only returns it.
	 */
	@Override
	public void getLastTickCooldownReduced(int cooldown) {
		lastTickCooldownReduced = cooldown;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.RIVENDELL_SMITH;
	}

	/**
	 * Key created for this class and initialised with the class, before any instance exists.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(RivendellSmithEntity.class, DataSerializers.field_187203_m);

}
