// Stand-in for Minecraft's creature attribute (undead, arthropod...), which some enchantments add damage against.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute();
    public static final CreatureAttribute field_223223_b_ = new CreatureAttribute();
    public static final CreatureAttribute field_223224_c_ = new CreatureAttribute();
}
