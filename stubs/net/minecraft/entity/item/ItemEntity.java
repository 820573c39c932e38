// Stand-in for Minecraft's dropped item entity.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(null, world);
        this.stack = stack;
        func_70107_b(x, y, z);
    }

    /** onCollideWithPlayer: the player picks the stack up if it fits. */
    public void func_70100_b_(net.minecraft.entity.player.PlayerEntity player) {
        if (func_70089_S() && !field_70170_p.func_201670_d() && player.field_71071_by.func_70441_a(stack)) func_70106_y();
    }

    public ItemStack func_92059_d() {
        return stack;
    }
}
