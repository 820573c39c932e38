/*
 * Defines a Harad smith NPC that records the one player it trades with as a UUID in a synced data
 * entry and delegates trade menus, coin exchange, sound, naming and upkeep to ExtendedTraderHelper
 * and ExtendedInteractableHelper. The entry is filled by updatePlayerInteractingWith and emptied
 * by removePlayerFromInteracting. The server tick also empties it when the player is no longer
 * found or is beyond 16 blocks. At first spawn it receives a blacksmith hammer as idle item plus
 * chest and head armour, and its targeting is non-aggressive.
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

public class HaradSmithEntity extends HarnedhrimEntity implements TraderEntity
{
    /**
     * Tick value set through getLastTickCooldownReduced and read back through
     * setLastTickCooldownReduced; begins at 0.
     */
    int lastTickCooldownReduced = 0;
    /**
     * Counts server ticks between partner checks; from 0 it must reach 100 before a check runs and
     * resets it, so checks are 101 ticks apart.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;
    
    public HaradSmithEntity(EntityType<? extends HaradSmithEntity> type, World w)
    {
        super(type, w);
    }
    
    /**
     * Synced key for this class holding the partner UUID or empty; it has to be registered in
     * func_70088_a before field_70180_af can read or write it.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(HaradSmithEntity.class, DataSerializers.field_187203_m);

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Comes after the parent's registrations; the empty default leaves a new smith with no
        // trading partner.
        this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }

    @Override
    public void updatePlayerInteractingWith(UUID uuid)
    {
        // Only one partner is held, so this overwrites whoever was stored before.
        this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
    }

    @Override
    public Optional<UUID> getPlayerInteractingWith()
    {
        return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
    }
    
    @Override
    public void playTradeSound()
    {
        ExtendedTraderHelper.playTraderSound(field_70170_p, this.func_226268_ag_());
    }

    @Override
    public boolean isInteractingWithPlayer()
    {
        return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
    }

    @Override
    public void removePlayerFromInteracting(PlayerEntity player)
    {
        // Hands the helper the data manager and key so it can clear the partner entry.
        ExtendedInteractableHelper.removePlayerFromInteracting(player, this.field_70180_af, PLAYER_TRADING_WITH);
    }

    @Override
    public void openCoinExchange(PlayerEntity player)
    {
        ExtendedTraderHelper.openCoinExchange(this, player, this);
    }

    @Override
    public void openTradeMenu(PlayerEntity player)
    {
        // The same entity goes in as both the entity and the TraderEntity the helper expects.
        ExtendedTraderHelper.openTradeMenu(this, player, this);
    }

    @Override
    public String getTraderName()
    {
        return ExtendedTraderHelper.getTraderName(this.func_145748_c_());
    }
    
    @Override
    public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance diff, SpawnReason reason, ILivingEntityData parEntityLivingData, CompoundNBT dataTag)
    {
        // The parent's spawn setup is applied first so the hammer and armour below are what the
        // smith ends up with; the returned data is passed back unchanged.
        parEntityLivingData = super.func_213386_a(serverWorld, diff, reason, parEntityLivingData, dataTag);
        this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));
        this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.HARAD_HELMET.get()));
        return parEntityLivingData;
    }
    
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // Checks and upkeep are server-only; clients see the partner through the synced entry.
        if (!field_70170_p.field_72995_K)
        {
            // Every 100 ticks, stop trading with a player who is offline or more than 16 blocks away
            if (lastTickVerifiedPlayerTradingWithIsOnline >= 100)
            {
                if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent())
                {
                    UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
                    // A partner missing from the world is caught by the null test before any
                    // distance is measured. Example: 30 blocks away clears the entry, 10 blocks
                    // keeps it.
                    if (field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16.0F)
                    {
                        this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH,  Optional.empty());
                    }
                }
                lastTickVerifiedPlayerTradingWithIsOnline = 0;
            }
            else
            {
                lastTickVerifiedPlayerTradingWithIsOnline++;
            }

            // Trader upkeep runs each server tick after the check, with or without a partner.
            ExtendedTraderHelper.tickTrader(this, this);
        }
    }

    @Override
    public int setLastTickCooldownReduced()
    {
        return lastTickCooldownReduced;
    }

    @Override
    public void getLastTickCooldownReduced(int cooldown)
    {
        lastTickCooldownReduced = cooldown;
    }
    
    @Override
    public ResourceLocation getTraderProfileId()
    {
        // Picks the trade profile the helper applies to this smith.
        return TraderTypes.HARAD_SMITH;
    }
    
    @Override
    protected void addNPCTargetingAI()
    {
        // Overrides the parent without calling it, so the smith only gets the non-aggressive goal
        // set.
        addNonAggressiveTargetingGoals();
    }
}
