/*
 * Makes a Dorwinion elf that trades and does not seek fights. The player being served is held as a
 * UUID in the synced PLAYER_TRADING_WITH entry. The entry starts empty in func_70088_a, is set by
 * updatePlayerInteractingWith and read by isInteractingWithPlayer. It is cleared by
 * ExtendedInteractableHelper, or by the server tick when the player is gone or farther than 16
 * away. Trade menus, coin exchange, sound and name all go through ExtendedTraderHelper, which also
 * receives this entity on every server tick. On spawn the jeweler holds a gold ring as its idle
 * item.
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

public class DorwinionJewelerEntity extends DorwinionElfEntity implements TraderEntity {
    /**
     * Cooldown tick held for the trader helper and reached through the accessor pair near the end.
     */
    int lastTickCooldownReduced = 0;
    /**
     * Server ticks since the trading player was last checked.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;

    public DorwinionJewelerEntity(EntityType<? extends DorwinionJewelerEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // The entry must be defined here before any read or write; empty means nobody is trading.
        field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }

    @Override
    public void updatePlayerInteractingWith(UUID uuid) {
        // Replaces any player already stored, so only one UUID is held at a time.
        field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
    }

    @Override
    public Optional<UUID> getPlayerInteractingWith() {
        return field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
    }

    @Override
    public void playTradeSound() {
        ExtendedTraderHelper.playTraderSound(field_70170_p, this.func_226268_ag_());
    }

    @Override
    public boolean isInteractingWithPlayer() {
        return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
    }

    @Override
    public void removePlayerFromInteracting(PlayerEntity player) {
        // Clears through the helper, using the same data manager and entry.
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
        return ExtendedTraderHelper.getTraderName(this.func_145748_c_());
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        spawnData = super.func_213386_a(serverWorld, difficulty, reason, spawnData, dataTag);
        // Set after the parent setup, so the ring is the idle item whatever the elf setup chose.
        npcItemsInv.setIdleItem(new ItemStack(LOTRItems.GOLD_RING.get()));
        return spawnData;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (!field_70170_p.field_72995_K) {
            // Counts from 0 to 100 over 100 ticks, then checks on the next tick, so the check
            // repeats every 101 ticks.
            if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
                // clear the trading player if they went offline or moved too far away
                if (field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
                    UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
                    // The null test stops before the distance call. The comparison is strictly
                    // greater than 16, so a player exactly 16 away is kept.
                    if (field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16) {
                        field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
                    }
                }
                lastTickVerifiedPlayerTradingWithIsOnline = 0;
            } else {
                lastTickVerifiedPlayerTradingWithIsOnline++;
            }

            // Called on every server tick after the check, whether or not a player is trading.
            ExtendedTraderHelper.tickTrader(this, this);
        }
    }

    @Override
    public int setLastTickCooldownReduced() {
        // Reads the stored value; the next method writes it.
        return lastTickCooldownReduced;
    }

    @Override
    public void getLastTickCooldownReduced(int cooldown) {
        this.lastTickCooldownReduced = cooldown;
    }

    @Override
    public ResourceLocation getTraderProfileId() {
        return TraderTypes.DORWINION_JEWELER;
    }

    @Override
    protected void addNPCTargetingAI() {
        // Adds non-aggressive targeting goals in place of the parent's targeting setup.
        addNonAggressiveTargetingGoals();
    }

    /**
     * Registered statically for this class; each instance defines its value in func_70088_a.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(DorwinionJewelerEntity.class, DataSerializers.field_187203_m);
}
