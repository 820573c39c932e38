/*
 * Defines a static barricade siege machine that cannot move or be controlled and hurts ridden
 * entities that collide with it. Sneaking players holding an iron ingot can repair it when they
 * have perk 173, and GeckoLib holds it on its idle animation.
 */
package lotr.common.entity.item;

import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTREntities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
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

public class BarricadeEntity extends SiegeMachineEntity implements IAnimatable {
   private final AnimationFactory factory;

   public BarricadeEntity(EntityType<? extends SiegeMachineEntity> entityTypeIn, World worldIn) {
      super(entityTypeIn, worldIn);
      this.factory = GeckoLibUtil.createFactory(this);
   }

   /**
    * Builds on the animal attribute set with movement speed 0, knockback resistance 2, armor 8 and
    * max health 80.
    */
   public static AttributeModifierMap.MutableAttribute registerAttributes() {
      return AnimalEntity.func_233666_p_().func_233815_a_(Attributes.field_233821_d_, 0.0D).func_233815_a_(Attributes.field_233820_c_, 2.0D).func_233815_a_(Attributes.field_233826_i_, 8.0D).func_233815_a_(Attributes.field_233818_a_, 80.0D);
   }

   /**
    * Places the barricade one block above the given position, on the block's integer coordinates.
    */
   public BarricadeEntity(World world, BlockPos pos) {
      this((EntityType)LOTREntities.BARRICADE.get(), world);
      this.func_70107_b((double)pos.func_177958_n(), (double)(pos.func_177956_o() + 1), (double)pos.func_177952_p());
   }

   /**
    * Runs whenever collision is tested, so a ridden entity pressed against the barricade can take
    * 4 damage repeatedly; the thorns-style source names the barricade as its cause.
    */
   public boolean func_241849_j(Entity entity) {
      // damage ridden entities that collide with the barricade
      if (entity.func_184207_aI()) {
         entity.func_70097_a(DamageSource.func_92087_a(this), 4.0F);
      }

      return super.func_241849_j(entity);
   }

   /**
    * Unlike the ballista, this has no distance check, and the parent handler still runs after a
    * repair.
    */
   public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
      // repair with an iron ingot when the player has perk 173
      if (player.func_213453_ef() && player.func_184614_ca().func_77973_b() == Items.field_151042_j && ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 173)) {
         // Heals 10 and uses one iron ingot per interaction.
         this.func_70691_i(10.0F);
         player.func_184614_ca().func_190918_g(1);
         this.func_184185_a(SoundEvents.field_226143_fP_, 1.0F, 0.75F);
      }

      return super.func_184230_a(player, hand);
   }

   public boolean canMove() {
      return false;
   }

   protected boolean canBeControlled() {
      return false;
   }

   public void registerControllers(AnimationData data) {
      data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::animationHandler));
   }

   private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
      // Idle is the only animation, held on its last frame.
      event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.barricade.idle", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
      return PlayState.CONTINUE;
   }

   public AnimationFactory getFactory() {
      return this.factory;
   }

   public IPacket<?> func_213297_N() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }
}
