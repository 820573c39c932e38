/*
 * A tougher Angmar orc that also works as a trader. The player it is trading with is held in the
 * synced PLAYER_TRADING_WITH parameter, and the trade, coin-exchange, sound and name calls all
 * pass this entity to ExtendedTraderHelper or ExtendedInteractableHelper. On the server, each tick
 * runs the inherited tick and periodically clears that player once they are gone or more than 16
 * blocks away. It then calls ExtendedTraderHelper.tickTrader. In combat it may apply FEAR on hits,
 * and when damaged it may shuffle an attacking player's held item or disarm an IDisarmable
 * attacker.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.IDisarmable;
import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class AngmarChieftainEntity extends AngmarOrcEntity implements TraderEntity {
	public AngmarChieftainEntity(EntityType<? extends AngmarChieftainEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// super runs first so the inherited parameters are registered. The optional UUID starts
		// empty, meaning there is no trading partner.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty()); 
	}	
	
	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		// Optional.of rejects null, so uuid must be non-null. Clearing goes through
		// removePlayerFromInteracting or the periodic tick check instead.
		this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
	}
	
	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}
	
	@Override
	public void playTradeSound() {
		ExtendedTraderHelper.playTraderSound(this.field_70170_p, func_226268_ag_());
	}
	
	@Override
	public boolean isInteractingWithPlayer() {
		return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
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
    public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag)  {
		// super runs the Angmar orc spawn setup first: a random weapon, armour and a possible
		// shield. The lines below then replace its idle item and all four armour slots, while any
		// off-hand shield it chose stays.
		spawnData = super.func_213386_a(serverWorld, difficulty, reason, spawnData, dataTag);
		
        this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.ANGMAR_SWORD.get()));
        
        this.func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.ANGMAR_WARLOCK_BOOTS.get()));
        this.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.ANGMAR_WARLOCK_LEGGINGS.get()));
        this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.ANGMAR_WARLOCK_CHESTPLATE.get()));
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.ANGMAR_WARLOCK_HELMET.get()));
        
        return spawnData;
    }

    public static AttributeModifierMap.MutableAttribute regAttrs() {
    	// The orc base attributes, except that field_233818_a_ is set to 30.0, where the plain
    	// Angmar orc uses 20.0.
    	return OrcEntity.regAttrs().func_233815_a_(Attributes.field_233818_a_, 30.0D);
    }
    
    @Override
    public boolean func_70652_k(Entity target) {
    	boolean hurtTarget = super.func_70652_k(target);
    	// Applies only after a successful hit on a living target, with a 50% chance: FEAR for 200
    	// ticks at amplifier 0.
    	if (hurtTarget && target instanceof LivingEntity && this.field_70146_Z.nextBoolean()) {
    		((LivingEntity) target).func_195064_c(new EffectInstance(LOTREffects.FEAR, 200, 0));
    	}
    	return hurtTarget;
    }
    
	@Override
	public void func_70665_d(DamageSource source, float damageAmount) {
		// A 1 in 3 chance per damage call, server side only. The normal damage handling always
		// follows at the end.
		if (this.field_70146_Z.nextInt(3) == 0 && !this.field_70170_p.func_201670_d()) {
			this.func_184185_a(SoundEvents.field_187514_aD, 1.0f, 1.25f);
			Entity attacker = source.func_76346_g();
			if (attacker instanceof PlayerEntity) {
				// The item at the player's field_70461_c slot is swapped with a random slot from 0
				// to 8. If the roll lands on that same slot, for example 2 while slot 2 is
				// selected, nothing changes.
				ItemStack buff = ((PlayerEntity) attacker).field_71071_by.func_70448_g();
				int slot = this.func_70681_au().nextInt(9);
				((PlayerEntity) attacker).field_71071_by.func_70299_a(((PlayerEntity) attacker).field_71071_by.field_70461_c, ((PlayerEntity) attacker).field_71071_by.func_70301_a(slot));
				((PlayerEntity) attacker).field_71071_by.func_70299_a(slot, buff);
				((PlayerEntity) attacker).field_71071_by.func_70296_d();
				// A server player's field_71069_bz container is then passed to func_71120_a so
				// that player receives the swapped contents.
				if (attacker instanceof ServerPlayerEntity) {
					((ServerPlayerEntity) attacker).func_71120_a(((ServerPlayerEntity) attacker).field_71069_bz);
				}
			}
			else if (attacker instanceof IDisarmable) {
				IDisarmable disarmable = (IDisarmable) attacker;
				// An attacker that is already disarmed is left alone.
				if (!disarmable.isDisarmed()) {
					disarmable.disarm();
				}
			}
		}
		super.func_70665_d(source, damageAmount);
	}
    
	/**
	 * This is declared after the methods that use it, but static initialisation runs before any
	 * instance exists, so the key is ready when func_70088_a registers it.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(AngmarChieftainEntity.class, DataSerializers.field_187203_m);

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.ANGMAR_CHIEFTAIN;
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K) {
			// The check runs once the counter reaches 100 and then resets it to 0, so it fires
			// every 101 server ticks. The counter is not saved, so it restarts at 0 after a
			// reload.
			if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// A UUID with no matching player in this world clears the partner. A player
					// who is found but is more than 16 blocks away clears it too.
					if (this.field_70170_p.func_217371_b(uuid) == null) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
					else if (this.field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16.0F) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else {
				lastTickVerifiedPlayerTradingWithIsOnline += 1;
			}
			// Runs on every server tick, after the partner check.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}
	
	/**
	 * Both counters are plain fields and are not saved to NBT. The first is read and written for
	 * the trader helper through the two methods below.
	 */
	int lastTickCooldownReduced = 0;
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;
	
	@Override
	public int setLastTickCooldownReduced() {
		// Returns lastTickCooldownReduced; the value is written by getLastTickCooldownReduced(int)
		// below.
		return lastTickCooldownReduced;
	}
	
	@Override
	public void getLastTickCooldownReduced(int value) {
		lastTickCooldownReduced = value;
	}
}
