// Stand-in for Minecraft 1.21.1's PacketCodecs: booleans, strings, lists, maps and optionals.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.IntFunction;

/**
 * List and map sizes are written as fixed four-byte ints, where Minecraft's own codecs write them
 * as VarInts, so the bytes differ from the game's.
 */
public final class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 = class_9139.of(class_9129::writeBoolean, class_9129::readBoolean);
    public static final class_9139<class_9129, String> field_48554 = class_9139.of(class_9129::writeString, class_9129::readString);

    private class_9135() {
    }

    public static <B extends class_9129, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.of((buf, list) -> {
            buf.writeInt(list.size());
            for (V value : list) codec.encode(buf, value);
        }, buf -> {
            int size = buf.readInt();
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) list.add(codec.decode(buf));
            return list;
        });
    }

    public static <B extends class_9129, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(
            IntFunction<? extends M> factory, class_9139<? super B, K> keyCodec, class_9139<? super B, V> valueCodec) {
        return class_9139.of((buf, map) -> {
            buf.writeInt(map.size());
            map.forEach((key, value) -> {
                keyCodec.encode(buf, key);
                valueCodec.encode(buf, value);
            });
        }, buf -> {
            int size = buf.readInt();
            M map = factory.apply(size);
            for (int i = 0; i < size; i++) {
                K key = keyCodec.decode(buf);
                map.put(key, valueCodec.decode(buf));
            }
            return map;
        });
    }

    public static <B extends class_9129, V> class_9139<B, Optional<V>> method_56382(class_9139<B, V> codec) {
        return class_9139.of((buf, optional) -> {
            buf.writeBoolean(optional.isPresent());
            optional.ifPresent(value -> codec.encode(buf, value));
        }, buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
    }
}
