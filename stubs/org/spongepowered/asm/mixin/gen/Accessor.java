// Stand-in for Mixin's @Accessor: marks a generated getter or setter of the target's field.
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Accessor {
    String value() default "";
}
