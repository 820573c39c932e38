// Stand-in for Mixin's accessor annotation: the method reads the named field of the target class.
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Accessor {
    String value();
}
