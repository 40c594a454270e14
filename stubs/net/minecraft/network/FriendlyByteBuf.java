// Stand-in for Minecraft's FriendlyByteBuf: the bytes of a network message, written then read in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Starts empty with its own heap buffer, where FriendlyByteBuf wraps a Netty ByteBuf passed to
     * its constructor.
     */
    private ByteBuffer bytes = ByteBuffer.allocate(16);
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        ensureWritable(4).putInt(value);
        return this;
    }

    public int readInt() {
        int value = bytes.getInt(checkReadable(4));
        readerIndex += 4;
        return value;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        ensureWritable(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        boolean value = bytes.get(checkReadable(1)) != 0;
        readerIndex++;
        return value;
    }

    private ByteBuffer ensureWritable(int length) {
        if (bytes.remaining() < length) {
            bytes = ByteBuffer.allocate(bytes.capacity() * 2 + length).put(bytes.flip());
        }
        return bytes;
    }

    private int checkReadable(int length) {
        if (readerIndex + length > bytes.position()) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + length + ") exceeds writerIndex(" + bytes.position() + ")");
        }
        return readerIndex;
    }
}
