// Stand-in for Mojang's DataFixerUpper codecs (not the real library).
package com.mojang.datafixers.kinds;

/** A value of type A boxed in the type constructor F. */
public interface App<F extends K1, A> {
}
