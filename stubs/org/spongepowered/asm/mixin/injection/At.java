// Stand-in for Mixin's annotations (not the real Mixin; nothing is woven): where an injector injects.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface At {
    /** Where to inject: HEAD, RETURN, TAIL, INVOKE... */
    String value();
}
