// Stand-in for Minecraft's synced int array of a machine's progress.
package net.minecraft.util;

public interface IIntArray {
    int func_221476_a(int index);

    void func_221477_a(int index, int value);

    int func_221478_a();
}
