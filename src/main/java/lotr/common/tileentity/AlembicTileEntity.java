/*
 * Runs an alembic as a server-side cycle. addAlcohol fills capacity up to 4, lit starts a
 * 3600-tick run, the tick method counts it down and marks the alembic full, and collectAlcohol
 * empties it for the next batch. Each step also sets AlembicBlock.STATE (1 when lit, 2 when done,
 * 0 after collecting) and plays a sound. The four int fields are shared by these methods, exposed
 * by index through alembicData, and saved and loaded by name in NBT.
 */
package lotr.common.tileentity;

import lotr.common.block.AlembicBlock;
import lotr.common.init.LOTRTileEntities;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIntArray;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;

public class AlembicTileEntity extends TileEntity implements ITickableTileEntity {
   /**
    * Units filled, from 0 to 4; it is reset to 0 both when a run finishes and on collection.
    */
   private int capacity = 0;
   /**
    * Counts down by one per tick while lit and ends at -1 after a run, which still passes lit()'s
    * ticksLeft <= 0 test.
    */
   private int ticksLeft = 0;
   /**
    * Used as a 0/1 flag, like isFull, so that both fit the int slots of alembicData.
    */
   private int isLit = 0;
   private int isFull = 0;
   /**
    * Index view of the fields: 0 capacity, 1 ticksLeft, 2 isLit, 3 isFull. Other indices read 0,
    * and writes to them are dropped.
    */
   private final IIntArray alembicData = new IIntArray() {
      public int func_221476_a(int index) {
         switch(index) {
         case 0:
            return AlembicTileEntity.this.capacity;
         case 1:
            return AlembicTileEntity.this.ticksLeft;
         case 2:
            return AlembicTileEntity.this.isLit;
         case 3:
            return AlembicTileEntity.this.isFull;
         default:
            return 0;
         }
      }

      public int func_221478_a() {
         return 4;
      }

      public void func_221477_a(int index, int value) {
         switch(index) {
         case 0:
            AlembicTileEntity.this.capacity = value;
            break;
         case 1:
            AlembicTileEntity.this.ticksLeft = value;
            break;
         case 2:
            AlembicTileEntity.this.isLit = value;
            break;
         case 3:
            AlembicTileEntity.this.isFull = value;
         }

      }
   };

   public void func_73660_a() {
      // Acts only when func_201670_d() is false, which is also what keeps the ServerWorld cast
      // below inside this branch. It also needs the alembic to be lit with ticksLeft not negative.
      if (!this.field_145850_b.func_201670_d() && this.isLit == 1 && this.ticksLeft >= 0) {
         // The finish check runs before the decrement. A run lit with 3600 therefore finishes on
         // the 3601st tick, when ticksLeft is already 0; it then drops to -1, and isLit 0 stops
         // further work.
         if (this.ticksLeft <= 0) {
            this.isFull = 1;
            this.isLit = 0;
            this.capacity = 0;
            this.field_145850_b.func_180501_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c).func_206870_a(AlembicBlock.STATE, 2), 3);
         }

         --this.ticksLeft;
         // Particles fire at ticksLeft 3580, 3560 and so on down to 0, which gives 180 bursts per
         // run. The final -1 leaves a remainder of -1, so no burst.
         if (this.ticksLeft % 20 == 0) {
            ((ServerWorld)this.field_145850_b).func_195598_a(ParticleTypes.field_218417_ae, (double)((float)this.func_174877_v().func_177958_n() + 0.5F), (double)((float)this.func_174877_v().func_177956_o() + 0.4F), (double)((float)this.func_174877_v().func_177952_p() + 0.5F), 3, 0.0D, 0.25D, 0.0D, 0.014999999664723873D);
         }
      }

   }

   public boolean collectAlcohol() {
      // Only an unlit alembic holding a finished batch can be emptied; otherwise nothing changes
      // and false is returned.
      if (this.isLit == 0 && this.isFull == 1) {
         this.capacity = 0;
         this.isFull = 0;
         this.field_145850_b.func_180501_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c).func_206870_a(AlembicBlock.STATE, 0), 3);
         this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187615_H, SoundCategory.BLOCKS, 0.75F, 1.5F);
         return true;
      } else {
         return false;
      }
   }

   public boolean addAlcohol() {
      // Each call adds one unit. A call at 4 units, or any call while lit or full, returns false
      // and changes nothing.
      if (this.isFull == 0 && this.isLit == 0 && this.capacity < 4) {
         ++this.capacity;
         this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187615_H, SoundCategory.BLOCKS, 0.75F, 0.75F);
         return true;
      } else {
         return false;
      }
   }

   public boolean lit() {
      // Needs exactly 4 units, no uncollected batch and no run in progress.
      if (this.isFull == 0 && this.ticksLeft <= 0 && this.capacity == 4) {
         this.ticksLeft = 3600;
         this.isLit = 1;
         this.field_145850_b.func_180501_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c).func_206870_a(AlembicBlock.STATE, 1), 3);
         this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187649_bu, SoundCategory.BLOCKS, 0.75F, 1.25F);
         return true;
      } else {
         return false;
      }
   }

   /**
    * These getters read through alembicData by index; isFull compares index 3 with 1.
    */
   public int getCapacity() {
      return this.alembicData.func_221476_a(0);
   }

   public int getTicksLeft() {
      return this.alembicData.func_221476_a(1);
   }

   public int getIsLit() {
      return this.alembicData.func_221476_a(2);
   }

   public boolean isFull() {
      return this.alembicData.func_221476_a(3) == 1;
   }

   public AlembicTileEntity() {
      super(LOTRTileEntities.ALEMBIC.get());
   }

   /**
    * Writes the four fields under their own names, then hands the compound to the base class
    * write.
    */
   public CompoundNBT func_189515_b(CompoundNBT compound) {
      compound.func_74768_a("capacity", this.capacity);
      compound.func_74768_a("ticksLeft", this.ticksLeft);
      compound.func_74768_a("isLit", this.isLit);
      compound.func_74768_a("isFull", this.isFull);
      return super.func_189515_b(compound);
   }

   /**
    * Base data is read first, then the four fields by the same keys func_189515_b writes.
    */
   public void func_230337_a_(BlockState blockState, CompoundNBT compound) {
      super.func_230337_a_(blockState, compound);
      this.capacity = compound.func_74762_e("capacity");
      this.ticksLeft = compound.func_74762_e("ticksLeft");
      this.isLit = compound.func_74762_e("isLit");
      this.isFull = compound.func_74762_e("isFull");
   }
}
