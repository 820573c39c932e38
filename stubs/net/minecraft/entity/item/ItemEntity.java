// Stand-in for Minecraft's dropped item entity: a player picks it up on touch once its pickup delay is over.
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

    private int pickupDelay;

    /** setPickupDelay: the ticks before a player may pick the stack up. */
    public void func_174867_a(int ticks) {
        pickupDelay = ticks;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (pickupDelay > 0) pickupDelay--;
    }

    /** onCollideWithPlayer: once the pickup delay is over, the player picks up what fits; the entity goes when nothing is left. */
    public void func_70100_b_(net.minecraft.entity.player.PlayerEntity player) {
        // Unlike Minecraft, an item's owner is not checked here.
        if (!func_70089_S() || field_70170_p.func_201670_d() || pickupDelay > 0) return;
        player.field_71071_by.func_70441_a(stack);
        if (stack.func_190926_b()) func_70106_y();
    }

    public ItemStack func_92059_d() {
        return stack;
    }
}
