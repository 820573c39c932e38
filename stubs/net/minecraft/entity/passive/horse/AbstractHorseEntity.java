// Stand-in for Minecraft's horse base: tamed state, saddle and its inventory (saddle, armour); a saddled horse goes where its rider steers it.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.Inventory;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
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
        // Sets only a flag; Minecraft puts a saddle in slot 0 and plays a sound.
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

    /**
     * travel: a saddled horse whose first passenger is a living entity takes his yaw and goes by his
     * input (strafe times 0.5, back times 0.25), turned to its yaw, times its movement speed, added to
     * its motion; it moves by that motion and the ground (0.6 slipperiness times 0.91) keeps 0.546 of it.
     */
    @Override
    protected void tickAI() {
        super.tickAI();
        if (!saddled || !(func_184179_bs() instanceof LivingEntity)) return;
        LivingEntity rider = (LivingEntity) func_184179_bs();
        field_70177_z = rider.field_70177_z;
        Vector3d input = new Vector3d(rider.field_70702_br * 0.5F, 0.0D, rider.field_191988_bg <= 0F ? rider.field_191988_bg * 0.25F : rider.field_191988_bg);
        if (input.func_72433_c() > 1.0D) input = input.func_72432_b();
        func_213317_d(func_213322_ci().func_178787_e(input.func_186678_a(func_233637_b_(Attributes.field_233821_d_)).func_178785_b(-field_70177_z * ((float) Math.PI / 180F))));
        func_213315_a(MoverType.SELF, func_213322_ci());
        func_213317_d(func_213322_ci().func_216372_d(0.546D, 1.0D, 0.546D));
    }

    /** moves the entity to the position (teleport). */
    public void func_225653_b_(double x, double y, double z) {
        func_70107_b(x, y, z);
    }
}
