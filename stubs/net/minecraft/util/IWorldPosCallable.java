// Stand-in for Minecraft's world position callable; DUMMY has no position.
package net.minecraft.util;

public interface IWorldPosCallable {
    IWorldPosCallable field_221489_a = new IWorldPosCallable() {
    };
}
