// Stand-in for Mojang's DataFixerUpper codecs (not the real library).
package com.mojang.datafixers.kinds;

import java.util.function.Function;

public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    interface Mu {
    }

    <A> App<F, A> point(A a);

    /** Boxes combine(values of parts, in order): the stand-in's one replacement for ap, ap2 ... ap16. */
    <R> App<F, R> combine(Function<Object[], R> combine, App<F, ?>... parts);
}
