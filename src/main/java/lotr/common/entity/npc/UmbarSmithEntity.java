/*
 * Gives an Umbar NPC trading behaviour under the UMBAR_SMITH profile, following the same scheme as
 * the other traders. The current partner's UUID is kept in the synced entry PLAYER_TRADING_WITH,
 * which starts empty and is filled or cleared through the interaction methods. Where field_72995_K
 * is false, func_70071_h_ drops a partner who can no longer be found or who is more than 16F away,
 * then calls ExtendedTraderHelper.tickTrader. Spawning sets a hammer as the idle item and puts
 * armour in two slots. Targeting goals are the non-aggressive set.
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

public class UmbarSmithEntity extends UmbarManEntity implements TraderEntity {
	
	/**
	 * This class never changes the field on its own. It is read through setLastTickCooldownReduced
	 * and assigned through getLastTickCooldownReduced(int).
	 */
	int lastTickCooldownReduced = 0;
	/**
	 * Pass counter for the presence check. With the >= 100 test and the reset to 0, the check
	 * fires once per 101 passes.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public UmbarSmithEntity(EntityType<? extends UmbarSmithEntity> type, World w) {
		super(type, w);
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// The entry must be registered with the data manager here before any get or set on
		// PLAYER_TRADING_WITH. It starts empty, meaning no partner.
		field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}
	
	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		// The stored UUID is replaced outright, so at most one player is tracked at a time.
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
		// Clearing goes through ExtendedInteractableHelper, which receives the data manager and
		// the key so it can change the entry directly.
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
		// Calling the superclass first lets the inherited spawn setup run before the equipment
		// below is applied, so the head and chest items set here take the final place in those
		// slots.
		spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
	
		// The hammer goes only into the idle slot of npcItemsInv, not into an equipment slot.
		npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));
	    func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.UMBAR_HELMET.get()));
	    func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));
		return spawnData;
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		if(!field_70170_p.field_72995_K) {
			// every 100 ticks, drop the trading player if they went offline or moved away
			if(lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if(field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// func_217371_b is called twice with the same UUID. A null from either call
					// clears the entry, and so does a distance strictly greater than 16F.
					if(field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16F) {
						field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				// The reset happens whether or not a partner was present, so every cycle lasts the
				// same number of passes.
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else {
				lastTickVerifiedPlayerTradingWithIsOnline++;
			}
			// Runs every pass in this branch, after the check, so tickTrader never sees a partner
			// this pass has just dropped.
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
		return TraderTypes.UMBAR_SMITH;
	}
	
	@Override
	protected void addNPCTargetingAI() {
		// Uses the non-aggressive goal set rather than the aggressive set that fighting NPCs
		// register.
		addNonAggressiveTargetingGoals();
	}

	
	/**
	 * Being static, the key is shared by all instances and is created at class initialisation,
	 * ahead of any func_70088_a call on an instance.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.<Optional<UUID>>func_187226_a(UmbarSmithEntity.class, DataSerializers.field_187203_m);

}
