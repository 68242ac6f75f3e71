// Stand-in for DataFixerUpper's DynamicOps: what a codec needs to read and write one format.
package com.mojang.serialization;

import java.util.stream.Stream;

public interface DynamicOps<T> {
    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createList(Stream<T> elements);

    DataResult<Stream<T>> getStream(T input);
}
