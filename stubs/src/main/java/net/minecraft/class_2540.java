// Stand-in for Minecraft's PacketByteBuf: reads back what was written, within each read's limit.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public class_2540 writeByte(int value) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("nothing left to read");
        return data[readerIndex++];
    }

    public class_2540 writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift);
        return this;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 8 | readByte() & 0xFF;
        return value;
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int method_10816() {
        int value = 0;
        for (int i = 0; i < 5; i++) {
            byte b = readByte();
            value |= (b & 0x7F) << 7 * i;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    public class_2540 method_10813(byte[] bytes) {
        method_10804(bytes.length);
        for (byte b : bytes) writeByte(b);
        return this;
    }

    public byte[] method_10803(int maxSize) {
        int size = method_10816();
        // An oversize length raises IllegalStateException here, where Minecraft raises Netty's
        // DecoderException.
        if (size < 0 || size > maxSize) throw new IllegalStateException("ByteArray of " + size + " over " + maxSize);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = readByte();
        return bytes;
    }

    public class_2540 method_10788(String string, int maxLength) {
        // Raises IllegalStateException where Minecraft raises Netty's EncoderException.
        if (string.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
        return method_10813(string.getBytes(StandardCharsets.UTF_8));
    }

    public String method_10800(int maxLength) {
        String string = new String(method_10803(maxLength * 3), StandardCharsets.UTF_8);
        if (string.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
        return string;
    }
}
