// Stand-in for Mojang's DataFixerUpper codecs (not the real library): a decoded/encoded value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R result;
    private final Supplier<String> message;

    private DataResult(R result, Supplier<String> message) {
        this.result = result;
        this.message = message;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public Optional<R> result() {
        return message == null ? Optional.ofNullable(result) : Optional.empty();
    }

    public Optional<PartialResult<R>> error() {
        return message == null ? Optional.empty() : Optional.of(new PartialResult<>(message.get()));
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return message == null ? success(function.apply(result)) : error(message);
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        return message == null ? function.apply(result) : error(message);
    }

    /** The value; on an error tells onError the message and throws (a partial result is never kept here). */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (message != null) {
            String text = message.get();
            onError.accept(text);
            throw new RuntimeException(text);
        }
        return result;
    }

    @Override
    public String toString() {
        return message == null ? "DataResult.success[" + result + "]" : "DataResult.error[" + message.get() + "]";
    }

    /**
     * PartialResult here holds only the message; DataFixerUpper's also carries an optional partial
     * value.
     */
    public record PartialResult<R>(String message) {
    }
}
