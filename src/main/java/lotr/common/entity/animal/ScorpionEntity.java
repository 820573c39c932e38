/*
 * A hostile NPC creature whose variant is kept as a ScorpionType ordinal in the synced TYPE
 * parameter. TYPE is registered as 0 and set to SAND during spawn initialization, which subclasses
 * then overwrite. It is saved and loaded under "scorpion_type" and read back to pick the bite's
 * extra harm and the client texture. Targeting goals go after players, NPCs that are not
 * scorpions, and animals that are not water mobs. The scorpion takes damage each tick it is in
 * water, and its GeckoLib controller switches between bite, walk and idle animations.
 */
package lotr.common.entity.animal;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.entity.npc.ai.goal.DelayedMeleeAttackGoal;
import lotr.common.entity.npc.ai.goal.NPCHurtByTargetGoal;
import lotr.common.init.LOTREntities;
import lotr.common.world.gen.feature.LOTRFeatures;
import lotr.common.world.gen.structure.AbandonedCampStructure;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.ClimberPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class ScorpionEntity extends NPCEntity implements IAnimatable {
   /**
    * Each instance keeps its own GeckoLib animation factory, which getFactory hands back to the
    * library.
    */
   private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
   /**
    * Holds a ScorpionType ordinal. It must stay a valid index, because the attack and texture code
    * look it up with values().
    */
   public static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(ScorpionEntity.class, DataSerializers.field_187192_b);

   public ScorpionEntity(EntityType<? extends ScorpionEntity> type, World world) {
      super(type, world);
      this.spawnRequiresDarkness = false;
      this.spawnRequiresSurfaceBlock = true;
   }

   /**
    * Without a given type this builds the SAND_SCORPION entity type and places it at the block's
    * coordinates.
    */
   public ScorpionEntity(World world, BlockPos position) {
      this(LOTREntities.SAND_SCORPION.get(), world);
      this.func_70107_b((double)position.func_177958_n(), (double)position.func_177956_o(), (double)position.func_177952_p());
   }

   // Scorpions inside an abandoned camp never despawn
   @Override
   public boolean func_213397_c(double distance) {
      // The structure lookup runs only on the server. On the client the condition is false and the
      // method returns true. On the server it returns false only when the structure start found at
      // the current position is an AbandonedCampStructure.Start.
      return !this.field_70170_p.func_201670_d()
            && ((ServerWorld)this.field_70170_p).func_241112_a_().func_235010_a_(this.func_233580_cy_(), true, LOTRFeatures.ABANDONED_CAMP) instanceof AbandonedCampStructure.Start
         ? false
         : true;
   }

   @Override
   protected void func_70088_a() {
      super.func_70088_a();
      // Registers TYPE as 0, which is SAND's ordinal, so a scorpion that never runs spawn
      // initialization reads as SAND.
      this.field_70180_af.func_187214_a(TYPE, 0);
   }

   @Override
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      // When the key is missing, the NBT integer read gives 0, so such data loads as SAND.
      this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("scorpion_type"));
   }

   @Override
   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      // Uses the same key the read method uses, so a save and load round-trip keeps the variant.
      compound.func_74768_a("scorpion_type", (Integer)this.field_70180_af.func_187225_a(TYPE));
   }

   @Override
   public double func_70042_X() {
      return 0.5;
   }

   @Override
   public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason spawnReason, ILivingEntityData spawnData, CompoundNBT compound) {
      // SAND is written before the parent initializer runs. Subclasses call this method first and
      // then overwrite TYPE, so for example FireScorpionEntity finishes with ordinal 1.
      this.field_70180_af.func_187227_b(TYPE, ScorpionEntity.ScorpionType.SAND.ordinal());
      return super.func_213386_a(world, difficulty, spawnReason, spawnData, compound);
   }

   public static AttributeModifierMap.MutableAttribute regAttrs() {
      // Starts from the base NPC attributes and overrides four of them, including a short reach
      // distance of 0.75.
      return registerBaseNPCAttributes()
         .func_233815_a_(Attributes.field_233818_a_, 10.0)
         .func_233815_a_((Attribute)ForgeMod.REACH_DISTANCE.get(), 0.75)
         .func_233815_a_(Attributes.field_233823_f_, 3.0)
         .func_233815_a_(Attributes.field_233821_d_, 0.33);
   }

   protected PathNavigator func_175447_b(World world) {
      // Uses the climbing-aware path navigator in place of the default ground navigator.
      return new ClimberPathNavigator(this, world);
   }

   @Override
   public void func_70071_h_() {
      super.func_70071_h_();
      // This check runs on every tick spent in water, so a scorpion loses 2 health per tick until
      // it gets out.
      if (this.func_70090_H()) {
         this.func_70097_a(DamageSource.field_76369_e, 2.0F);
      }
   }

   @Override
   protected void addNPCTargetingAI() {
      // The hurt-by and player goals share priority 1. NPC targets come at 2 and skip other
      // scorpions, and animal targets come at 3 and skip water mobs.
      int priority = 1;
      this.field_70715_bh.func_75776_a(priority, new NPCHurtByTargetGoal(this));
      this.field_70715_bh.func_75776_a(priority, new NearestAttackableTargetGoal(this, PlayerEntity.class, true));
      this.field_70715_bh.func_75776_a(++priority, new NearestAttackableTargetGoal<>(this, NPCEntity.class, 10, true, false, e -> !(e instanceof ScorpionEntity)));
      this.field_70715_bh.func_75776_a(++priority, new NearestAttackableTargetGoal<>(this, AnimalEntity.class, 10, true, false, e -> !(e instanceof WaterMobEntity)));
   }

   @Override
   protected void addNPCAI() {
      super.addNPCAI();
      // Swimming has top priority. The attack goal sits at 4, ahead of wandering at 9, and the
      // look goals fill 11 to 13.
      this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
      this.addAttackGoal(4);
      this.field_70714_bg.func_75776_a(9, new WaterAvoidingRandomWalkingGoal(this, 1.0, 0.0F));
      this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F));
      this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F));
      this.field_70714_bg.func_75776_a(12, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F));
      this.field_70714_bg.func_75776_a(13, new LookRandomlyGoal(this));
   }

   @Override
   protected void initialiseAttackGoals(AttackGoalsHolder holder) {
      holder.setMeleeAttackGoal(new DelayedMeleeAttackGoal(this, 1.2F, 200L, false));
   }

   @Override
   public boolean func_213358_a(EntityType<?> type) {
      return super.func_213358_a(type);
   }

   @Override
   public boolean func_70652_k(Entity entity) {
      boolean attack = super.func_70652_k(entity);
      // Bonus harm is applied only when the parent's attack succeeds and the target is a
      // LivingEntity.
      if (attack && entity instanceof LivingEntity) {
         ScorpionType scorpionType = ScorpionEntity.ScorpionType.values()[(Integer)this.field_70180_af.func_187225_a(TYPE)];
         // DARK applies its own effect for 400 ticks at amplifier 1. FIRE skips effects and passes
         // 5 to the fire call. SAND falls through to its effect for 200 ticks at amplifier 0.
         if (scorpionType == ScorpionEntity.ScorpionType.DARK) {
            ((LivingEntity)entity).func_195064_c(new EffectInstance(scorpionType.effect, 400, 1));
         } else if (scorpionType == ScorpionEntity.ScorpionType.FIRE) {
            entity.func_70015_d(5);
         } else {
            ((LivingEntity)entity).func_195064_c(new EffectInstance(scorpionType.effect, 200));
         }
      }

      return attack;
   }

   @Override
   protected SoundEvent func_184639_G() {
      return SoundEvents.field_187817_fK;
   }

   @Override
   protected SoundEvent func_184601_bQ(DamageSource damageSource) {
      return SoundEvents.field_187821_fM;
   }

   @Override
   protected SoundEvent func_184615_bR() {
      return SoundEvents.field_187819_fL;
   }

   @Override
   protected void func_180429_a(BlockPos pos, BlockState state) {
      // Every step plays the same fixed sound quietly, at volume 0.15 and pitch 1.0, whatever the
      // block.
      this.func_184185_a(SoundEvents.field_187823_fN, 0.15F, 1.0F);
   }

   // Cobwebs don't slow scorpions down
   @Override
   public void func_213295_a(BlockState block, Vector3d vec) {
      // Only that one block skips the parent call, so no motion multiplier is set for it. Every
      // other block goes through the parent as usual.
      if (!block.func_203425_a(Blocks.field_196553_aF)) {
         super.func_213295_a(block, vec);
      }
   }

   @Override
   public CreatureAttribute func_70668_bt() {
      return CreatureAttribute.field_223224_c_;
   }

   @Override
   public boolean func_70687_e(EffectInstance effect) {
      // For this one effect, the same effect SAND and FIRE bites apply, the answer comes only from
      // the Forge event. The effect is accepted only if a listener sets ALLOW, and both DEFAULT
      // and DENY reject it.
      if (effect.func_188419_a() == Effects.field_76436_u) {
         PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
         MinecraftForge.EVENT_BUS.post(event);
         return event.getResult() == Event.Result.ALLOW;
      } else {
         return super.func_70687_e(effect);
      }
   }

   @OnlyIn(Dist.CLIENT)
   public String getTextureName() {
      // Reads the current TYPE ordinal, so the texture path follows the synced variant.
      return String.valueOf(ScorpionEntity.ScorpionType.values()[(Integer)this.field_70180_af.func_187225_a(TYPE)].texture);
   }

   public void registerControllers(AnimationData animationData) {
      // A single controller named "controller" uses a 2-tick transition and asks animationHandler
      // for the state each frame.
      animationData.addAnimationController(new AnimationController<ScorpionEntity>(this, "controller", 2.0F, this::animationHandler));
   }

   private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
      // A swing in progress starts the bite from the beginning. Clearing the flag afterwards keeps
      // later frames from restarting it.
      if (this.field_82175_bq) {
         event.getController().markNeedsReload();
         event.getController()
            .setAnimation(new AnimationBuilder().addAnimation("animation.scorpion.bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
         this.field_82175_bq = false;
         return PlayState.CONTINUE;
      } else {
         // The walk or idle animation replaces the current one only when nothing is set, walk or
         // idle is already playing, or the controller has stopped, so a running bite plays out
         // first.
         if (event.getController().getCurrentAnimation() == null
            || event.getController().getCurrentAnimation().animationName.contains("animation.scorpion.walk")
            || event.getController().getCurrentAnimation().animationName.equals("animation.scorpion.idle")
            || event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            // Moving gives the looping walk animation; otherwise the idle loop is set.
            if (event.isMoving()) {
               event.getController()
                  .setAnimation(new AnimationBuilder().addAnimation("animation.scorpion.walk", ILoopType.EDefaultLoopTypes.LOOP));
               return PlayState.CONTINUE;
            }

            event.getController()
               .setAnimation(new AnimationBuilder().addAnimation("animation.scorpion.idle", ILoopType.EDefaultLoopTypes.LOOP));
         }

         return PlayState.CONTINUE;
      }
   }

   public AnimationFactory getFactory() {
      return this.factory;
   }

   static enum ScorpionType {
      /**
       * The declaration order fixes each ordinal that TYPE and saved data store, so reordering
       * these entries changes which variant existing scorpions load as.
       */
      SAND(Effects.field_76436_u, "textures/entity/scorpion/sand.png"),
      FIRE(Effects.field_76436_u, "textures/entity/scorpion/fire.png"),
      DARK(Effects.field_82731_v, "textures/entity/scorpion/dark.png");

      final Effect effect;
      final String texture;

      private ScorpionType(Effect biteEffect, String texture) {
         this.effect = biteEffect;
         this.texture = texture;
      }
   }
}
