// Stand-in for Minecraft's profiler; nothing is measured here.
package net.minecraft.profiler;

public interface IProfiler {
    IProfiler EMPTY = new IProfiler() {
    };
}
