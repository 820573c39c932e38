/*
 * Makes an Uruk into a trader under the URUK_CHIEFTAIN profile, keeping its single trading partner
 * as a UUID in the synced entry PLAYER_TRADING_WITH. Trade menu, coin exchange, sound and name
 * calls all go to ExtendedTraderHelper with this entity as both arguments. Where field_72995_K is
 * false, func_70071_h_ periodically clears a partner who is missing or more than 16F away, then
 * calls tickTrader. Spawning adds fur armour, with the helmet left out on some spawns. Unlike the
 * Umbar traders, it keeps whatever targeting goals UrukEntity sets up.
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

public class UrukChieftainEntity extends UrukEntity implements TraderEntity {

	/**
	 * Only the accessor pair below touches this field: setLastTickCooldownReduced returns it and
	 * getLastTickCooldownReduced(int) assigns it.
	 */
	int lastTickCooldownReduced = 0;
	/**
	 * Runs 0 to 100 and then resets, so with the >= 100 test a partner is checked once every 101
	 * passes of the branch.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public UrukChieftainEntity(EntityType<? extends UrukChieftainEntity> type, World w) {
		super(type, w);
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registering the entry as empty is what lets getPlayerInteractingWith return an Optional
		// rather than fail. It also means isInteractingWithPlayer starts out false.
		field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}
	
	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		// Wraps the given UUID with Optional.of, so passing null throws instead of clearing the
		// entry. Clearing goes through removePlayerFromInteracting or the check in func_70071_h_.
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
		// The superclass setup runs before the fur pieces are set, so these items are the ones
		// left in the feet, legs and chest slots.
		spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);

	    func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.FUR_BOOTS.get()));
	    func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.FUR_LEGGINGS.get()));
	    func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.FUR_CHESTPLATE.get()));
		// nextInt(10) gives 0 to 9, and only 0 skips the helmet. So about 9 of every 10 chieftains
		// spawn with one.
		if (field_70146_Z.nextInt(10) != 0)	{
			func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.FUR_HELMET.get()));
		}
		return spawnData;
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		if(!field_70170_p.field_72995_K) {
			// every 100 ticks, drop the trading player if they went offline or moved away
			if(lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				// The entry is read only after isPresent, so get() on the next line always finds a
				// value.
				if(field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// A missing player (null) and a player farther than 16F are treated the same.
					// Either one empties the entry, and exactly 16F still counts as close enough.
					if(field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16F) {
						field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				// Reset sits outside the partner test, so an idle chieftain still cycles the
				// counter and checks at the same rate.
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else {
				lastTickVerifiedPlayerTradingWithIsOnline++;
			}
			// Called on every pass of this branch, after any stale partner is gone.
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
		// This profile id is the only part of the trader wiring that differs from the Umbar
		// traders apart from spawn gear.
		return TraderTypes.URUK_CHIEFTAIN;
	}
	
	/**
	 * A static key, so it is initialised with the class before any instance exists and is shared
	 * by every instance.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.<Optional<UUID>>func_187226_a(UrukChieftainEntity.class, DataSerializers.field_187203_m);

}
