// Stand-in for Minecraft's enchantment: a registered id.
package net.minecraft.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Enchantment extends ForgeRegistryEntry<Enchantment> {

    /** calcDamageByCreature: the damage this enchantment adds at the level against the attribute. */
    public float func_152376_a(int level, net.minecraft.entity.CreatureAttribute attribute) {
        return 0F;
    }
}
