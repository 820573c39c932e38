/*
 * Runs a stationary siege ballista that loads, takes a bolt and fires it, with its state kept in
 * synced data parameters. Player interaction on the server starts the 200-tick load, stores the
 * bolt type and its shooter, or arms the release. Each tick then counts those timers down and
 * spawns the projectile when the release timer reaches 4. When a passenger is present, the tick
 * instead aims the ballista with that passenger's rotation, and loading and firing pause. The
 * client's GeckoLib controller reads the same parameters to pick the loaded, release or load
 * animation. The same parameters are written to and read back from NBT on save and load.
 */
package lotr.common.entity.item;

import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.projectile.BallistaProjectileEntity;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;

import net.minecraft.advancements.Advancement;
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
import net.minecraft.util.ResourceLocation;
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

public class BallistaEntity extends SiegeMachineEntity implements IAnimatable {
   /**
    * Synced so the client animation handler sees it; true only from the end of loading until the
    * shot goes off.
    */
   public static final DataParameter<Boolean> IS_LOADED = EntityDataManager.func_187226_a(BallistaEntity.class, DataSerializers.field_187198_h);
   /**
    * Ticks left in the current load; 0 when idle.
    */
   public static final DataParameter<Integer> LOAD_TICKS = EntityDataManager.func_187226_a(BallistaEntity.class, DataSerializers.field_187192_b);
   /**
    * Ticks left in the release; the shot happens on the tick it falls from 5 to 4.
    */
   public static final DataParameter<Integer> RELEASE_TICKS = EntityDataManager.func_187226_a(BallistaEntity.class, DataSerializers.field_187192_b);
   /**
    * 0 means no bolt; 1 to 3 index the projectile type enum as value minus one (see
    * getProjectileType).
    */
   public static final DataParameter<Integer> PROJECTILE_TYPE = EntityDataManager.func_187226_a(BallistaEntity.class, DataSerializers.field_187192_b);
   /**
    * The player who inserted the bolt; only held in memory, since the save method does not write
    * it, and cleared after each shot.
    */
   private PlayerEntity launchedBy;
   private final AnimationFactory factory;

   public BallistaEntity(EntityType<? extends SiegeMachineEntity> entityTypeIn, World worldIn) {
      super(entityTypeIn, worldIn);
      this.factory = GeckoLibUtil.createFactory(this);
   }

   /**
    * Places the ballista one block above the given position, on the block's integer coordinates.
    */
   public BallistaEntity(World world, BlockPos pos) {
      this((EntityType)LOTREntities.BALLISTA.get(), world);
      this.func_70107_b((double)pos.func_177958_n(), (double)(pos.func_177956_o() + 1), (double)pos.func_177952_p());
   }

   /**
    * Builds the entity from the spawn message; position and data arrive through that packet and
    * the synced parameters.
    */
   public BallistaEntity(FMLPlayMessages.SpawnEntity spawnEntity, World world) {
      this((EntityType)LOTREntities.BALLISTA.get(), world);
   }

   /**
    * Registers all four parameters with idle defaults: unloaded, no timers, no bolt.
    */
   protected void func_70088_a() {
      super.func_70088_a();
      this.field_70180_af.func_187214_a(IS_LOADED, false);
      this.field_70180_af.func_187214_a(LOAD_TICKS, 0);
      this.field_70180_af.func_187214_a(RELEASE_TICKS, 0);
      this.field_70180_af.func_187214_a(PROJECTILE_TYPE, 0);
   }

   /**
    * Restores all four parameters, so a ballista saved mid-load or mid-release resumes its
    * countdown.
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

   /**
    * Always fixed in place.
    */
   public boolean canMove() {
      return false;
   }

   public boolean isLoaded() {
      return (Boolean)this.field_70180_af.func_187225_a(IS_LOADED);
   }

