/*
 * A stationary siege catapult that a player loads, arms with one of three ammunition items and
 * fires. Four synced values drive it: a loaded flag, a load countdown, a release countdown and an
 * ammunition index. Right-click handling on the server starts the countdowns. Each tick then
 * counts them down, marks the catapult loaded and spawns the projectile. The animation handler
 * reads the same values, so client visuals follow whatever the server set. While ridden, the
 * catapult copies its rider's aim instead of running the countdowns.
 */
package lotr.common.entity.item;

import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.projectile.CatapultProjectileEntity;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.play.server.SEntityHeadLookPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

import org.apache.commons.lang3.ArrayUtils;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class CatapultEntity extends SiegeMachineEntity implements IAnimatable {
   public static final DataParameter<Boolean> IS_LOADED;
   public static final DataParameter<Integer> LOAD_TICKS;
   public static final DataParameter<Integer> RELEASE_TICKS;
   public static final DataParameter<Integer> PROJECTILE_TYPE;
   /**
    * Player whose click queued the shot, used to look up perk ids when firing. It is not written
    * to NBT, so it is null after a reload.
    */
   private PlayerEntity launchedBy;
   private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

   public CatapultEntity(EntityType<? extends SiegeMachineEntity> entityTypeIn, World worldIn) {
      super(entityTypeIn, worldIn);
   }

   /**
    * Places the new catapult one block above the given position.
    */
   public CatapultEntity(World world, BlockPos pos) {
      this((EntityType)LOTREntities.CATAPULT.get(), world);
      this.func_70107_b((double)pos.func_177958_n(), (double)(pos.func_177956_o() + 1), (double)pos.func_177952_p());
   }

   /**
    * Constructor for the Forge spawn message that the packet from func_213297_N produces; it takes
    * no data from the message.
    */
   public CatapultEntity(FMLPlayMessages.SpawnEntity spawnEntity, World world) {
      this((EntityType)LOTREntities.CATAPULT.get(), world);
   }

   /**
    * Registers defaults: unloaded, both countdowns idle, and ammunition index 0, which means none
    * chosen.
    */
   protected void func_70088_a() {
      super.func_70088_a();
      this.field_70180_af.func_187214_a(IS_LOADED, false);
      this.field_70180_af.func_187214_a(LOAD_TICKS, 0);
      this.field_70180_af.func_187214_a(RELEASE_TICKS, 0);
      this.field_70180_af.func_187214_a(PROJECTILE_TYPE, 0);
   }

   /**
    * Restores the four synced values from the same keys that func_213281_b writes; launchedBy is
    * not restored.
    */
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      this.field_70180_af.func_187227_b(IS_LOADED, compound.func_74767_n("is_loaded"));
      this.field_70180_af.func_187227_b(LOAD_TICKS, compound.func_74762_e("load_ticks"));
      this.field_70180_af.func_187227_b(RELEASE_TICKS, compound.func_74762_e("release_ticks"));
      this.field_70180_af.func_187227_b(PROJECTILE_TYPE, compound.func_74762_e("projectile_type"));
   }

   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      compound.func_74757_a("is_loaded", (Boolean)this.field_70180_af.func_187225_a(IS_LOADED));
      compound.func_74768_a("load_ticks", (Integer)this.field_70180_af.func_187225_a(LOAD_TICKS));
      compound.func_74768_a("release_ticks", (Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS));
      compound.func_74768_a("projectile_type", (Integer)this.field_70180_af.func_187225_a(PROJECTILE_TYPE));
   }

   public boolean canMove() {
      return false;
   }

   public boolean isLoaded() {
      return (Boolean)this.field_70180_af.func_187225_a(IS_LOADED);
   }

   /**
    * Right-click handling, on the server only and only while neither countdown is running. Within
    * 2.75 blocks, a sneaking player holding an iron ingot with perk id 173 repairs 10 health. On a
    * loaded catapult with ammunition already chosen, a click starts the 6-tick release. On a
    * loaded catapult without ammunition, holding a boulder, iron ball or blazing pot stores index
    * 1, 2 or 3 and consumes one item. On an unloaded catapult, sneaking starts a 160-tick load and
    * other clicks go to the parent handler.
    */
   public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
      if (!this.field_70170_p.func_201670_d()) {
         Integer releaseTicks = (Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS);
         Integer loadTicks = (Integer)this.field_70180_af.func_187225_a(LOAD_TICKS);
         // Blocks every interaction while either countdown is still above zero, so a load or shot
         // in progress cannot be restarted.
         if (releaseTicks <= 0 && loadTicks <= 0) {
            if (player.func_70032_d(this) <= 2.75F) {
               // Sneaking with an iron ingot repairs the catapult if the player has perk 173
               if (player.func_213453_ef() && player.func_184614_ca().func_77973_b() == Items.field_151042_j && ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 173)) {
                  this.func_70691_i(10.0F);
                  player.func_184614_ca().func_190918_g(1);
                  this.func_184185_a(SoundEvents.field_226143_fP_, 1.0F, 0.75F);
                  return ActionResultType.PASS;
               }

               // Since both countdowns are at most zero here, this branch in practice covers a
               // catapult that is already loaded.
               if ((Boolean)this.field_70180_af.func_187225_a(IS_LOADED) || (Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) != 0 || (Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) != 0) {
                  if (this.getProjectileType() != null) {
                     this.field_70180_af.func_187227_b(RELEASE_TICKS, 6);
                  } else {
                     if (player.func_184614_ca().func_77973_b() == LOTRItems.BOULDER.get()) {
                        this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 1);
                        // A release count of 1 only clears on the next tick without reaching 4, so
                        // choosing ammunition does not fire the shot.
                        this.field_70180_af.func_187227_b(RELEASE_TICKS, 1);
                        this.launchedBy = player;
                        player.func_184614_ca().func_190918_g(1);
                        return ActionResultType.PASS;
                     }

                     if (player.func_184614_ca().func_77973_b() == LOTRItems.IRON_BALL.get()) {
                        this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 2);
                        this.field_70180_af.func_187227_b(RELEASE_TICKS, 1);
                        this.launchedBy = player;
                        player.func_184614_ca().func_190918_g(1);
                        return ActionResultType.PASS;
                     }

                     if (player.func_184614_ca().func_77973_b() == LOTRItems.BLAZING_POT.get()) {
                        this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 3);
                        this.field_70180_af.func_187227_b(RELEASE_TICKS, 1);
                        this.launchedBy = player;
                        player.func_184614_ca().func_190918_g(1);
                        return ActionResultType.PASS;
                     }
                  }

                  return ActionResultType.FAIL;
               }

               if (!(Boolean)this.field_70180_af.func_187225_a(IS_LOADED)) {
                  if (player.func_213453_ef()) {
                     // Loading takes 160 ticks; the tick method counts this down and sets
                     // IS_LOADED when it reaches zero.
                     this.field_70180_af.func_187227_b(LOAD_TICKS, 160);
                  } else {
                     return super.func_184230_a(player, hand);
                  }
               }

               return ActionResultType.FAIL;
            }

            return ActionResultType.PASS;
         }

         return ActionResultType.FAIL;
      } else {
         return ActionResultType.FAIL;
      }
   }

   public void func_70071_h_() {
      super.func_70071_h_();
      // When ridden, the catapult takes the first passenger's yaw and clamps pitch into -60..-10.
      // For example, a rider pitch of 20 becomes -10 and -80 becomes -60. The countdowns below do
      // not advance during this time.
      if (this.func_200601_bK()) {
         float maxRot = 60.0F;
         this.field_70177_z = ((Entity)this.func_184188_bt().get(0)).field_70177_z;
         this.field_70125_A = Math.min(-10.0F, Math.max(-maxRot, ((Entity)this.func_184188_bt().get(0)).field_70125_A));
         this.field_70126_B = this.field_70177_z;
         this.field_70127_C = this.field_70125_A;
         this.func_70101_b(this.field_70177_z, this.field_70125_A);
         this.func_70034_d(this.field_70177_z);
         // Every fourth tick, a riding server player is sent the head yaw scaled from degrees to a
         // byte. For example, 90 degrees gives 90 * 256 / 360 = 64.
         if (!this.field_70170_p.field_72995_K && this.field_70173_aa % 4 == 0 && this.func_184188_bt().get(0) instanceof ServerPlayerEntity) {
            ((ServerPlayerEntity)this.func_184188_bt().get(0)).field_71135_a.func_147359_a(new SEntityHeadLookPacket(this, (byte)MathHelper.func_76141_d(this.func_70079_am() * 256.0F / 360.0F)));
         }
      } else {
         int ticks;
         // The count is decremented before the checks. Starting from 160, the click sound plays at
         // 140, 120 and so on down to 0, eight times in all. At 0 the catapult becomes loaded and
         // a second sound plays.
         if ((Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) > 0) {
            ticks = (Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) - 1;
            this.field_70180_af.func_187227_b(LOAD_TICKS, ticks);
            if ((Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) % 20 == 0) {
               this.func_184185_a(SoundEvents.field_187715_dR, 2.0F, 1.25F);
            }

            if ((Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) <= 0) {
               this.field_70180_af.func_187227_b(IS_LOADED, true);
               this.func_184185_a(SoundEvents.field_187712_dQ, 2.0F, 0.5F);
            }
         }

         // The sound plays on the tick the count is 6. The count then goes to 5, and on the next
         // tick to 4, which fires the shot. The count then runs down to 0 so the release animation
         // finishes.
         if ((Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) > 0) {
            if ((Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) == 6) {
               this.func_184185_a(SoundEvents.field_187715_dR, 2.0F, 0.65F);
            }

            ticks = (Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) - 1;
            this.field_70180_af.func_187227_b(RELEASE_TICKS, ticks);
            if ((Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) == 4 && (Boolean)this.field_70180_af.func_187225_a(IS_LOADED)) {
               this.field_70180_af.func_187227_b(IS_LOADED, false);
               this.func_184185_a(SoundEvents.field_187511_aA, 2.0F, 0.05F);
               // Without a launching player no perks can be read, so the shot is dropped and the
               // ammunition cleared. The loaded flag has already been reset at this point.
               if (this.launchedBy == null) {
                  this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 0);
                  return;
               }

               CatapultProjectileEntity projectile = null;
               CombatDataModule combatData = LOTRLevelData.getSidedData(this.launchedBy).getCombatData();
               // Multiplier for the projectile's first integer argument: 1.0 normally, 1.1 with
               // perk id 170, and 1.2 with both 170 and 172. For example, a boulder gives (int)(30
               // * 1.1) = 33.
               float engineeringBonus = ArrayUtils.contains(combatData.getPerkIds(), 170) ? (ArrayUtils.contains(combatData.getPerkIds(), 172) ? 1.2F : 1.1F) : 1.0F;
               // Perk id 173 lowers the last constructor argument by 2, for example from 5 to 3
               // for a boulder.
               boolean siegeMaster = ArrayUtils.contains(LOTRLevelData.getSidedData(this.launchedBy).getCombatData().getPerkIds(), 173);
               if (this.getProjectileType() == CatapultProjectileEntity.Type.BOULDER) {
                  // The initial motion is the catapult's look vector scaled by 0.02.
                  projectile = new CatapultProjectileEntity(this, this.field_70170_p, (float)(this.func_70040_Z().field_72450_a * 0.019999999552965164), (float)(this.func_70040_Z().field_72448_b * 0.019999999552965164), (float)(this.func_70040_Z().field_72449_c * 0.019999999552965164), CatapultProjectileEntity.Type.BOULDER, (int)(30.0F * engineeringBonus), 1, 1.5F, 5 - (siegeMaster ? 2 : 0));
               }

               if (this.getProjectileType() == CatapultProjectileEntity.Type.IRON_BALL) {
                  projectile = new CatapultProjectileEntity(this, this.field_70170_p, (float)(this.func_70040_Z().field_72450_a * 0.019999999552965164), (float)(this.func_70040_Z().field_72448_b * 0.019999999552965164), (float)(this.func_70040_Z().field_72449_c * 0.019999999552965164), CatapultProjectileEntity.Type.IRON_BALL, (int)(50.0F * engineeringBonus), 2, 1.2F, 3 - (siegeMaster ? 2 : 0));
               }

               if (this.getProjectileType() == CatapultProjectileEntity.Type.FIRE_POT) {
                  projectile = new CatapultProjectileEntity(this, this.field_70170_p, (float)(this.func_70040_Z().field_72450_a * 0.019999999552965164), (float)(this.func_70040_Z().field_72448_b * 0.019999999552965164), (float)(this.func_70040_Z().field_72449_c * 0.019999999552965164), CatapultProjectileEntity.Type.FIRE_POT, (int)(5.0F * engineeringBonus), 3, 1.5F, 6 - (siegeMaster ? 2 : 0));
               }

               // Spawns the projectile 2.85 blocks above the catapult's base. Afterwards the
               // launcher and ammunition are cleared, so the next shot needs new ammunition and a
               // new load.
               projectile.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + 2.8499999046325684D, this.func_226281_cx_());
               this.field_70170_p.func_217376_c(projectile);
               this.launchedBy = null;
               this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 0);
            }
         }
      }

   }

   /**
    * Index 0 means none. Any other value n maps to Type.values()[n - 1], so the numbers stored in
    * interaction follow the enum's declaration order.
    */
   public CatapultProjectileEntity.Type getProjectileType() {
      return (Integer)this.field_70180_af.func_187225_a(PROJECTILE_TYPE) == 0 ? null : CatapultProjectileEntity.Type.values()[(Integer)this.field_70180_af.func_187225_a(PROJECTILE_TYPE) - 1];
   }

   public void registerControllers(AnimationData data) {
      data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::animationHandler));
   }

   /**
    * Chooses the animation from the synced values. A loaded, idle catapult loops the loaded pose.
    * Release and load hold on their last frame. If none of these apply, the controller keeps its
    * current animation. Any exception during this lookup is swallowed so animation keeps going.
    */
   private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
      try {
         if ((Boolean)this.field_70180_af.func_187225_a(IS_LOADED) && (Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) == 0 && (Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) == 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.catapult.loaded", ILoopType.EDefaultLoopTypes.LOOP));
         } else if ((Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) > 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.catapult.release", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
         } else if ((Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) > 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.catapult.load", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
         }

         return PlayState.CONTINUE;
      } catch (Exception e) {
         return PlayState.CONTINUE;
      }
   }

   public AnimationFactory getFactory() {
      return this.factory;
   }

   /**
    * Uses Forge's spawn packet so the client builds the entity through the SpawnEntity
    * constructor.
    */
   public IPacket<?> func_213297_N() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   static {
      // The loaded flag uses the boolean serializer; the other three values use the integer
      // serializer.
      IS_LOADED = EntityDataManager.func_187226_a(CatapultEntity.class, DataSerializers.field_187198_h);
      LOAD_TICKS = EntityDataManager.func_187226_a(CatapultEntity.class, DataSerializers.field_187192_b);
      RELEASE_TICKS = EntityDataManager.func_187226_a(CatapultEntity.class, DataSerializers.field_187192_b);
      PROJECTILE_TYPE = EntityDataManager.func_187226_a(CatapultEntity.class, DataSerializers.field_187192_b);
   }
}
