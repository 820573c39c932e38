// Stand-in for Minecraft's two-step reload listener: prepare reads the data, apply uses it.
package net.minecraft.client.resources;

import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;

public abstract class ReloadListener<T> {
    protected abstract T func_212854_a_(IResourceManager manager, IProfiler profiler);

    protected abstract void func_212853_a_(T prepared, IResourceManager manager, IProfiler profiler);

    /** Runs both steps, as a data reload does. */
    public final void reload(IResourceManager manager) {
        func_212853_a_(func_212854_a_(manager, IProfiler.EMPTY), manager, IProfiler.EMPTY);
    }
}
