/*
 * Gives each palantir block its own animation counter that starts at a random value from 0 to 999
 * and goes up by one every tick, so separate blocks do not animate in step.
 */
package lotr.common.tileentity;

import java.util.Random;

import lotr.common.init.LOTRTileEntities;

import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;

public class PalantirTileEntity extends TileEntity implements ITickableTileEntity {
   private static final Random tickRand = new Random();
   private int animationTick = tickRand.nextInt(1000);

   public PalantirTileEntity() {
      super(LOTRTileEntities.PALANTIR.get());
   }

   public int getAnimationTick() {
      return this.animationTick;
   }

   public void func_73660_a() {
      ++this.animationTick;
   }
}
