// Stand-in for Minecraft's resource manager: lists and opens data files by resource location.
package net.minecraft.resources;

import java.io.IOException;
import java.util.Collection;
import java.util.function.Predicate;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /** getAllResourceLocations: the files under the folder whose names match. */
    Collection<ResourceLocation> func_199003_a(String folder, Predicate<String> filter);

    /** getResource */
    IResource func_199002_a(ResourceLocation location) throws IOException;
}
