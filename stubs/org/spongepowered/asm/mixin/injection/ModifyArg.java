// Stand-in for Mixin's @ModifyArg: changes one argument of a call inside the named target methods.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ModifyArg {
    String[] method();

    At at();

    int index() default -1;
}
