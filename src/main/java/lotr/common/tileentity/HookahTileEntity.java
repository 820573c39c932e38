/*
 * Runs a hookah on the server. addPipeweed raises strength by one per call up to 6 and refills
 * usesLeft, lit marks it lit once loaded, and use spends one use on a player. The three int fields
 * are shared by these methods, mirrored by index in hookahData, and saved and loaded by name in
 * NBT. Spending the last use unlights the hookah and clears strength, so it must be refilled
 * before it can be lit again.
 */
package lotr.common.tileentity;

import lotr.common.init.LOTRSoundEvents;
import lotr.common.init.LOTRTileEntities;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIntArray;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;

public class HookahTileEntity extends TileEntity {
   /**
    * Raised by one per addPipeweed, from 0 to 6, and scales both effects applied in use.
    */
   private int strength = 0;
   /**
    * Set to 12 by each addPipeweed rather than added to, so three additions leave 12 uses, not 36.
    */
   private int usesLeft = 0;
   private int isLit = 0;
   /**
    * Index view of the fields: 0 strength, 1 usesLeft, 2 isLit. Other indices read 0, and writes
    * to them are dropped.
    */
   private final IIntArray hookahData = new IIntArray() {
      public int func_221476_a(int index) {
         switch(index) {
         case 0:
            return HookahTileEntity.this.strength;
         case 1:
            return HookahTileEntity.this.usesLeft;
         case 2:
            return HookahTileEntity.this.isLit;
         default:
            return 0;
         }
      }

      public int func_221478_a() {
         return 3;
      }

      public void func_221477_a(int index, int value) {
         switch(index) {
         case 0:
            HookahTileEntity.this.strength = value;
            break;
         case 1:
            HookahTileEntity.this.usesLeft = value;
            break;
         case 2:
            HookahTileEntity.this.isLit = value;
         }

      }
   };

   public boolean use(PlayerEntity player) {
      // Acts only when func_201670_d() is false, which keeps the ServerWorld cast inside this
      // branch. It also needs uses left and the hookah lit.
      if (!this.field_145850_b.func_201670_d() && this.usesLeft > 0 && this.isLit == 1) {
         // Strength feeds both calls: at strength 3 the first call gets 3 and 0.2F, and the effect
         // lasts 20 * 3 = 60 ticks.
         player.func_71024_bL().func_75122_a(this.strength, 0.2F);
         player.func_195064_c(new EffectInstance(Effects.field_76431_k, 20 * this.strength));
         ((ServerWorld)this.field_145850_b).func_195598_a(ParticleTypes.field_218417_ae, (double)((float)this.func_174877_v().func_177958_n() + 0.5F), (double)((float)this.func_174877_v().func_177956_o() + 1.3F), (double)((float)this.func_174877_v().func_177952_p() + 0.5F), 3, 0.0D, 0.25D, 0.0D, 0.014999999664723873D);
         this.field_145850_b.func_184133_a((PlayerEntity)null, this.field_174879_c, LOTRSoundEvents.SMOKE_PUFF, SoundCategory.PLAYERS, 1.0F, 0.75F);
         // After the twelfth use from a fresh fill, usesLeft reaches 0 and the hookah resets to
         // unlit with strength 0.
         --this.usesLeft;
         if (this.usesLeft == 0) {
            this.isLit = 0;
            this.strength = 0;
         }
      }

      return false;
   }

   public boolean addPipeweed() {
      // Refuses once lit, so strength stays fixed for the whole lit period; a seventh addition
      // also returns false.
      if (!this.field_145850_b.func_201670_d() && this.isLit == 0 && this.strength < 6) {
         this.usesLeft = 12;
         ++this.strength;
         this.field_145850_b.func_184133_a((PlayerEntity)null, this.field_174879_c, SoundEvents.field_219621_bi, SoundCategory.BLOCKS, 0.75F, 1.5F);
         return true;
      } else {
         return false;
      }
   }

   public boolean lit() {
      // Lighting needs at least one addition, and it still returns true if the hookah is already
      // lit.
      if (!this.field_145850_b.func_201670_d() && this.usesLeft > 0 && this.strength > 0) {
         this.isLit = 1;
         this.field_145850_b.func_184133_a((PlayerEntity)null, this.field_174879_c, SoundEvents.field_187649_bu, SoundCategory.BLOCKS, 0.75F, 1.25F);
         return true;
      } else {
         return false;
      }
   }

   public HookahTileEntity() {
      super(LOTRTileEntities.HOOKAH.get());
   }

   /**
    * Writes the three fields by name, then lets the base class write its own data.
    */
   public CompoundNBT func_189515_b(CompoundNBT compound) {
      compound.func_74768_a("strength", this.strength);
      compound.func_74768_a("usesLeft", this.usesLeft);
      compound.func_74768_a("isLit", this.isLit);
      return super.func_189515_b(compound);
   }

   /**
    * Base data is read first, then the three fields by the keys func_189515_b uses.
    */
   public void func_230337_a_(BlockState blockState, CompoundNBT compound) {
      super.func_230337_a_(blockState, compound);
      this.strength = compound.func_74762_e("strength");
      this.usesLeft = compound.func_74762_e("usesLeft");
      this.isLit = compound.func_74762_e("isLit");
   }
}
