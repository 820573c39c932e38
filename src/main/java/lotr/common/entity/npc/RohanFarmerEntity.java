/*
 * A Rohan NPC that works as a farmer-trader. The player it is trading with is kept as an optional
 * UUID in a data slot synced to clients, while the trade sound, coin exchange, trade menu and name
 * come from ExtendedTraderHelper. During the server tick, every 101 ticks, it drops a partner who
 * cannot be found in the world or is more than 16 blocks away, and on every tick it runs the
 * helper's trader upkeep. At spawn its idle item is a bronze hoe, and its targeting uses the
 * non-aggressive goals.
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
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class RohanFarmerEntity extends RohanManEntity implements TraderEntity {

	/**
	 * The cooldown accessors below only write and read this value.
	 */
	int lastTickCooldownReduced = 0;

	/**
	 * Ticks since the last partner check, from 0 up to 100; reaching 100 triggers a check and a
	 * reset.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public RohanFarmerEntity(EntityType<? extends RohanFarmerEntity> type, World w) {
		super(type, w);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Gives the partner slot an empty default at data setup, which must happen before any
		// other method touches it.
		field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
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
		// The second argument is this entity's func_226268_ag_ value, passed on to the helper
		// together with the world.
		ExtendedTraderHelper.playTraderSound(field_70170_p, func_226268_ag_());

	}

	@Override
	public boolean isInteractingWithPlayer() {
		// The answer depends only on the synced slot, so clients get the same result as the
		// server.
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
		return ExtendedTraderHelper.getTraderName(func_145748_c_());
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
		// Set after the parent's spawn logic so the hoe overrides any idle item the parent chose;
		// no armour is set here.
		npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BRONZE_HOE.get()));
		return spawnData;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		if (!field_70170_p.field_72995_K) {
			// Example: counter 0 rises to 100 over ticks 1 to 100, then tick 101 checks and puts
			// it back to 0.
			if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if (field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuidToCompare = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// Missing from the world or farther than 16 blocks ends the trade; a player at
					// exactly 16 blocks stays the partner.
					if (field_70170_p.func_217371_b(uuidToCompare) == null || field_70170_p.func_217371_b(uuidToCompare).func_70032_d(this) > 16) {
						field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else {
				++lastTickVerifiedPlayerTradingWithIsOnline;
			}
			// Called every server tick, not only when the check runs.
			ExtendedTraderHelper.tickTrader(this, this);
		}

	}

	@Override
	public int setLastTickCooldownReduced() {
		// Returns the stored cooldown; only the method below changes it.
		return lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int cooldown) {
		lastTickCooldownReduced = cooldown;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.ROHAN_FARMER;
	}

	/**
	 * Static key declared after the methods but initialised with the class, so it is ready when
	 * func_70088_a registers it.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(RohanFarmerEntity.class, DataSerializers.field_187203_m);

	@Override
	protected void addNPCTargetingAI() {
		// Uses the non-aggressive goal set instead of the parent's targeting.
		this.addNonAggressiveTargetingGoals();
	}

}
