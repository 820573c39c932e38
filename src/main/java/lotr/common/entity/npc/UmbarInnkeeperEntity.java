/*
 * Turns an Umbar NPC into a trader that tracks one trading partner at a time by storing that
 * player's UUID in the synced entry PLAYER_TRADING_WITH, which func_70088_a registers as empty.
 * updatePlayerInteractingWith fills the entry and removePlayerFromInteracting clears it through
 * ExtendedInteractableHelper. Each pass of func_70071_h_ where field_72995_K is false runs a
 * periodic presence check and then ExtendedTraderHelper.tickTrader. The trade menu, coin exchange,
 * sound and name are handed to ExtendedTraderHelper, with this entity passed as both the entity
 * and the trader. On spawn the NPC gets a wooden mug as its idle item.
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

public class UmbarInnkeeperEntity extends UmbarManEntity implements TraderEntity {


	/**
	 * Only setLastTickCooldownReduced reads this and only getLastTickCooldownReduced(int) writes
	 * it, so its value is whatever callers of those two methods store.
	 */
	int lastTickCooldownReduced = 0;
	/**
	 * Counts passes through the branch where field_72995_K is false. It climbs from 0 to 100 and
	 * is then reset, so the presence check runs on every 101st pass.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public UmbarInnkeeperEntity(EntityType<? extends UmbarInnkeeperEntity> type, World w)  {
		super(type, w); 
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// The entry starts as an empty Optional, so isInteractingWithPlayer reports no partner
		// until updatePlayerInteractingWith stores a UUID.
		field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}
	
	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		// A single Optional holds the partner, so a new UUID replaces any player already stored.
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
		// The superclass setup runs first, and the idle item is then set on top of it. The data
		// that super returns is passed back unchanged.
		spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
	
	    npcItemsInv.setIdleItem(new ItemStack(LOTRItems.WOODEN_MUG.get()));
		return spawnData;
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		if(!field_70170_p.field_72995_K) {
			// every 100 ticks, drop the trading player if they went offline or moved away
			if(lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				// A lookup that returns null, or a distance above 16F, empties the entry. A player
				// at exactly 16 is kept.
				if(field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					if(field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16F) {
						field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				// The counter resets even when no partner is stored, so the cycle length stays
				// fixed.
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else {
				lastTickVerifiedPlayerTradingWithIsOnline++;
			}
			// This runs on every pass of the branch, not only on check passes, and always after
			// any stale partner has been cleared.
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
		return TraderTypes.UMBAR_INNKEEPER;
	}
	
	@Override
	protected void addNPCTargetingAI() {
		addNonAggressiveTargetingGoals();
	}

	
	/**
	 * The key is static, so it exists as soon as the class is initialised and before any instance
	 * is built, even though it is declared last.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.<Optional<UUID>>func_187226_a(UmbarInnkeeperEntity.class, DataSerializers.field_187203_m);
}
