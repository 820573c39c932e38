// Stand-in for Mixin's @Mixin: names the class a mixin is woven into (weaving does not happen here).
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mixin {
    Class<?>[] value();
}
