// Stand-in for Mojang's DataFixerUpper codecs (not the real library).
package com.mojang.serialization;

public class DataResult<R> {
}
