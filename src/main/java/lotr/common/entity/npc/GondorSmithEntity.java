/*
 * A Gondor NPC trader that hands menu opening, trade sounds, naming and per-tick trading logic to
 * ExtendedTraderHelper, and player-interaction queries to ExtendedInteractableHelper. Which player
 * is trading is held as an Optional UUID under PLAYER_TRADING_WITH in field_70180_af. That one
 * entry is shared by updatePlayerInteractingWith, getPlayerInteractingWith,
 * removePlayerFromInteracting and the periodic server-side check in func_70071_h_. That check can
 * empty the entry before tickTrader runs on the same call. At spawn the NPC gets a blacksmith
 * hammer as its idle item and Items.field_151027_R in the chest slot, and it reports GONDOR_SMITH
 * as its trade profile.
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

public class GondorSmithEntity extends GondorManEntity implements TraderEntity {

	/**
	 * Written only through getLastTickCooldownReduced(int) and read only through
	 * setLastTickCooldownReduced(); the method names are swapped relative to what each does.
	 */
	int lastTickCooldownReduced;
	/**
	 * Number of calls since the trading player was last checked; it climbs from 0 to 100 and is
	 * reset when the check fires.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline;

	public GondorSmithEntity(EntityType<? extends GondorSmithEntity> type, World world) {
		super(type, world);
		this.lastTickCooldownReduced = 0;
		this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
	}

	/**
	 * Key created for GondorSmithEntity.class and holding an Optional UUID; an empty value means
	 * no player is trading.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(GondorSmithEntity.class, DataSerializers.field_187203_m);

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Added after the parent's entries, with Optional.empty() as the starting value that the
		// getter returns until a player is set.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID playerTradingWith) {
		// Overwrites any earlier player; Optional.of throws NullPointerException if given null.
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
		// Hands the player, the data manager and this class's key to the helper, so it works on
		// the same entry that the getter reads.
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
		// Applied after super so the parent's spawn setup cannot override these items; super's
		// returned data is passed back untouched.
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));
		// Fills the chest equipment slot with Items.field_151027_R.
		this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));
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
					// If the first lookup is null, the second lookup and the distance read are
					// skipped; otherwise a distance above 16 clears the entry.
					if (this.field_70170_p.func_217371_b(playerId) == null || this.field_70170_p.func_217371_b(playerId).func_70032_d(this) > 16) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				// From 0, a hundred increments bring the counter to 100, so the check runs on the
				// 101st call and every 101 calls after that.
				this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else {
				++this.lastTickVerifiedPlayerTradingWithIsOnline;
			}

			// Called on every server-side call after the check, with this entity passed as both
			// the entity and the trader.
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
		return TraderTypes.GONDOR_SMITH;
	}

}
