// Stand-in for Mixin's @Shadow marker.
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Shadow {
}
