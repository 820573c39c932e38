/*
 * Defines a Harad merchant NPC that tracks one trading partner by UUID in a synced data entry and
 * sends its trade actions to ExtendedTraderHelper and ExtendedInteractableHelper.
 * updatePlayerInteractingWith fills the entry, and removePlayerFromInteracting clears it. The
 * server tick also clears it when the player can no longer be found or has moved more than 16
 * blocks off, then runs the helper's trader upkeep. At first spawn it gets a coin as idle item and
 * a helmet, and its targeting is the non-aggressive set.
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

public class HaradMerchantEntity extends HarnedhrimEntity implements TraderEntity
{
    /**
     * Tick value stored by getLastTickCooldownReduced and returned by setLastTickCooldownReduced;
     * starts at 0.
     */
    int lastTickCooldownReduced = 0;
    /**
     * Ticks since the last partner check; it runs 0 to 100 before the check fires and resets it,
     * giving one check per 101 server ticks.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;
    
    public HaradMerchantEntity(EntityType<? extends HaradMerchantEntity> type, World w)
    {
        super(type, w);
    }
    
    /**
     * Per-class synced key for the partner's UUID; reads and writes on field_70180_af depend on
     * its registration in func_70088_a.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(HaradMerchantEntity.class, DataSerializers.field_187203_m);

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Registered after the parent's entries with an empty default, so no partner exists until
        // one is set.
        this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }

    @Override
    public void updatePlayerInteractingWith(UUID uuid)
    {
        // A single slot: setting a new player silently replaces any current partner.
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
        // The helper receives the data manager and key so it can clear the entry directly.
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
        // The entity is passed both as itself and as the TraderEntity the helper needs.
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
        // The parent's spawn setup runs before the items below are applied, and its returned data
        // is passed back as is.
        parEntityLivingData = super.func_213386_a(serverWorld, diff, reason, parEntityLivingData, dataTag);
        this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.SILVER_COIN_ONE.get()));
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.UMBAR_HELMET.get()));
        return parEntityLivingData;
    }
    
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // Only the server checks partners and ticks the trader; clients rely on the synced entry.
        if (!field_70170_p.field_72995_K)
        {
            // Every 100 ticks, stop trading with a player who is offline or more than 16 blocks away
            if (lastTickVerifiedPlayerTradingWithIsOnline >= 100)
            {
                if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent())
                {
                    UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
                    // When no player with the UUID is found the null test ends the condition
                    // before any distance call. Example: at 17 blocks the partner is cleared, at
                    // 16 it stays.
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

            // Runs every server tick, after the partner check, partner or not.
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
        // Selects the trade profile used for this merchant.
        return TraderTypes.HARAD_MERCHANT;
    }
    
    @Override
    protected void addNPCTargetingAI()
    {
        // No parent call here, so the parent's targeting goals are replaced by the non-aggressive
        // set.
        addNonAggressiveTargetingGoals();
    }
}