   /**
    * Works only on the server and only when both timers are 0. Players more than 2.75 blocks away
    * get PASS, and those not sneaking go to the parent handler. Sneaking players first repair,
    * then load if unloaded, then insert a bolt if loaded without one, and otherwise fire. Most
    * paths return FAIL even when they changed state.
    */
   public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
      if (!this.field_70170_p.field_72995_K) {
         Integer releaseTicks = (Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS);
         Integer loadTicks = (Integer)this.field_70180_af.func_187225_a(LOAD_TICKS);
         // ignore interaction while the ballista is loading or firing
         if (releaseTicks <= 0 && loadTicks <= 0) {
            // Distance check comes before the sneak check, so out-of-range players cannot reach
            // the parent handler either.
            if (!(player.func_70032_d(this) <= 2.75F)) {
               return ActionResultType.PASS;
            }

            if (!player.func_213453_ef()) {
               return super.func_184230_a(player, hand);
            }

            // repair with an iron ingot when the player has perk 173
            if (player.func_184614_ca().func_77973_b() == Items.field_151042_j && ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 173)) {
               // Heals 10 and uses one ingot; no other step runs in the same interaction.
               this.func_70691_i(10.0F);
               player.func_184614_ca().func_190918_g(1);
               this.func_184185_a(SoundEvents.field_226143_fP_, 1.0F, 0.75F);
               return ActionResultType.PASS;
            }

            // The timer tests repeat the outer guard, so in practice this branch runs whenever the
            // ballista is unloaded.
            if (!(Boolean)this.field_70180_af.func_187225_a(IS_LOADED) && (Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) == 0 && (Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) == 0) {
               if (!(Boolean)this.field_70180_af.func_187225_a(IS_LOADED)) {
                  // Starts a load of 200 ticks, that is 10 seconds at 20 ticks per second.
                  this.field_70180_af.func_187227_b(LOAD_TICKS, 200);
               }

               return ActionResultType.FAIL;
            }

            // A bolt can only be inserted while loaded with none, so each load takes one bolt.
            if (this.getProjectileType() == null) {
               if (player.func_184614_ca().func_77973_b() == LOTRItems.BALLISTA_BOLT.get()) {
                  this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 1);
                  // Setting the release timer to 1 lasts one tick: it decrements to 0 without
                  // reaching 4, so nothing is fired, but it briefly plays the release animation
                  // and blocks interaction.
                  this.field_70180_af.func_187227_b(RELEASE_TICKS, 1);
                  // Recording the shooter is needed because the tick skips firing and drops the
                  // bolt type when this is null.
                  this.launchedBy = player;
                  player.func_184614_ca().func_190918_g(1);
                  return ActionResultType.PASS;
               }

               if (player.func_184614_ca().func_77973_b() == LOTRItems.BALLISTA_HEAVY_BOLT.get()) {
                  this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 2);
                  this.field_70180_af.func_187227_b(RELEASE_TICKS, 1);
                  this.launchedBy = player;
                  player.func_184614_ca().func_190918_g(1);
                  return ActionResultType.PASS;
               }

