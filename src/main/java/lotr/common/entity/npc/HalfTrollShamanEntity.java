/*
 * Turns the half-troll into a trader: the UUID of the player it is dealing with is held in a
 * synced data parameter, and trade menus, coin exchange, sound and name are passed to the shared
 * trader helpers. Each server tick runs the helper's trader tick, and every so often the tick
 * drops the trading player if they have left the world or walked off. The parameter must be
 * registered in func_70088_a before any read or write. At spawn it gets shaman armour, a shield
 * and idle items from its weapon.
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

public class HalfTrollShamanEntity extends HalfTrollEntity implements TraderEntity {
    /**
     * Stored here for the trader helper: setLastTickCooldownReduced returns it and
     * getLastTickCooldownReduced stores it.
     */
    int lastTickCooldownReduced = 0;
    /**
     * Tick counter for the trading-player check, climbing from 0 and reset after each check.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;

    public HalfTrollShamanEntity(EntityType<? extends HalfTrollShamanEntity> type, World world) {
        super(type, world);
    }
    @Override
    protected void func_70088_a() {
        // Super first so the inherited parameters are registered; the trading slot starts empty.
        super.func_70088_a();
        field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }
    @Override
    public void updatePlayerInteractingWith(UUID uuid) {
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
        // The half-troll spawn step has already drawn a weapon, and this draws again, so the first
        // pick is always replaced.
        spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
        npcItemsInv.setMeleeWeapon(WEAPONS.getRandomItem(field_70146_Z));
        npcItemsInv.setIdleItemsFromMeleeWeapons();
        func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.HALF_TROLL_SHAMAN_BOOTS.get()));
        func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.HALF_TROLL_SHAMAN_LEGGINGS.get()));
        func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.HALF_TROLL_SHAMAN_CHESTPLATE.get()));
        // nextInt(4) is 0 one time in four, so the helmet is added three times in four.
        if (field_70146_Z.nextInt(4) != 0) {
            func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.HALF_TROLL_SHAMAN_HELMET.get()));
        }
        func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(LOTRItems.HALF_TROLL_SHIELD.get()));
        return spawnData;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Runs only on the server, where the trading state is owned.
        if (!field_70170_p.field_72995_K) {
            // Every 100 ticks, forget the trading player if they are gone or too far away
            if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
                if (field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
                    UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
                    // Clears the slot when the player cannot be found or is farther than 16
                    // blocks. The counter goes from 0 to 100 over 100 ticks and the check runs on
                    // the next tick, so it fires once every 101 ticks.
                    if (!(field_70170_p.func_217371_b(uuid) != null &&
                            field_70170_p.func_217371_b(uuid).func_70032_d(this) <= 16f)) field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
                }
                lastTickVerifiedPlayerTradingWithIsOnline = 0;
            } else lastTickVerifiedPlayerTradingWithIsOnline++;
            // Runs every server tick, not only on check ticks.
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
        return TraderTypes.HALF_TROLL_SHAMAN;
    }

    /**
     * Static and keyed to this class, so it is created when the class loads, before func_70088_a
     * registers it for any instance, even though it is declared last.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(HalfTrollShamanEntity.class, DataSerializers.field_187203_m);
}
