/*
 * Defines a Khand merchant NPC that trades under the KHAND_MERCHANT profile, holds a silver coin
 * as its idle item from spawn, and takes no aggressive targets. The trading player's UUID lives in
 * a synced Optional slot that the interaction accessors read and write, while menus, sound and
 * name go to ExtendedTraderHelper and ExtendedInteractableHelper. Each tick where the world's
 * field_72995_K is false, a counter triggers a periodic check that empties the slot if the player
 * is gone or more than 16 blocks away, and then tickTrader runs.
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

public class KhandMerchantEntity extends VariagEntity implements TraderEntity {

    public KhandMerchantEntity(EntityType<? extends KhandMerchantEntity> type, World world) {
        super(type, world);
    }
    
    /**
     * Storage behind the cooldown accessor pair; like the counter below, it is set when the super
     * constructor returns.
     */
    int lastTickCooldownReduced = 0;
    
    /**
     * Counts ticks since the last stale-player check and goes back to 0 each time the check runs
     * at 100.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;
    
    /**
     * Registered against this class, which gives the merchant its own synced UUID slot; empty
     * means no trading player.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(KhandMerchantEntity.class, DataSerializers.field_187203_m);

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registration with an empty default has to happen here so the slot exists before
        // updatePlayerInteractingWith or getPlayerInteractingWith touch it.
        field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }
    
    @Override
    public void updatePlayerInteractingWith(UUID uuid) {
        // Replaces any player stored before.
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
        spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
        
        // Set after super, so this coin is the idle item no matter what the parent assigned.
        npcItemsInv.setIdleItem(new ItemStack(LOTRItems.SILVER_COIN_ONE.get()));
        
        return spawnData;
    }
    
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            
            /*
             * The dataAccessor may not be cleared when the trader closes a player's GUI, e.g. when the player gets out of range of the trader, 
             * or when the player disconnects. Use a check to verify the player is still connected and in range, otherwise clear the dataAccessor.
             */
            if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
                // With the counter at 100 this runs once per 101 ticks: from 0, calls 1 to 100
                // increment and call 101 checks.
                if(field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
                    UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
                    // The player lookup is done twice; null means the UUID matches no player in
                    // the world, and otherwise the distance must be over 16 to clear the slot.
                    if(field_70170_p.func_217371_b(uuid) == null || ((field_70170_p.func_217371_b(uuid)).func_70032_d(this)) > 16.0F) {
                        field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
                    }
                }
                // The counter resets whatever the outcome, so an empty slot still waits another
                // full interval.
                lastTickVerifiedPlayerTradingWithIsOnline = 0;
            }
            else lastTickVerifiedPlayerTradingWithIsOnline ++;
            
            // Called every tick, after any clearing above.
            ExtendedTraderHelper.tickTrader(this, this);
        }
    }
    
    @Override
    public int setLastTickCooldownReduced() {
        // Hands back the stored value; the counterpart that takes an int stores it.
        return lastTickCooldownReduced;
    }

    @Override
    public void getLastTickCooldownReduced(int cooldown) {
        lastTickCooldownReduced = cooldown;
    }

    @Override
    public ResourceLocation getTraderProfileId() {
        return TraderTypes.KHAND_MERCHANT;
    }
    
    @Override
    protected void addNPCTargetingAI() {
        // Swaps the parent's targeting for only non-aggressive goals.
        addNonAggressiveTargetingGoals();
    }
}
