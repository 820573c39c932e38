// Stand-in for Mixin's @Redirect: replaces a call inside the named target methods.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Redirect {
    String[] method();

    At at();
}
