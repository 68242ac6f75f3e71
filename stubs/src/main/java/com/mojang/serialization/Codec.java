// Stand-in for DataFixerUpper's Codec: strings and lists of them, to and from any DynamicOps.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String input) {
            return DataResult.success(ops.createString(input));
        }

        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> encoded = new ArrayList<>();
                for (A value : input) {
                    DataResult<T> result = element.encodeStart(ops, value);
                    if (result.error().isPresent()) return DataResult.error(result.error().get());
                    encoded.add(result.result().orElseThrow());
                }
                return DataResult.success(ops.createList(encoded.stream()));
            }

            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                DataResult<java.util.stream.Stream<T>> stream = ops.getStream(input);
                if (stream.error().isPresent()) return DataResult.error(stream.error().get());
                List<A> values = new ArrayList<>();
                for (T item : (Iterable<T>) stream.result().orElseThrow()::iterator) {
                    DataResult<A> result = element.parse(ops, item);
                    // The first failing element ends the whole list with no partial result, while
                    // DataFixerUpper's list codec keeps the elements that succeeded.
                    if (result.error().isPresent()) return DataResult.error(result.error().get());
                    values.add(result.result().orElseThrow());
                }
                return DataResult.success(values);
            }
        };
    }
}
