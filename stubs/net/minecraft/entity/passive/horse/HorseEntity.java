// Stand-in for Minecraft's horse: coat colour and markings.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class HorseEntity extends AbstractHorseEntity {
    private CoatColors color = CoatColors.WHITE;
    private CoatTypes markings = CoatTypes.NONE;

    public HorseEntity(EntityType<? extends HorseEntity> type, World world) {
        super(type, world);
    }

    public void func_234238_a_(CoatColors color, CoatTypes markings) {
        this.color = color;
        this.markings = markings;
    }

    public CoatColors func_234239_eK_() {
        return color;
    }

    public CoatTypes func_234240_eM_() {
        return markings;
    }

    /** The armour in the horse's armour slot. */
    public net.minecraft.item.ItemStack func_213803_dV() {
        return field_110296_bG.func_70301_a(1);
    }

    @Override
    public void func_230275_fc_() {
        // Minecraft also equips the armour in slot 1 here.
        super.func_230275_fc_();
    }
}
