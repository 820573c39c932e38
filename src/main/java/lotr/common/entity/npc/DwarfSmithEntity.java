/*
 * Makes a dwarf NPC that trades with players as a smith, using the trader profile
 * TraderTypes.DURINS_FOLK_SMITH. The trading partner's UUID lives in the synced
 * PLAYER_TRADING_WITH parameter. updatePlayerInteractingWith sets it, the interaction helpers read
 * or clear it, and the server-side update loop clears it once the player is gone or has moved
 * away. Trading, coin exchange, sound and naming are passed to ExtendedTraderHelper, with this
 * entity given as both the NPC and the trader.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.npc.ai.goal.WatchSunriseSunsetGoal;
import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.init.LOTRItems;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class DwarfSmithEntity extends DwarfEntity implements TraderEntity {
   /**
    * Written by getLastTickCooldownReduced(int) and returned by setLastTickCooldownReduced(); it
    * is a plain field, not part of the synced data.
    */
   int lastTickCooldownReduced = 0;
   /**
    * Counts update calls since the last partner check; it climbs from 0 to 100 and goes back to 0
    * after each check.
    */
   int lastTickVerifiedPlayerTradingWithIsOnline = 0;

   public DwarfSmithEntity(EntityType<? extends DwarfSmithEntity> type, World w) {
      super(type, w);
   }

   /**
    * Builds the path rules and goal list; lower goal numbers take precedence when goals compete,
    * so swimming, fleeing orcs and panic come before door use and idle looking.
    */
   protected void addNPCAI() {
      ((GroundPathNavigator)this.func_70661_as()).func_179688_b(true);
      this.func_70661_as().func_212239_d(true);
      // Fire nodes: 16 makes danger-fire nodes costly but still usable, while the negative value
      // keeps paths out of damaging fire.
      this.func_184644_a(PathNodeType.DANGER_FIRE, 16.0F);
      this.func_184644_a(PathNodeType.DAMAGE_FIRE, -1.0F);
      // Attack and targeting goals are added through the NPC base class before the movement and
      // idle goals below.
      this.initialiseAttackGoals(this.getAttackGoalsHolder());
      this.addNPCTargetingAI();
      this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
      // Flees any OrcEntity within 12 blocks, at speed 1.5 when farther away and 1.8 when close.
      this.field_70714_bg.func_75776_a(1, new AvoidEntityGoal(this, OrcEntity.class, 12.0F, 1.5D, 1.8D));
      this.field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.6D));
      this.field_70714_bg.func_75776_a(9, new OpenDoorGoal(this, true));
      this.field_70714_bg.func_75776_a(12, new WatchSunriseSunsetGoal(this, 0.01F));
      // The player and NPC look goals share priority 15 but differ in range, 8 blocks against 5.
      this.field_70714_bg.func_75776_a(15, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F));
      this.field_70714_bg.func_75776_a(15, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F));
      this.field_70714_bg.func_75776_a(16, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F));
      this.field_70714_bg.func_75776_a(17, new LookRandomlyGoal(this));
   }

   /**
    * Calls super first so the parent's parameters are registered, then adds PLAYER_TRADING_WITH
    * with an empty default; every read in this class relies on that entry existing.
    */
   protected void func_70088_a() {
      super.func_70088_a();
      this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
   }

   /**
    * Replaces any earlier partner without checking whether another player already holds the trade.
    */
   public void updatePlayerInteractingWith(UUID uuid) {
      this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
   }

   public Optional<UUID> getPlayerInteractingWith() {
      return (Optional)this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
   }

   public static AttributeModifierMap.MutableAttribute createAttributes() {
      return DwarfEntity.regAttrs();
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
    * The parent's setup runs first; this then replaces the melee and idle items with the dwarven
    * hammer and fills the chest slot, returning the parent's spawn data.
    */
   public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
      spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
      this.npcItemsInv.setMeleeWeapon(new ItemStack((IItemProvider)LOTRItems.DWARVEN_HAMMER.get()));
      this.npcItemsInv.setIdleItem(new ItemStack((IItemProvider)LOTRItems.DWARVEN_HAMMER.get()));
      this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));
      return spawnData;
   }

   public void func_70071_h_() {
      super.func_70071_h_();
      // Everything below runs only when field_72995_K is false, so only one logical side changes
      // the partner parameter.
      if (!this.field_70170_p.field_72995_K) {
         // The counter goes 0 to 99 across 100 calls and reaches 100 on the next one, so the
         // partner check runs once every 101 calls.
         if (this.lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
            if (((Optional)this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH)).isPresent()) {
               UUID uuid = (UUID)((Optional)this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH)).get();
               // Clears the partner if no player with that UUID is found in this world, or if the
               // player is more than 16 blocks away.
               if (this.field_70170_p.func_217371_b(uuid) == null || this.field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16.0F) {
                  this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
               }
            }

            this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
         } else {
            ++this.lastTickVerifiedPlayerTradingWithIsOnline;
         }

         // Runs on every server-side call, whether or not the partner check happened this time.
         ExtendedTraderHelper.tickTrader(this, this);
      }

   }

   /**
    * Returns the value most recently stored by getLastTickCooldownReduced(int), or 0 if nothing
    * has been stored yet.
    */
   public int setLastTickCooldownReduced() {
      return this.lastTickCooldownReduced;
   }

   public void getLastTickCooldownReduced(int cooldown) {
      this.lastTickCooldownReduced = cooldown;
   }

   public ResourceLocation getTraderProfileId() {
      return TraderTypes.DURINS_FOLK_SMITH;
   }

   private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH;

   static {
      // Registered against this class, so the parameter belongs to DwarfSmithEntity's own data
      // entries.
      PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(DwarfSmithEntity.class, DataSerializers.field_187203_m);
   }
}
