// Stand-in for Mixin's @At: where in the target method an injection goes.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    String value() default "";

    String target() default "";

    int ordinal() default -1;

    Shift shift() default Shift.NONE;

    enum Shift { NONE, AFTER }
}
