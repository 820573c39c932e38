// Stand-in for Minecraft's horse base: tamed state, saddle and its inventory (saddle, armour).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.Inventory;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public abstract class AbstractHorseEntity extends CreatureEntity {
    public Inventory field_110296_bG = new Inventory(2);
    private boolean tame;
    private boolean saddled;

    protected AbstractHorseEntity(EntityType<? extends AbstractHorseEntity> type, World world) {
        super(type, world);
    }

    public boolean func_110248_bS() {
        return tame;
    }

    public void func_110234_j(boolean tame) {
        this.tame = tame;
    }

    /** equipSaddle */
    public void func_230266_a_(SoundCategory category) {
        saddled = true;
    }

    public boolean func_110257_ck() {
        return saddled;
    }

    /** updateHorseSlots */
    protected void func_230275_fc_() {
    }
}
