// Stand-in for Minecraft's arrow item: makes the arrow entity a bow shoots.
package net.minecraft.item;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.world.World;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }

    /** createArrow */
    public AbstractArrowEntity func_200887_a(World world, ItemStack stack, LivingEntity shooter) {
        // The stack's potion effects are not copied onto the arrow here, as they are in Minecraft.
        return new ArrowEntity(world, shooter);
    }

    public boolean isInfinite(ItemStack stack, ItemStack bow, PlayerEntity player) {
        return EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bow) > 0 && getClass() == ArrowItem.class;
    }
}
