// Stand-in for Mixin's annotations (not the real Mixin; nothing is woven).
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
}
