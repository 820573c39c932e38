/*
 * Makes a Gondor farmer NPC act as a trader, tracking the one player it trades with in a synced
 * Optional<UUID> and handing menus, naming, sounds and per-tick trader upkeep to
 * ExtendedTraderHelper and ExtendedInteractableHelper. On the server the tick drops that player
 * about every 101 ticks if they can't be found or are over 16 blocks away, then runs the trader
 * tick. Spawning gives the farmer a bronze hoe as its idle item and an item in the head slot, and
 * its targeting is non-aggressive.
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

public class GondorFarmerEntity extends GondorManEntity implements TraderEntity {
	/**
	 * Tick value handed back and forth with the trader helper through the two cooldown accessors
	 * below.
	 */
	int lastTickCooldownReduced = 0;
	/**
	 * Counts server ticks since the last check that the trading player is still nearby.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public GondorFarmerEntity(EntityType<? extends GondorFarmerEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Starts empty, meaning no player is trading.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		// Optional.of rejects a null UUID, so callers must pass a real player id.
		field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
	}

	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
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
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BRONZE_HOE.get()));
		func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_151024_Q));
		return spawnData;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K) {
			// The counter climbs from 0 to 100 over 100 ticks and the check runs on the 101st,
			// then the counter resets to 0.
			if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// A player who is offline or in another world gives null, and one more than 16
					// blocks away also frees the trader.
					if (field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16.0F) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else
				lastTickVerifiedPlayerTradingWithIsOnline++;

			// Runs every server tick, independent of the 101-tick check.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	public int setLastTickCooldownReduced() {
		// Returns the stored value; the write goes through getLastTickCooldownReduced below.
		return lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int cooldown) {
		lastTickCooldownReduced = cooldown;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.GONDOR_FARMER;
	}

	@Override
	protected void addNPCTargetingAI() {
		addNonAggressiveTargetingGoals();
	}

	/**
	 * A static parameter declared after its use still exists before any instance registers it,
	 * since static fields are set up when the class loads.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(GondorFarmerEntity.class, DataSerializers.field_187203_m);
}
