/*
 * Blacksmith NPC of Dale that trades with players through the same pattern as the innkeeper. A
 * synced optional UUID records the single trading partner, and the TraderEntity methods pass that
 * slot and this entity to ExtendedTraderHelper or ExtendedInteractableHelper. Spawning equips a
 * blacksmith hammer as idle item plus a chest-slot item. Every 101 ticks, while field_72995_K is
 * false, the partner is dropped if it can't be found or is too far off. The helper's trader tick
 * then runs every tick.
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

public class DaleSmithEntity extends DaleManEntity implements TraderEntity {

    /**
     * One key per class, registered against DaleSmithEntity; it stores who is trading now, empty
     * meaning no one.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(DaleSmithEntity.class, DataSerializers.field_187203_m);

    public DaleSmithEntity(EntityType<? extends DaleSmithEntity> type, World w) {
        super(type, w);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Starts the slot empty after the parent's entries, so a fresh smith reports no partner.
        this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }

    @Override
    public void updatePlayerInteractingWith(UUID uuid) {
        // Replaces whatever partner was stored; there is no queue of players.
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
        // Delegates to the helper with the current slot value, so an empty slot is judged there.
        return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
    }

    @Override
    public void removePlayerFromInteracting(PlayerEntity player) {
        // Passes the data store and key so the helper can act on this private slot.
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
    public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        spawnData =  super.func_213386_a(sw, diff, reason, spawnData, dataTag);

        // Set after the parent spawn logic so the hammer replaces any idle item chosen there.
        this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));
        // Puts an item in the chest slot on top of whatever the parent spawn logic equipped.
        this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));
        return spawnData;
    }

    /**
     * Held for the TraderEntity side through the two accessors below; nothing else in this class
     * touches it.
     */
    int lastTickCooldownReduced = 0;
    /**
     * Tick counter for the partner check; it runs from 0 to 100 and is then reset.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K) {

            // With the counter starting at 0 and rising by one per tick, the check runs on ticks
            // 101, 202 and so on, never more than once per 101 ticks.
            if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
                if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {

                    UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();

                    // Drops the partner when func_217371_b returns null for the UUID or the
                    // player's func_70032_d value to this smith exceeds 16.
                    if (field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16F) {
                        this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
                    }
                }
                // Resets even when no partner was stored, so the spacing stays fixed at 101 ticks.
                lastTickVerifiedPlayerTradingWithIsOnline = 0;
            } else {
                lastTickVerifiedPlayerTradingWithIsOnline++;
            }
            // Called every tick on this side, after the partner check.
            ExtendedTraderHelper.tickTrader(this, this);
        }
    }

    @Override
    public int setLastTickCooldownReduced() {
        // Returns the stored lastTickCooldownReduced; the method below writes it.
        return this.lastTickCooldownReduced;
    }

    @Override
    public void getLastTickCooldownReduced(int cooldown) {
        this.lastTickCooldownReduced = cooldown;
    }

    @Override
    public ResourceLocation getTraderProfileId() {
        // Trade profile key that selects this smith's offers.
        return TraderTypes.DALE_SMITH;
    }

    @Override
    protected void addNPCTargetingAI() {
        // Replaces the parent's targeting with non-aggressive goals only, since super is not
        // called.
        addNonAggressiveTargetingGoals();
    }
}
