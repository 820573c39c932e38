/*
 * Defines a Khand smith NPC that trades under the KHAND_SMITH profile, spawns with a blacksmith
 * hammer as its idle item and a fixed chest piece equipped, and picks no aggressive targets. A
 * synced Optional UUID records which player is trading; the interaction methods read and write it,
 * and menus, sound and display name go through ExtendedTraderHelper. Every tick where the world's
 * field_72995_K is false, a counter schedules a check that clears the UUID once the player can't
 * be found or is beyond 16 blocks, and then tickTrader runs.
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

public class KhandSmithEntity extends VariagEntity implements TraderEntity {

    public KhandSmithEntity(EntityType<? extends KhandSmithEntity> type, World world) {
        super(type, world);
    }
    
    /**
     * Plain storage behind setLastTickCooldownReduced and getLastTickCooldownReduced.
     */
    int lastTickCooldownReduced = 0;
    
    /**
     * Ticks since the last stale-player check; it runs from 0 up to 100 before each check.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;
    
    /**
     * The smith's own synced slot for the trading player's UUID; an empty Optional means nobody is
     * trading.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(KhandSmithEntity.class, DataSerializers.field_187203_m);

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Must be registered with its empty default here, before the accessors can read or write
        // the slot.
        field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }
    
    @Override
    public void updatePlayerInteractingWith(UUID uuid) {
        // Any earlier player is overwritten; only one trader partner is tracked.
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
        
        // Set after the parent's spawn setup so the hammer is the idle item whatever super chose.
        npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));
        
        // The chest slot is filled directly on the entity rather than through npcItemsInv.
        func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));
        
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
                // Reached once every 101 ticks: the counter goes up on 100 calls, and the call
                // that finds it at 100 runs this check.
                if(field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
                    UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
                    // Either no player with that UUID is in the world (null) or they are more than
                    // 16 blocks away; both clear the slot.
                    if(field_70170_p.func_217371_b(uuid) == null || ((field_70170_p.func_217371_b(uuid)).func_70032_d(this)) > 16.0F) {
                        field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
                    }
                }
                // Reset even when the slot was empty, so the check keeps a steady rhythm.
                lastTickVerifiedPlayerTradingWithIsOnline = 0;
            }
            else lastTickVerifiedPlayerTradingWithIsOnline ++;
            
            // Runs each tick after the check, so it sees the slot already cleared when the player
            // has left.
            ExtendedTraderHelper.tickTrader(this, this);
        }
    }
    
    @Override
    public int setLastTickCooldownReduced() {
        // Returns the stored value; storing is done by the method with the int parameter.
        return lastTickCooldownReduced;
    }

    @Override
    public void getLastTickCooldownReduced(int cooldown) {
        lastTickCooldownReduced = cooldown;
    }

    @Override
    public ResourceLocation getTraderProfileId() {
        return TraderTypes.KHAND_SMITH;
    }
    
    @Override
    protected void addNPCTargetingAI() {
        // Only non-aggressive targeting goals are added, so the smith never picks attack targets.
        addNonAggressiveTargetingGoals();
    }
}
