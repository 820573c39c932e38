/*
 * A Rohan NPC that trades with players. It keeps the UUID of its current trading partner in an
 * entity data entry and passes sound, menus and its display name to ExtendedTraderHelper. On spawn
 * it gets a blacksmith hammer as its idle item and an item in the chest slot. On the server, each
 * tick it runs ExtendedTraderHelper.tickTrader. At intervals it also drops the partner once that
 * player can't be found or has moved more than 16 away.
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
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class RohanSmithEntity extends RohanManEntity implements TraderEntity {
	/**
	 * Cooldown tick value for TraderEntity's accessors; this class writes it only through
	 * getLastTickCooldownReduced(int).
	 */
	int lastTickCooldownReduced = 0;
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public RohanSmithEntity(EntityType<? extends RohanSmithEntity> type, World w) {
		super(type, w);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// The partner entry starts as Optional.empty(), so a new smith has no partner until
		// updatePlayerInteractingWith sets one.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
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
		return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
	}

	@Override
	public void removePlayerFromInteracting(PlayerEntity player) {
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
		return ExtendedTraderHelper.getTraderName(this.func_145748_c_());
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
		// The spawn data returned by super is kept and handed back after the smith's gear is set.
		npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));
		this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));
		return spawnData;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		if (!field_70170_p.field_72995_K) {
			// The counter climbs once per server tick from 0, and the check runs on the call that
			// finds it at 100 before resetting it, so the partner is checked once every 101 ticks.
			if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if (field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuid = (UUID) field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// The partner is cleared if the uuid lookup returns null or that player's
					// func_70032_d value to the smith exceeds 16; at exactly 16 it is kept.
					if (field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16.0F) {
						field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else {
				lastTickVerifiedPlayerTradingWithIsOnline++;
			}
			// tickTrader runs on every server tick, whether or not the check above ran.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	public int setLastTickCooldownReduced() {
		return lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int cooldown) {
		lastTickCooldownReduced = cooldown;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.ROHAN_SMITH;
	}
	
	@Override
	protected void addNPCTargetingAI() {
		addNonAggressiveTargetingGoals();
	}

	/**
	 * A single static key shared by every smith instance; it is also handed to
	 * ExtendedInteractableHelper when a player is removed.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(RohanSmithEntity.class, DataSerializers.field_187203_m);
}
