// Stand-in for Mixin's annotations (not the real Mixin; nothing is woven): a callback injected into a target method.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Inject {
    /** The target methods. */
    String[] method() default {};

    At[] at();

    boolean cancellable() default false;
}
