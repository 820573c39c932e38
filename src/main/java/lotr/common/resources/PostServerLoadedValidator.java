/*
 * Declares a world validation hook plus one static list named validators, shared across the
 * interface.
 */
package lotr.common.resources;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

public interface PostServerLoadedValidator {
    List validators = new ArrayList<PostServerLoadedValidator>();
    void performPostServerLoadValidation(World world);
}
