// Stand-in for Mixin's annotations (not the real Mixin; nothing is woven): marks a mixin class.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Mixin {
    /** The classes this mixin applies to. */
    Class<?>[] value() default {};
}
