// Stand-in for Minecraft 1.20.1 (not the real game): codecs the game adds to DataFixerUpper's.
package net.minecraft.util;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public class ExtraCodecs {
    /** NON_NEGATIVE_INT */
    public static final Codec<Integer> f_144628_ = Codec.INT.flatXmap(ExtraCodecs::checkNonNegative, ExtraCodecs::checkNonNegative);

    private static DataResult<Integer> checkNonNegative(Integer value) {
        return value >= 0 ? DataResult.success(value) : DataResult.error(() -> "Value must be non-negative: " + value);
    }

    /** validate: the codec, with validator run on every value read or written */
    public static <T> MapCodec<T> m_285994_(MapCodec<T> codec, Function<T, DataResult<T>> validator) {
        return new MapCodec<>() {
            @Override
            public <O> DataResult<T> decode(DynamicOps<O> ops, Map<String, O> input) {
                return codec.decode(ops, input).flatMap(validator);
            }

            @Override
            public <O> DataResult<Map<String, O>> encode(T value, DynamicOps<O> ops, Map<String, O> prefix) {
                return validator.apply(value).flatMap(valid -> codec.encode(valid, ops, prefix));
            }
        };
    }

    /** A codec of E by name; decoder answers null for an unknown name, encoder null for an unnamed value. */
    public static <E> Codec<E> stringResolverCodec(Function<E, String> encoder, Function<String, E> decoder) {
        return Codec.STRING.flatXmap(name -> {
            E value = decoder.apply(name);
            return value != null ? DataResult.success(value) : DataResult.error(() -> "Unknown element name:" + name);
        }, value -> {
            String name = encoder.apply(value);
            return name != null ? DataResult.success(name) : DataResult.error(() -> "Element with unknown name: " + value);
        });
    }
}
