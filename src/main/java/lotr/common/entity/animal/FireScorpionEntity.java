/*
 * A scorpion variant that takes its bite and texture from the FIRE entry of
 * ScorpionEntity.ScorpionType. It uses the aggressive targeting goals in place of the base
 * scorpion's layered ones, and after spawn initialization it replaces the SAND type with FIRE.
 */
package lotr.common.entity.animal;

import lotr.common.init.LOTREntities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class FireScorpionEntity extends ScorpionEntity {
   public FireScorpionEntity(EntityType<? extends ScorpionEntity> type, World world) {
      super(type, world);
   }

   public FireScorpionEntity(World world, BlockPos position) {
      this(LOTREntities.FIRE_SCORPION.get(), world);
      this.func_70107_b((double)position.func_177958_n(), (double)position.func_177956_o(), (double)position.func_177952_p());
   }

   /**
    * Replaces all of the base scorpion's targeting goals with the shared aggressive set.
    */
   @Override
   protected void addNPCTargetingAI() {
      this.addAggressiveTargetingGoals();
   }

   @Override
   public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason spawnReason, ILivingEntityData spawnData, CompoundNBT compound) {
      // This overwrite has to come after super, which has already stored SAND's ordinal. Ordinal 1
      // (FIRE) makes the base attack code take its fire branch on a hit instead of applying an
      // effect.
      spawnData = super.func_213386_a(world, difficulty, spawnReason, spawnData, compound);
      this.field_70180_af.func_187227_b(ScorpionEntity.TYPE, ScorpionEntity.ScorpionType.FIRE.ordinal());
      return spawnData;
   }
}
