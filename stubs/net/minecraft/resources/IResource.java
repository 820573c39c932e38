// Stand-in for Minecraft's resource: an open stream to a data file.
package net.minecraft.resources;

import java.io.Closeable;
import java.io.InputStream;

public interface IResource extends Closeable {
    InputStream func_199027_b();
}
