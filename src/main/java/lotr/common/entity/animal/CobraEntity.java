/*
 * A snake variant whose constructors defer to SnakeEntity. During spawn initialization the
 * parent's setup runs first, and then the synced SnakeEntity.TYPE value is overwritten with
 * COBRA's ordinal, so the cobra kind is the value left stored.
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

public class CobraEntity extends SnakeEntity {
   public CobraEntity(EntityType<? extends SnakeEntity> type, World world) {
      super(type, world);
   }

   /**
    * Builds a cobra from the registered COBRA entity type and places it at the block's x, y and z
    * coordinates.
    */
   public CobraEntity(World world, BlockPos position) {
      this(LOTREntities.COBRA.get(), world);
      this.func_70107_b((double)position.func_177958_n(), (double)position.func_177956_o(), (double)position.func_177952_p());
   }

   @Override
   public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason spawnReason, ILivingEntityData spawnData, CompoundNBT compound) {
      spawnData = super.func_213386_a(world, difficulty, spawnReason, spawnData, compound);
      // This must follow the super call, or anything the parent writes to TYPE during
      // initialization would replace the cobra value.
      this.field_70180_af.func_187227_b(SnakeEntity.TYPE, SnakeEntity.SnakeType.COBRA.ordinal());
      return spawnData;
   }
}
