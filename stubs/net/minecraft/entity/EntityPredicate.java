// Stand-in for Minecraft's targeting predicate.
package net.minecraft.entity;

public class EntityPredicate {
}
