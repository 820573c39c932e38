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

    private final java.util.Map<net.minecraft.inventory.EquipmentSlotType, Float> dropChances = new java.util.EnumMap<>(net.minecraft.inventory.EquipmentSlotType.class);

    public void func_184642_a(net.minecraft.inventory.EquipmentSlotType slot, float chance) {
        dropChances.put(slot, chance);
    }

    /** moves the entity to the position (teleport). */
    public void func_225653_b_(double x, double y, double z) {
        func_70107_b(x, y, z);
    }
}
