/*
 * Defines a Harad caravan trading NPC that keeps the UUID of the single player it is trading with
 * in a synced data entry. Trade actions such as the menu, coin exchange, sound, display name and
 * per-tick upkeep are handed to ExtendedTraderHelper and ExtendedInteractableHelper. The entry
 * starts empty when data is registered and is set through updatePlayerInteractingWith. It is
 * cleared by removePlayerFromInteracting, or by the server tick once that player is missing or
 * over 16 blocks away. On first spawn the merchant gets a dagger, a coin as idle item and items in
 * all four armour slots.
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

public class HaradCaravanMerchantEntity extends HarnedhrimEntity implements TraderEntity
{
    /**
     * Plain tick value written by getLastTickCooldownReduced and handed back by
     * setLastTickCooldownReduced; it starts at 0 for every new instance.
     */
    int lastTickCooldownReduced = 0;
    /**
     * Counts server ticks since the last partner check: it climbs from 0 to 100, the check runs on
     * the next tick and resets it, so the check fires on one tick in every 101.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;
    
    public HaradCaravanMerchantEntity(EntityType<? extends HaradCaravanMerchantEntity> type, World w)
    {
        super(type, w);
    }
    
    /**
     * One key per class holding the partner's UUID or empty; it must be registered in func_70088_a
     * before any get or set on field_70180_af uses it.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(HaradCaravanMerchantEntity.class, DataSerializers.field_187203_m);

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Parent entries are registered first; the empty default means a freshly created merchant
        // is trading with nobody.
        this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }

    @Override
    public void updatePlayerInteractingWith(UUID uuid)
    {
        // There is only one slot, so a second player calling this replaces the first rather than
        // queueing.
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
        // The helper is given the data manager and key so it can clear this entry itself.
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
        // This entity is passed twice, once as the entity and once as the TraderEntity, because
        // the helper takes both.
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
        // Parent setup runs first, so the items set below are what these slots hold after spawn;
        // the parent's returned data is passed on unchanged.
        parEntityLivingData = super.func_213386_a(serverWorld, diff, reason, parEntityLivingData, dataTag);
        this.npcItemsInv.setMeleeWeapon(new ItemStack(LOTRItems.HARAD_DAGGER.get()));
        this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.SILVER_COIN_ONE.get()));
        this.func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.HARNENNOR_BOOTS.get()));
        this.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.HARNENNOR_LEGGINGS.get()));
        this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.HARNENNOR_HELMET.get()));
        return parEntityLivingData;
    }
    
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // Partner checks and trader upkeep run only on the server; clients just see the synced
        // entry.
        if (!field_70170_p.field_72995_K)
        {
            // Every 100 ticks, stop trading with a player who is offline or more than 16 blocks away
            if (lastTickVerifiedPlayerTradingWithIsOnline >= 100)
            {
                if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent())
                {
                    UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
                    // A null lookup (no player with this UUID in the world) short-circuits before
                    // the distance is read. Example: a partner 20 blocks away is dropped, one at
                    // exactly 16 blocks is kept.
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

            // Upkeep runs on every server tick after the partner check, whether or not a partner
            // is set.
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
        // Chooses which trade profile the helper uses for this merchant.
        return TraderTypes.HARAD_CARAVAN_MERCHANT;
    }
    
    @Override
    protected void addNPCTargetingAI()
    {
        // Overrides without calling the parent, so only the non-aggressive goal set is added.
        addNonAggressiveTargetingGoals();
    }
}
