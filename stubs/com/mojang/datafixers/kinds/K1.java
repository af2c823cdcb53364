// Stand-in for Mojang's DataFixerUpper codecs (not the real library).
package com.mojang.datafixers.kinds;

/** Marker for a type constructor with one parameter. */
public interface K1 {
}
