// Stand-in for Minecraft 1.21.1's RegistryByteBuf: the bytes a payload is written to and read back from.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The first read freezes the bytes written so far, so later writes are never read back, unlike
 * Minecraft's Netty buffer; strings use writeUTF, not VarInt-prefixed UTF-8.
 */
public class class_9129 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface Write {
        void run() throws IOException;
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private <T> T read(Read<T> read) {
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        try {
            return read.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeInt(int value) {
        write(() -> out.writeInt(value));
    }

    public int readInt() {
        return read(() -> in.readInt());
    }

    public void writeLong(long value) {
        write(() -> out.writeLong(value));
    }

    public long readLong() {
        return read(() -> in.readLong());
    }

    public void writeBoolean(boolean value) {
        write(() -> out.writeBoolean(value));
    }

    public boolean readBoolean() {
        return read(() -> in.readBoolean());
    }

    public void writeString(String value) {
        write(() -> out.writeUTF(value));
    }

    public String readString() {
        return read(() -> in.readUTF());
    }
}
