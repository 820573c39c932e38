/*
 * A Gondor NPC trader whose trading behaviour is almost entirely handed to ExtendedTraderHelper
 * and ExtendedInteractableHelper. It keeps the trading player's UUID as an Optional under
 * PLAYER_TRADING_WITH in field_70180_af. The interaction methods and the server-side check in
 * func_70071_h_ all work on that one entry. Every 101 server-side calls the check clears the entry
 * if the player cannot be found or is farther than 16; tickTrader then runs on every such call.
 * Spawn setup sets Items.field_151035_b as the idle item, and GONDOR_STONECUTTER is the trade
 * profile it reports.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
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

public class GondorStonecutterEntity extends GondorManEntity implements TraderEntity {

	/**
	 * Set by getLastTickCooldownReduced(int) and read by setLastTickCooldownReduced(); these two
	 * names describe the reverse of each method's action.
	 */
	int lastTickCooldownReduced;
	/**
	 * Counts calls between trading-player checks, in the range 0 to 100.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline;

	public GondorStonecutterEntity(EntityType<? extends GondorStonecutterEntity> type, World world) {
		super(type, world);
		this.lastTickCooldownReduced = 0;
		this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
	}

	/**
	 * Key made for GondorStonecutterEntity.class; every read and write of the trading player goes
	 * through it on field_70180_af.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(GondorStonecutterEntity.class, DataSerializers.field_187203_m);

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registered after the parent's entries, with Optional.empty() so that the getter sees no
		// trading player at first.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID playerTradingWith) {
		// Any previous player is replaced, and a null argument makes Optional.of throw
		// NullPointerException.
		this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(playerTradingWith));
	}

	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}

	@Override
	public void playTradeSound() {
		ExtendedTraderHelper.playTraderSound(this.field_70170_p, this.func_226268_ag_());
	}

	@Override
	public boolean isInteractingWithPlayer() {
		// Passes the current Optional to the helper, so the answer follows whatever the entry
		// holds at the time, including after the check in func_70071_h_ clears it.
		return ExtendedInteractableHelper.isInteractingWithPlayer(this.getPlayerInteractingWith());
	}

	@Override
	public void removePlayerFromInteracting(PlayerEntity player) {
		ExtendedInteractableHelper.removePlayerFromInteracting(player, this.field_70180_af, PLAYER_TRADING_WITH);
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
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance dInst, SpawnReason reason, ILivingEntityData data, CompoundNBT compound) {
		data = super.func_213386_a(world, dInst, reason, data, compound);
		// Placed after super's setup has run; the data value super returned is handed back
		// unchanged.
		this.npcItemsInv.setIdleItem(new ItemStack(Items.field_151035_b));
		return data;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K) {
			// Every 100 ticks, drop the trading player if they went offline or more than 16 blocks away
			if (this.lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID playerId = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// The player lookup is evaluated again only when the first one is not null; an
					// entry is emptied when the player is missing or more than 16 away.
					if (this.field_70170_p.func_217371_b(playerId) == null || this.field_70170_p.func_217371_b(playerId).func_70032_d(this) > 16) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				// The counter goes from 0 to 100 in 100 increments, so the check fires on the
				// 101st call and then once every 101 calls.
				this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else {
				++this.lastTickVerifiedPlayerTradingWithIsOnline;
			}

			// Runs on every server-side call, after any clearing above, so it already sees the
			// updated entry.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	protected void addNPCTargetingAI() {
		// Adds only the non-aggressive targeting goals.
		this.addNonAggressiveTargetingGoals();
	}

	@Override
	public int setLastTickCooldownReduced() {
		return this.lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int tick) {
		this.lastTickCooldownReduced = tick;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.GONDOR_STONECUTTER;
	}

}
