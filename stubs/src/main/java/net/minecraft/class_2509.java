// Stand-in for Minecraft 1.21.1's NbtOps: codecs read and write NBT strings and lists through it.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }

    @Override
    public class_2520 createString(String value) {
        return new class_2519(value);
    }

    @Override
    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof class_2519 string ? DataResult.success(string.value()) : DataResult.error("Not a string: " + input);
    }

    @Override
    public class_2520 createList(Stream<class_2520> elements) {
        return elements.collect(Collectors.toCollection(class_2499::new));
    }

    @Override
    public DataResult<Stream<class_2520>> getStream(class_2520 input) {
        // Only lists are streamed; the real NbtOps also streams byte, int and long arrays.
        return input instanceof class_2499 list ? DataResult.success(list.stream()) : DataResult.error("Not a list: " + input);
    }
}
