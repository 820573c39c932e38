/*
 * Wood elf NPC that trades with players. The UUID of its current partner is kept in the synced
 * entry PLAYER_TRADING_WITH: updatePlayerInteractingWith sets it, getPlayerInteractingWith reads
 * it, and removePlayerFromInteracting and the tick loop clear it. Sounds, menus, naming and the
 * per-tick trade work go to ExtendedTraderHelper and ExtendedInteractableHelper, with this entity
 * passed as both trader and source. func_213386_a gives it a blacksmith hammer as idle item and
 * Mirkwood scout armor. On ticks that pass the field_72995_K check, the partner is rechecked once
 * per 101 calls and dropped if it is not found or is farther than 16.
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

public class WoodElvenSmithEntity extends WoodElfEntity implements TraderEntity {
	public WoodElvenSmithEntity(EntityType<? extends WoodElvenSmithEntity> type, World world) {
		super(type, world);
	}

	// Trading
	int lastTickCooldownReduced = 0;
	/**
	 * Counts calls since the partner was last rechecked. It goes from 0 to 100, and the check runs
	 * on the call that finds 100, so it runs once per 101 calls.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registered empty, so a new smith reports no partner until updatePlayerInteractingWith
		// stores one.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID playerUUID) {
		field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(playerUUID));
	}

	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}

	@Override
	public void playTradeSound() {
		ExtendedTraderHelper.playTraderSound(field_70170_p, this.func_226268_ag_());
	}

	@Override
	public boolean isInteractingWithPlayer() {
		return ExtendedInteractableHelper.isInteractingWithPlayer(this.getPlayerInteractingWith());
	}

	@Override
	public void removePlayerFromInteracting(PlayerEntity pl) {
		ExtendedInteractableHelper.removePlayerFromInteracting(pl, field_70180_af, PLAYER_TRADING_WITH);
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
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficult, SpawnReason reason, ILivingEntityData data, CompoundNBT nbt) {
		// The parent's result is returned unchanged, and the hammer and armor are applied after
		// the parent's setup.
		data = super.func_213386_a(world, difficult, reason, data, nbt);
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));
		this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.MIRKWOOD_SCOUT_CHESTPLATE.get()));
		this.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.MIRKWOOD_SCOUT_LEGGINGS.get()));
		this.func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.MIRKWOOD_SCOUT_BOOTS.get()));
		return data;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if(!field_70170_p.field_72995_K) {
			if(this.lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if(this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID tradingUUID = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					PlayerEntity tradingPlayer = this.field_70170_p.func_217371_b(tradingUUID);
					// A null lookup or a func_70032_d above 16 clears the entry, so
					// isInteractingWithPlayer returns false on later calls.
					if(tradingPlayer == null || tradingPlayer.func_70032_d(this) > 16) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else {
				this.lastTickVerifiedPlayerTradingWithIsOnline++;
			}
			// Runs on every call inside this branch, after any partner check.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	/**
	 * Reads lastTickCooldownReduced; getLastTickCooldownReduced is the method that writes it.
	 */
	@Override
	public int setLastTickCooldownReduced() {
		return this.lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int lastTickCooldown) {
		this.lastTickCooldownReduced = lastTickCooldown;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.WOOD_ELVEN_SMITH;
	}

	/**
	 * Declared with this class as owner and an optional-UUID serializer. As a static field it is
	 * initialized before any instance's func_70088_a registers it.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(WoodElvenSmithEntity.class,
			DataSerializers.field_187203_m);
}
