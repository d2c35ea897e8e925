// Stand-in for Minecraft's FriendlyByteBuf: bytes written at one end and read back in order at the other.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {

    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        if (writerIndex + 4 > bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2 + 4);
        }
        for (int shift = 24; shift >= 0; shift -= 8) {
            bytes[writerIndex++] = (byte) (value >>> shift);
        }
        return this;
    }

    public int readInt() {
        if (readerIndex + 4 > writerIndex) {
            throw new IndexOutOfBoundsException("read past the " + writerIndex + " bytes written");
        }
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 8 | bytes[readerIndex++] & 0xFF;
        }
        return value;
    }
}
