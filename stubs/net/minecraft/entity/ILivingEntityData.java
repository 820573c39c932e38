// Stand-in for Minecraft's spawn group data.
package net.minecraft.entity;

public interface ILivingEntityData {
}