               if (player.func_184614_ca().func_77973_b() == LOTRItems.BALLISTA_EXPLOSIVE_BOLT.get()) {
                  this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 3);
                  this.field_70180_af.func_187227_b(RELEASE_TICKS, 1);
                  this.launchedBy = player;
                  player.func_184614_ca().func_190918_g(1);
                  return ActionResultType.PASS;
               }

               return ActionResultType.FAIL;
            }

            // Loaded with a bolt: a release of 5 fires on the next unridden tick (5 becomes 4) and
            // then runs down over four more ticks.
            this.field_70180_af.func_187227_b(RELEASE_TICKS, 5);
         }
      }

      return ActionResultType.FAIL;
   }

   /**
    * The ridden branch and the load/fire branch are exclusive, so timers freeze while someone
    * rides.
    */
   public void func_70071_h_() {
      super.func_70071_h_();
      if (this.func_200601_bK()) {
         float maxRot = 45.0F;
         // Yaw follows the first passenger freely; pitch is clamped to plus or minus 45, so a
         // passenger pitch of -60 gives -45.
         this.field_70177_z = ((Entity)this.func_184188_bt().get(0)).field_70177_z;
         this.field_70125_A = Math.min(maxRot, Math.max(-maxRot, ((Entity)this.func_184188_bt().get(0)).field_70125_A));
         // Setting the previous rotation equal to the current one keeps clients from interpolating
         // from an old angle.
         this.field_70126_B = this.field_70177_z;
         this.field_70127_C = this.field_70125_A;
         this.func_70101_b(this.field_70177_z, this.field_70125_A);
         this.func_70034_d(this.field_70177_z);
         // periodically sync the head rotation to the riding player
         if (!this.field_70170_p.field_72995_K && this.field_70173_aa % 4 == 0 && this.func_184188_bt().get(0) instanceof ServerPlayerEntity) {
            ((ServerPlayerEntity)this.func_184188_bt().get(0)).field_71135_a.func_147359_a(new SEntityHeadLookPacket(this, (byte)MathHelper.func_76141_d(this.func_70079_am() * 256.0F / 360.0F)));
         }
      } else {
         BallistaProjectileEntity projectile;
         float engineeringBonus;
         if ((Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) > 0) {
            // Sounds play at each multiple of 20, so a 200-tick load plays at 180, 160 and so on
            // down to 0, and at 0 the ballista becomes loaded.
            this.field_70180_af.func_187227_b(LOAD_TICKS, (Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) - 1);
            if ((Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) % 20 == 0) {
               this.func_184185_a(SoundEvents.field_219612_bD, 2.0F, 1.25F);
            }

            if ((Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) <= 0) {
               this.field_70180_af.func_187227_b(IS_LOADED, true);
               this.func_184185_a(SoundEvents.field_187712_dQ, 2.0F, 0.5F);
            }
         }

         if ((Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) > 0) {
            if ((Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) == 6) {
               this.func_184185_a(SoundEvents.field_187715_dR, 2.0F, 0.65F);
            }

            this.field_70180_af.func_187227_b(RELEASE_TICKS, (Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) - 1);
            // Requires IS_LOADED, so a release that ends with no charge fires nothing.
            if ((Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) == 4 && (Boolean)this.field_70180_af.func_187225_a(IS_LOADED)) {
               this.field_70180_af.func_187227_b(IS_LOADED, false);
               this.func_184185_a(SoundEvents.field_219616_bH, 2.0F, 0.25F);
               // No shooter means no perks to read: the bolt type is reset and the tick ends
               // without a shot.
               if (this.launchedBy == null) {
                  this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 0);
                  return;
               }

               CombatDataModule combatData = LOTRLevelData.getSidedData(this.launchedBy).getCombatData();
               // With perk 170 the multiplier is 1.1, or 1.2 when perk 172 is also held; without
               // 170 it stays 1.0. For example a heavy bolt does 70 × 1.2 = 84.
               engineeringBonus = ArrayUtils.contains(combatData.getPerkIds(), 170) ? (ArrayUtils.contains(combatData.getPerkIds(), 172) ? 1.2F : 1.1F) : 1.0F;
               projectile = null;
               if (this.getProjectileType() == BallistaProjectileEntity.Type.PIERCING) {
                  projectile = new BallistaProjectileEntity(this.field_70170_p, this, 30.0F * engineeringBonus, BallistaProjectileEntity.Type.PIERCING);
                  // Shoots along the ballista's look vector at speed 2.75 and spread 3, reduced to
                  // 1 with perk 173.
                  projectile.func_70186_c((float)(this.func_70040_Z().field_72450_a * 0.019999999552965164D), (float)(this.func_70040_Z().field_72448_b * 0.019999999552965164D), (float)(this.func_70040_Z().field_72449_c * 0.019999999552965164D), 2.75F, ArrayUtils.contains(combatData.getPerkIds(), 173) ? 1.0F : 3.0F);
               }

               if (this.getProjectileType() == BallistaProjectileEntity.Type.HEAVY) {
                  projectile = new BallistaProjectileEntity(this.field_70170_p, this, 70.0F * engineeringBonus, BallistaProjectileEntity.Type.HEAVY);
                  // Heavy bolt: 70 base damage, speed 4, spread 2, or 0 with perk 173.
                  projectile.func_70186_c((float)(this.func_70040_Z().field_72450_a * 0.019999999552965164D), (float)(this.func_70040_Z().field_72448_b * 0.019999999552965164D), (float)(this.func_70040_Z().field_72449_c * 0.019999999552965164D), 4.0F, ArrayUtils.contains(combatData.getPerkIds(), 173) ? 0.0F : 2.0F);
               }

               if (this.getProjectileType() == BallistaProjectileEntity.Type.EXPLOSIVE) {
                  projectile = new BallistaProjectileEntity(this.field_70170_p, this, 6.0F * engineeringBonus, BallistaProjectileEntity.Type.EXPLOSIVE);
                  // Explosive bolt: 6 base damage, speed 3, spread 4, or 2 with perk 173.
                  projectile.func_70186_c((float)(this.func_70040_Z().field_72450_a * 0.019999999552965164D), (float)(this.func_70040_Z().field_72448_b * 0.019999999552965164D), (float)(this.func_70040_Z().field_72449_c * 0.019999999552965164D), 3.0F, ArrayUtils.contains(combatData.getPerkIds(), 173) ? 2.0F : 4.0F);
               }

               // Spawns 1.65 blocks above the ballista's feet.
               projectile.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + 1.649999976158142D, this.func_226281_cx_());
               this.field_70170_p.func_217376_c(projectile);
               if (!this.field_70170_p.field_72995_K) {
                  Advancement advancement = this.launchedBy.func_184102_h().func_191949_aK().func_192778_a(new ResourceLocation("lotr", "rhovanion/shoot_ballista"));
                  ((ServerPlayerEntity)this.launchedBy).func_192039_O().func_192750_a(advancement, "shoot_ballista");
               }

               // Clearing shooter and type means the next shot needs a new load and a new bolt.
               this.launchedBy = null;
               this.field_70180_af.func_187227_b(PROJECTILE_TYPE, 0);
            }
         }
      }

   }

   /**
    * Maps 0 to null and n to the (n - 1)th constant of the projectile type enum, so 1 gives the
    * first constant.
    */
   public BallistaProjectileEntity.Type getProjectileType() {
      return (Integer)this.field_70180_af.func_187225_a(PROJECTILE_TYPE) == 0 ? null : BallistaProjectileEntity.Type.values()[(Integer)this.field_70180_af.func_187225_a(PROJECTILE_TYPE) - 1];
   }

   public void registerControllers(AnimationData data) {
      data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::animationHandler));
   }

   /**
    * Checks states in order: idle and loaded loops, then release, then load, both holding on their
    * last frame. Anything else, including errors while reading the data, keeps the current
    * animation.
    */
   private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
      try {
         if ((Boolean)this.field_70180_af.func_187225_a(IS_LOADED) && (Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) == 0 && (Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) == 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ballista.loaded", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
         } else if ((Integer)this.field_70180_af.func_187225_a(RELEASE_TICKS) > 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ballista.release", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
            return PlayState.CONTINUE;
         } else if ((Integer)this.field_70180_af.func_187225_a(LOAD_TICKS) > 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ballista.load", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
            return PlayState.CONTINUE;
         } else {
            return PlayState.CONTINUE;
         }
      } catch (Exception e) {
         return PlayState.CONTINUE;
      }
   }

   public AnimationFactory getFactory() {
      return this.factory;
   }

   /**
    * Uses Forge's spawn packet so the client builds the entity through the spawn-message
    * constructor.
    */
   public IPacket<?> func_213297_N() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }
}
