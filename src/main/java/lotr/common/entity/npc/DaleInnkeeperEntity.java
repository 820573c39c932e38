/*
 * Innkeeper NPC of Dale that trades with players. It keeps the UUID of the one player it is
 * trading with in a synced data slot, and hands sound, menu, naming and per-tick trader work to
 * ExtendedTraderHelper and ExtendedInteractableHelper. On spawn it gets a wooden mug as its idle
 * item. While field_72995_K is false, each tick counts toward a periodic check that forgets the
 * partner once that player can't be found or has moved beyond 16. After that the helper's trader
 * tick runs.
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

public class DaleInnkeeperEntity extends DaleManEntity implements TraderEntity {
    /**
     * Synced slot holding the UUID of the current trading partner; empty means nobody, and every
     * interaction method below reads or writes this one key.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(DaleInnkeeperEntity.class, DataSerializers.field_187203_m);

    public DaleInnkeeperEntity(EntityType<? extends DaleSmithEntity> type, World w) {
        super(type, w);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Gives the slot an empty starting value after the parent's entries, so
        // isInteractingWithPlayer reports no partner until updatePlayerInteractingWith runs.
        this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }

    @Override
    public void updatePlayerInteractingWith(UUID uuid) {
        // Overwrites any earlier partner, so only one player is tracked at a time.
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
        // The helper is handed the data store and key directly because the slot itself is private
        // to this class.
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
        spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);

        // Runs after the parent's spawn setup so the mug is the idle item this trader ends up
        // holding.
        this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.WOODEN_MUG.get()));

        return spawnData;
    }

    /**
     * Value kept on behalf of TraderEntity through the two accessors below; nothing in this class
     * changes it by itself.
     */
    int lastTickCooldownReduced = 0;
    /**
     * Ticks since the last partner check, driven by the counter logic in the tick method.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K) {

            // The counter climbs from 0 to 100 one step per tick, so the check fires on the 101st
            // tick and then restarts from 0, once every 101 ticks.
            if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
                if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {

                    UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();

                    // Clears the partner when func_217371_b finds no player with that UUID or that
                    // player's func_70032_d value to this trader is above 16, so
                    // isInteractingWithPlayer stops reporting them.
                    if (field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16F) {
                        this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
                    }
                }
                lastTickVerifiedPlayerTradingWithIsOnline = 0;
            } else {
                lastTickVerifiedPlayerTradingWithIsOnline++;
            }
            // Runs on every tick of this side, whether or not the partner check fired this time.
            ExtendedTraderHelper.tickTrader(this, this);
        }
    }

    @Override
    public int setLastTickCooldownReduced() {
        // Reads lastTickCooldownReduced back out; the paired method below is the one that stores
        // it.
        return this.lastTickCooldownReduced;
    }

    @Override
    public void getLastTickCooldownReduced(int cooldown) {
        this.lastTickCooldownReduced = cooldown;
    }

    @Override
    public ResourceLocation getTraderProfileId() {
        // Trade profile key; together with the spawn gear it is what sets this trader apart from
        // DaleSmithEntity.
        return TraderTypes.DALE_INNKEEPER;
    }

    @Override
    protected void addNPCTargetingAI() {
        // Overrides without calling super, so only the non-aggressive targeting goals are
        // installed.
        addNonAggressiveTargetingGoals();
    }
}
