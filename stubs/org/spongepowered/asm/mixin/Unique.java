// Stand-in for Mixin's @Unique marker.
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Unique {
}
