/*
 * A Gondor man NPC that works as a trader, handing most trading work to ExtendedTraderHelper and
 * ExtendedInteractableHelper. The UUID of the player currently trading lives in
 * PLAYER_TRADING_WITH inside field_70180_af. The setter, the getter, the removal call and the
 * periodic check all read and write that one entry. On the server side, each func_70071_h_ call
 * advances a counter toward a check that can clear the entry, then passes control to tickTrader.
 * Spawn setup gives the NPC an athelas idle item, and the trade profile it reports is
 * GONDOR_HERBALIST.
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

public class GondorHerbalistEntity extends GondorManEntity implements TraderEntity {

	/**
	 * Stored by getLastTickCooldownReduced(int) and returned by setLastTickCooldownReduced(); each
	 * method does the opposite of what its name says, so callers must go by behaviour.
	 */
	int lastTickCooldownReduced;
	/**
	 * Counts calls since the last trading-player check; it stays within 0 to 100 and goes back to
	 * 0 each time the check runs.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline;

	public GondorHerbalistEntity(EntityType<? extends GondorHerbalistEntity> type, World world) {
		super(type, world);
		this.lastTickCooldownReduced = 0;
		this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
	}

	/**
	 * One key per class, created against GondorHerbalistEntity.class and added in func_70088_a
	 * with an empty default, so the getter yields Optional.empty() until a player is set.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(GondorHerbalistEntity.class, DataSerializers.field_187203_m);

	@Override
	protected void func_70088_a() {
		// Parent entries are added first, then this key with Optional.empty(), which means nobody
		// is trading.
		super.func_70088_a();
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID playerTradingWith) {
		// Optional.of throws NullPointerException for a null UUID; a new call simply replaces any
		// earlier player.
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
		// Runs after the parent setup, so this idle item is set last; the data returned by super
		// is passed back unchanged.
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.ATHELAS.get()));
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
					// The lookup is short-circuited, so the distance is only read once the player
					// is found; a player who is not found, or is farther than 16, resets the entry
					// to Optional.empty().
					if (this.field_70170_p.func_217371_b(playerId) == null || this.field_70170_p.func_217371_b(playerId).func_70032_d(this) > 16) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				// Starting from 0, the counter reaches 100 after 100 increments, so the check
				// first runs on the 101st call and then once every 101 calls.
				this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else {
				++this.lastTickVerifiedPlayerTradingWithIsOnline;
			}

			// Runs on every server-side call, whether or not the check fired, with this entity
			// passed as both arguments.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	protected void addNPCTargetingAI() {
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
		return TraderTypes.GONDOR_HERBALIST;
	}

}
