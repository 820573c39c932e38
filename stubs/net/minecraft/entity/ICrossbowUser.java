// Stand-in for Minecraft's crossbow-using mob: its target and how it aims a shot.
package net.minecraft.entity;

import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;

public interface ICrossbowUser {
    LivingEntity func_70638_az();

    void func_230284_a_(LivingEntity target, ItemStack crossbow, ProjectileEntity projectile, float angle);
}
