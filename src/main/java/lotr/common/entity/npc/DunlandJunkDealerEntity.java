/*
 * Turns a Dunlending NPC into a trader that keeps at most one trading player as a synced optional
 * UUID, and passes the trade menu, coin exchange, sound and display name to ExtendedTraderHelper
 * and ExtendedInteractableHelper. The UUID starts empty in func_70088_a and is set by
 * updatePlayerInteractingWith. It is cleared by the helper's removePlayerFromInteracting, or by a
 * periodic server-side check in func_70071_h_ that drops a player who cannot be found or is more
 * than 16.0 away. At spawn the dealer is given a silver coin as its idle item, and its attribute
 * set is the orc set with one value changed to 30.0.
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
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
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

public class DunlandJunkDealerEntity extends DunlendingEntity implements TraderEntity {

	/**
	 * Tick value that getLastTickCooldownReduced(int) stores and setLastTickCooldownReduced()
	 * returns; nothing else in this class changes it.
	 */
	int lastTickCooldownReduced = 0;
	
	/**
	 * Counts server-side func_70071_h_ calls since the last trading-player check, and goes back to
	 * 0 after each check.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public DunlandJunkDealerEntity(EntityType<? extends DunlandJunkDealerEntity> type, World world) {
		super(type, world);
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();

		// Gives PLAYER_TRADING_WITH its empty starting value after the parent entries are
		// registered, so every later get or set on this entity finds the key.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		// Optional.of throws NullPointerException for a null uuid, and each call replaces any
		// player stored before.
		this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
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
	public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficulty,
			SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		// The super call runs first, so the idle item set below replaces whatever the parent
		// equipped. The data the parent returns is passed back unchanged.
		spawnData = super.func_213386_a(serverWorld, difficulty, reason, spawnData, dataTag);
		
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.SILVER_COIN_ONE.get()));
		
		return spawnData;
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		if (!this.field_70170_p.field_72995_K){//server side
			
			// The counter runs 0 through 99 over 100 calls; the call that sees 100 does the check.
			// So a check happens once every 101 server-side calls.
			if(this.lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if(this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID playerTradingWithUUID = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// forget the trading player once they are offline or too far away
					if(this.field_70170_p.func_217371_b(playerTradingWithUUID) == null || this.field_70170_p.func_217371_b(playerTradingWithUUID).func_70032_d(this) > 16.0F) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				
				// The counter is reset even when no player is stored, so the check interval stays
				// fixed.
				this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else {
				++this.lastTickVerifiedPlayerTradingWithIsOnline;
			}
			
			// The trader helper runs on every server-side call, not only on the calls that check
			// the player.
			ExtendedTraderHelper.tickTrader(this, this);
		
		}
	}
	
	@Override
	public int setLastTickCooldownReduced() {
		// Returns the stored cooldown tick without changing it.
		return this.lastTickCooldownReduced;
	}
	
	@Override
	public void getLastTickCooldownReduced(int tickValue) {
		// Stores the tick value handed in by the trader code.
		this.lastTickCooldownReduced = tickValue;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.DUNLAND_JUNK_DEALER;
	}

	@Override
	protected void addNPCTargetingAI() {
		this.addNonAggressiveTargetingGoals();
	}

	/**
	 * Synced key for the trading player, tied to this class. It has no value until func_70088_a
	 * registers it.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.<Optional<UUID>>func_187226_a(DunlandJunkDealerEntity.class, DataSerializers.field_187203_m);

	public static AttributeModifierMap.MutableAttribute regAttrs() {
		// Starts from OrcEntity's attribute set rather than one from this class's parent, then
		// sets Attributes.field_233818_a_ to 30.0.
		return OrcEntity.regAttrs().func_233815_a_(Attributes.field_233818_a_, 30.0D);
	}


}
