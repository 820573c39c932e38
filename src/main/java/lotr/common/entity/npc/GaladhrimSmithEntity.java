/*
 * Makes an elf NPC that trades as a smith under TraderTypes.GALADHRIM_SMITH, while its AI and
 * attributes come from GaladhrimElfEntity. The current trading partner is stored as a UUID in the
 * synced PLAYER_TRADING_WITH parameter. Interaction helpers set and clear it, and a periodic
 * server-side check releases it once the player is gone or out of range. Trading itself is handled
 * by ExtendedTraderHelper.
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
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class GaladhrimSmithEntity extends GaladhrimElfEntity implements TraderEntity {
   /**
    * Stored by getLastTickCooldownReduced(int) and returned by setLastTickCooldownReduced(); it is
    * not synced.
    */
   int lastTickCooldownReduced = 0;
   /**
    * Update-call counter for the partner check; it goes from 0 to 100, then back to 0.
    */
   int lastTickVerifiedPlayerTradingWithIsOnline = 0;

   public GaladhrimSmithEntity(EntityType<? extends GaladhrimSmithEntity> type, World w) {
      super(type, w);
   }

   /**
    * Adds PLAYER_TRADING_WITH with an empty value after the parent's entries; reads below depend
    * on it.
    */
   protected void func_70088_a() {
      super.func_70088_a();
      this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
   }

   /**
    * Replaces whatever partner was stored before.
    */
   public void updatePlayerInteractingWith(UUID uuid) {
      this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
   }

   public Optional<UUID> getPlayerInteractingWith() {
      return (Optional)this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
   }

   public void playTradeSound() {
      ExtendedTraderHelper.playTraderSound(this.field_70170_p, this.func_226268_ag_());
   }

   public boolean isInteractingWithPlayer() {
      return ExtendedInteractableHelper.isInteractingWithPlayer(this.getPlayerInteractingWith());
   }

   public void removePlayerFromInteracting(PlayerEntity player) {
      ExtendedInteractableHelper.removePlayerFromInteracting(player, this.field_70180_af, PLAYER_TRADING_WITH);
   }

   public void openCoinExchange(PlayerEntity player) {
      ExtendedTraderHelper.openCoinExchange(this, player, this);
   }

   public void openTradeMenu(PlayerEntity player) {
      ExtendedTraderHelper.openTradeMenu(this, player, this);
   }

   public String getTraderName() {
      return ExtendedTraderHelper.getTraderName(this.func_145748_c_());
   }

   /**
    * Only the idle item is set to a blacksmith hammer, so the melee weapon stays whatever the
    * parent chose; all four armour slots then get the healer set.
    */
   public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
      spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
      this.npcItemsInv.setIdleItem(new ItemStack((IItemProvider)LOTRItems.BLACKSMITH_HAMMER.get()));
      this.func_184201_a(EquipmentSlotType.FEET, new ItemStack((IItemProvider)LOTRItems.GALADHRIM_HEALER_BOOTS.get()));
      this.func_184201_a(EquipmentSlotType.LEGS, new ItemStack((IItemProvider)LOTRItems.GALADHRIM_HEALER_LEGGINGS.get()));
      this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack((IItemProvider)LOTRItems.GALADHRIM_HEALER_CHESTPLATE.get()));
      this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack((IItemProvider)LOTRItems.GALADHRIM_HEALER_HELMET.get()));
      return spawnData;
   }

   public void func_70071_h_() {
      super.func_70071_h_();
      // Only runs when field_72995_K is false.
      if (!this.field_70170_p.field_72995_K) {
         // Counting 0 to 100 takes 100 calls, so the check fires once every 101 calls.
         if (this.lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
            if (((Optional)this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH)).isPresent()) {
               UUID uuid = (UUID)((Optional)this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH)).get();
               // Drops the partner if their UUID finds no player in this world, or if they are
               // more than 16 blocks away.
               if (this.field_70170_p.func_217371_b(uuid) == null || this.field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16.0F) {
                  this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
               }
            }

            this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
         } else {
            ++this.lastTickVerifiedPlayerTradingWithIsOnline;
         }

         // Called on every server-side update, not only on check calls.
         ExtendedTraderHelper.tickTrader(this, this);
      }

   }

   /**
    * Returns the last value stored by getLastTickCooldownReduced(int), 0 at first.
    */
   public int setLastTickCooldownReduced() {
      return this.lastTickCooldownReduced;
   }

   public void getLastTickCooldownReduced(int cooldown) {
      this.lastTickCooldownReduced = cooldown;
   }

   public ResourceLocation getTraderProfileId() {
      return TraderTypes.GALADHRIM_SMITH;
   }

   private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH;

   static {
      // Keyed to GaladhrimSmithEntity, so its entry is separate from the parent's parameters.
      PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(GaladhrimSmithEntity.class, DataSerializers.field_187203_m);
   }
}
